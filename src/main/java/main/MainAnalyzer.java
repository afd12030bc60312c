/*
 * Runs a scenario analysis on its own thread and collects its progress and calls. The constructor
 * binds a thread to this object. start runs run on that thread, and run passes the file name to
 * the subclass's startScenarioAnalysis. While it works, the subclass reports through
 * setActiveTask, setPercentDone, setAnalysisResult and addPrintableCalls. getPrintableCalls sorts
 * the collected calls by start time in place and returns that same list.
 */
package main;

import com.Call;
import com.Definitions;

import java.util.LinkedList;

public abstract class MainAnalyzer implements Runnable, Definitions
{
	private String fileName = "";
	// activeTask, percentDone and analysisResult are read by the GUI thread while the analysis
	// thread sets them
	private volatile String activeTask = "";
	private Thread t = null;
	private LinkedList<Call> printableCalls = new LinkedList<Call>();
	private volatile int percentDone = 0;
	private volatile int analysisResult = 0;

	public MainAnalyzer()
	{
		// The thread is created once per object, so start may be called only once; a second call
		// throws IllegalThreadStateException.
		t = new Thread(this);
	}
	
	public MainAnalyzer(String fileName)
	{
		this.fileName = fileName;
		t = new Thread(this);
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		// fileName is read only when the thread runs, so setFileName must come before start.
		startScenarioAnalysis(fileName);
	}

	public abstract void startScenarioAnalysis(String fileName); 

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getActiveTask()
	{
		return activeTask;
	}

	public void setActiveTask(String activeTask)
	{
		this.activeTask = activeTask;
	}
	
	public int getPercentDone()
	{
		return percentDone;
	}

	public void setPercentDone(int percentDone)
	{
		this.percentDone = percentDone;
	}

	public LinkedList<Call> getPrintableCalls()
	{
		sortCalls();
		return printableCalls;
	}

	public void addPrintableCalls(Call call)
	{
		printableCalls.add(call);
	}

	public void start()
	{
		t.start();
	}
	
	public void join()
	{
		try
		{
			// An interrupt ends the wait early and is ignored, so the analysis may still be
			// running when join returns.
			t.join();
		}
		catch (InterruptedException e){}
	}

	/**
	 * Sortiert die Calls nach ihrer Startzeit.
	 */
	private void sortCalls()
	{
		if (printableCalls.size() > 0)
		{
			// Start times are copied into a parallel array, and swap moves array and list entries
			// together, so sorting the array reorders the calls. For example, times 30, 10, 20 end
			// as 10, 20, 30, each still with its own call.
			long[] a = new long[printableCalls.size()];
			for (int i = 0; i < printableCalls.size(); i++)
				a[i] = printableCalls.get(i).getStartTime();
			quickSort(a, 0, a.length - 1);			
		}
	}

	private void quickSort(long[] a, int left, int right)
	{
		int pivotIndex, pivotNewIndex;
		if (right > left)
		{
			pivotIndex = left + (right - left)/2;
			pivotNewIndex = partition(a, left, right, pivotIndex);
			quickSort(a, left, pivotNewIndex - 1);
			quickSort(a, pivotNewIndex + 1, right);
		}
	}

	private int partition(long[] a, int left, int right, int pivotIndex)
	{
		long pivotValue = a[pivotIndex];
		// The pivot is parked at the right end, every value not greater than it is moved below
		// storeIndex, and the pivot is then swapped into storeIndex, its final place; calls with
		// equal times may change order.
		swap(a, pivotIndex, right);
		int storeIndex = left;
		for (int i = storeIndex; i < right; i++)
		{
			if (a[i] <= pivotValue)
			{
				swap(a, storeIndex, i);
				storeIndex++;
			}
		}
		swap(a, storeIndex, right);
		return storeIndex;
	}

	/**
	 * Vertauscht die Startzeiten und die zugehörigen Calls gleichzeitig.
	 */
	private void swap(long[] array, int a, int b)
	{
		long temp = array[a];
		Call tempCall = printableCalls.get(a);

		array[a] = array[b];
		printableCalls.set(a, printableCalls.get(b));

		array[b] = temp;
		printableCalls.set(b, tempCall);
	}

	public void setAnalysisResult(int analysisResult)
	{
		this.analysisResult = analysisResult;
	}

	public int getAnalysisResult()
	{
		return analysisResult;
	}
}
