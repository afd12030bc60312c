package h3kv8;

import com.Call;
import com.Tracer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import main.MainAnalyzer;

/**
 * Imports a trace file of the h3kv8 system: each line goes through the LineAnalyzer, and every
 * call that it finds becomes a printable call.
 */
public class ScenarioAnalyzer extends MainAnalyzer
{
	/* (non-Javadoc)
	 * @see main.MainAnalyzer#startScenarioAnalysis(java.lang.String)
	 */
	@Override
	public void startScenarioAnalysis(String fileName)
	{
		final LineAnalyzer lineAnalyzer = new LineAnalyzer();
		final long length = new File(fileName).length();
		long read = 0;
		int lineNumber = 0, calls = 0;
		setActiveTask("Reading " + fileName);

		try (BufferedReader reader = new BufferedReader(new FileReader(fileName)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				final Call call = lineAnalyzer.analyzeLine(line, ++lineNumber);
				if (call != null)
				{
					addPrintableCalls(call);
					calls++;
				}
				read += line.length() + 1;
				setPercentDone((int)Math.min(99, 100 * read / Math.max(length, 1)));
			}
			Tracer.appendOutput(calls + " calls found.\n");
		}
		catch (IOException e)
		{
			Tracer.appendOutput("Trace file could not be read: " + e.getMessage() + "\n");
			setAnalysisResult(1);
		}
		setPercentDone(100);
		setActiveTask("Done!");
	}
}
