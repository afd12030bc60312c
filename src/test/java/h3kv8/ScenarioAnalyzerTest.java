/*
 * Runs ScenarioAnalyzer end to end on small trace files and checks the calls it reports. Each test
 * writes its lines to a temporary file, starts the analyzer and joins it, then flattens every
 * reported call to direction, originator, destination, start time and end time. Parameters and the
 * Tracer's output buffer are shared global state, so init resets both before every test. The
 * bad-line test also checks the trace text of its own run. Two further tests cover the buffer
 * under concurrent writing and an input file that does not exist.
 */
package h3kv8;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.Call;
import com.Parameters;
import com.Tracer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScenarioAnalyzerTest
{
	@TempDir
	Path dir;
	/**
	 * JUnit creates a new test instance for each test method, so every test gets a fresh analyzer
	 * and a fresh temporary directory.
	 */
	ScenarioAnalyzer analyzer = new ScenarioAnalyzer();

	@BeforeEach
	void init()
	{
		// As MainFrame's Task does before each import
		Parameters.initParameters();
		// Reading the output empties the buffer, as the concurrency test below shows. That is why
		// the bad-line test's expected text starts with its own first line and not with text left
		// over from an earlier test.
		Tracer.getOutput();
	}

	@Test
	void directionFollowsThePortAndTheTaskNumbers() throws Exception
	{
		// The TASK records bind task 12 to 4711 and task 20 to 4720. The rows then expect several
		// outcomes: a call between the two bound tasks comes out Internal and names both tasks; a
		// bound task calling out shows its number as originator; unbound task 499 still counts as
		// Outgoing; and task 500 counts as Incoming.
		assertEquals(List.of(
				"Internal Task: 12 Task: 20 100 0",
				"Outgoing 4711 0301234 200 0",
				"Outgoing Task: 499 0301 300 0",
				"Incoming 0891 4711 400 0"),
			analyze("VERSION V8.P1.04",
					"TASK 12 4711",
					"TASK 20 4720",
					"100 12 08 01 01 05 70 05 81 34 37 32 30",
					"200 12 08 01 02 05 70 08 81 30 33 30 31 32 33 34",
					"300 499 08 01 03 05 70 05 81 30 33 30 31",
					"400 500 08 01 04 05 6C 05 81 30 38 39 31 70 05 81 34 37 31 31"));
	}

	@Test
	void version8SystemsHaveTrunksAbovePort395() throws Exception
	{
		// Under VERSION 8.1.0 the border moves down: 395 is expected Outgoing and 396 Incoming,
		// where the test above still counted 499 as Outgoing. The thirteen-digit first fields pass
		// through unchanged as start and end times.
		assertEquals(List.of("Outgoing Task: 395 0301 1765963800000 0", "Incoming Task: 396 0301 1765963801000 0"),
			analyze("VERSION 8.1.0",
					"1765963800000 395 08 01 01 05 70 05 81 30 33 30 31",
					"1765963801000 396 08 01 02 05 70 05 81 30 33 30 31"));
	}

	@Test
	void segmentsAreJoinedIntoOneMessage() throws Exception
	{
		// The two task-600 records at 100 and 120 are expected to become one call stamped with the
		// later time. The task-601 record between them yields no row of its own.
		assertEquals(List.of("Incoming 089 4712 120 0"),
			analyze("100 600 08 01 01 60 00 02 81 05 70 05 81 34 37 31 32",
					"110 601 08 01 01 60 00 02 81 05 70 05 81 34 37 31 33",
					"120 600 08 01 01 60 00 02 00 05 6C 04 81 30 38 39"));
	}

	@Test
	void congestionLevelAndRepeatIndicatorAreNoShifts() throws Exception
	{
		// The B0 and D0 bytes before the number elements must be taken as single-octet elements,
		// not as a shift of the codeset. Otherwise the numbers after them would not be read and
		// neither row would carry them.
		assertEquals(List.of("Incoming 0891 4711 100 0", "Incoming 0892 4712 200 0"),
			analyze("100 600 08 01 01 05 B0 6C 05 81 30 38 39 31 70 05 81 34 37 31 31",
					"200 601 08 01 01 05 D0 6C 05 81 30 38 39 32 70 05 81 34 37 31 32"));
	}

	@Test
	void theFirstClearingOfTheSameTaskAndCallReferenceEndsTheCall() throws Exception
	{
		// The 310 and 320 records repeat the references of the 100 and 250 setups with the top bit
		// set, and they end those calls. The 300 record names reference 02 on task 601, so the 200
		// call stays open with end 0. The 330 record clears the 100 call a second time, yet its
		// end stays at 310.
		assertEquals(List.of("Incoming 0891 4711 100 310", "Incoming 0892 4712 200 0", "Incoming 0893 4713 250 320"),
			analyze("100 600 08 01 01 05 6C 05 81 30 38 39 31 70 05 81 34 37 31 31",
					"200 601 08 01 01 05 6C 05 81 30 38 39 32 70 05 81 34 37 31 32",
					"250 600 08 02 00 05 05 6C 05 81 30 38 39 33 70 05 81 34 37 31 33",
					"300 601 08 01 02 45",
					"310 600 08 01 81 45",
					"320 600 08 02 80 05 5A",
					"330 600 08 01 01 4D"));
	}

	@Test
	void badLinesAreReportedWithTheirNumberAndSkipped() throws Exception
	{
		assertEquals(List.of("Incoming 0891 4711 600 0"),
			analyze("hello",
					"TIME 1000 2026-12-17",
					"TIME 1000 yesterday 09:30:00",
					"",
					"TASK 12",
					"500 600 08 01 01 05 70 05 81 34 37 3G 31",
					"500 600 09 01 01 05 70 05 81 34 37 31 31",
					"500 600 08 01 01 05 03 01 00",
					"600 600 08 01 01 05 6C 05 81 30 38 39 31 70 05 81 34 37 31 31"));
		// Line numbers count from 1 and include the empty fourth line, which is skipped without
		// any message. A byte that is not hexadecimal makes the whole line an unknown record.
		// Lines with well-formed bytes that fail as a message get an error code instead.
		assertEquals("Line 1: unknown record, skipped\n"
					+ "Line 2: unknown record, skipped\n"
					+ "Line 3: unknown record, skipped\n"
					+ "Line 5: unknown record, skipped\n"
					+ "Line 6: unknown record, skipped\n"
					+ "Line 7: message error 40, skipped\n"
					+ "Line 8: message error 62, skipped\n"
					+ "1 calls found.\n", Tracer.getOutput());
	}

	@Test
	void noTraceOutputIsLostWhileTheProgressReadsIt()
	{
		// As the analysis thread writes while MainFrame's Task reads
		final Thread analysis = new Thread(() -> {
			for (int i = 0; i < 200000; i++)
				Tracer.appendOutput("x");
		});
		analysis.start();
		int read = 0;
		// The test sums every read while the writer runs and adds one last read after the writer
		// has ended. The total reaches 200000 only if each read removes exactly what it returns,
		// so no append between a read and the clearing can be lost.
		while (analysis.isAlive())
			read += Tracer.getOutput().length();
		assertEquals(200000, read + Tracer.getOutput().length());
	}

	@Test
	void aMissingTraceFileFailsTheAnalysis()
	{
		analyzer.setFileName(dir.resolve("missing.trc").toString());
		analyzer.start();
		analyzer.join();
		// A missing file still ends at Done! with 100 percent. The failure shows only as analysis
		// result 1, where a clean run gives 0.
		assertEquals("Done! 100 1", analyzer.getActiveTask() + " " + analyzer.getPercentDone() + " " + analyzer.getAnalysisResult());
	}

	private List<String> analyze(String... lines) throws Exception
	{
		analyzer.setFileName(Files.write(dir.resolve("trace.trc"), List.of(lines)).toString());
		analyzer.start();
		analyzer.join();
		// The test checks for a clean finish before reading the calls, so a failed analysis shows
		// up here rather than as a wrong call list.
		assertEquals("Done! 100 0", analyzer.getActiveTask() + " " + analyzer.getPercentDone() + " " + analyzer.getAnalysisResult());
		final List<String> calls = new ArrayList<String>();
		for (Call call : analyzer.getPrintableCalls())
			calls.add(call.getDirection() + " " + call.getOriginator() + " " + call.getDestination() + " "
					+ call.getStartTime() + " " + call.getEndTime());
		return calls;
	}
}
