package h3kv8.trace.online;

import com.Call;
import com.Parameters;

import h3kv8.LineAnalyzer;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

import main.MainOnline;
import online.OnlineDefinitions;
import online.OnlineTraceLine;

/**
 * Reads the online trace of an h3kv8 system from its trace port. Each message is framed by its
 * length; the trace lines go through the same LineAnalyzer as the trace import.
 */
public class OnlineConnection extends MainOnline implements OnlineDefinitions
{
	private final LineAnalyzer lineAnalyzer = new LineAnalyzer();
	// Calls not yet handed out to the caller, open ones included
	private final LinkedList<Call> calls = new LinkedList<Call>();
	private int lineNumber = 0;

	/* (non-Javadoc)
	 * @see main.MainOnline#run()
	 */
	@Override
	public void run()
	{
		byte[] buffer = new byte[ONLINE_BUFFER_SIZE];
		int held = 0, read = 0;
		try
		{
			while (isConnected() && (read = read(buffer, held, buffer.length - held)) != -1)
			{
				held += read;
				int start = 0;
				// A read may end inside a message or hold several.
				while (held - start >= ONLINE_DATA_INDEX)
				{
					final int length = ONLINE_DATA_INDEX + (buffer[start + ONLINE_LENGTH_INDEX] & 0xFF)
										+ 256 * (buffer[start + ONLINE_LENGTH_INDEX + 1] & 0xFF);
					if (held - start < length)
						break;
					takeMessage(Arrays.copyOfRange(buffer, start, start + length));
					start += length;
				}
				held -= start;
				System.arraycopy(buffer, start, buffer, 0, held);
				if (held == buffer.length)
					buffer = Arrays.copyOf(buffer, 2 * buffer.length);
			}
		}
		catch (IOException e) {}
		setConnected(false);
		if (isXTracerConnected())
			closeXTracerConnection();
	}

	private void takeMessage(byte[] message)
	{
		final short[] data = new short[message.length];
		for (int i = 0; i < message.length; i++)
			data[i] = (short)(message[i] & 0xFF);
		final OnlineTraceLine traceLine = new OnlineTraceLine(data);
		if (traceLine.isHeaderOK())
		{
			final StringBuilder text = new StringBuilder();
			for (short c : traceLine.getData())
				text.append((char)c);

			if (traceLine.getMessageType() == ONLINE_ACKNOWLEDGE)
			{
				Parameters.setVersion(text.toString());
				Parameters.saveOnlineAcknowledge(message);
			}
			else if (traceLine.getMessageType() == ONLINE_TRACE_DATA)
			{
				synchronized (this)
				{
					final Call call = lineAnalyzer.analyzeLine(text.toString(), ++lineNumber);
					if (call != null)
						calls.add(call);
				}
			}
		}
		if (isForwardedToXTracer() && isXTracerConnected())
			sendToXTracer(message, message.length);
	}

	/**
	 * The calls that ended since the last hand-out, each handed out once; none while the online
	 * trace is paused.
	 */
	@Override
	public synchronized LinkedList<Call> getFinishedCalls()
	{
		final LinkedList<Call> finished = new LinkedList<Call>();
		if (!Parameters.isOnlinePaused())
		{
			for (Call call : calls)
			{
				if (call.getEndTime() != 0)
					finished.add(call);
			}
			calls.removeAll(finished);
		}
		return finished;
	}

	/**
	 * Every call not yet handed out, the open ones included.
	 */
	@Override
	public synchronized LinkedList<Call> getAllCalls()
	{
		final LinkedList<Call> all = new LinkedList<Call>(calls);
		calls.clear();
		return all;
	}
}
