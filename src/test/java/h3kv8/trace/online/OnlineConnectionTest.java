/*
 * Tests OnlineConnection against a loopback ServerSocket that plays the trace port. Before each
 * test the connection connects, sends the activate frame, which the server side checks, and starts
 * its reader thread; after each test it is closed and the thread joined. Tests write frames built
 * by message and use sendAndWait to learn when the reader has processed them. Results come from
 * getFinishedCalls, which hands out ended calls, and getAllCalls, which the rows show holding only
 * calls still open.
 */
package h3kv8.trace.online;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.Call;
import com.Definitions;
import com.Parameters;
import com.TaskNumber;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The test plays the system's trace port on a loopback socket.
 */
@Timeout(30)
class OnlineConnectionTest
{
	ServerSocket tracePort;
	Socket port;
	OutputStream toAnalyzer;
	OnlineConnection connection = new OnlineConnection();
	/**
	 * This is the source of the unique task numbers that sendAndWait appends. Starting at 1000
	 * keeps them apart from tasks 12, 13, 600 and 601 used by the tests.
	 */
	int marker = 1000;

	@BeforeEach
	void connect() throws Exception
	{
		Parameters.initParameters();
		tracePort = new ServerSocket(0);
		connection.establishConnection("127.0.0.1", tracePort.getLocalPort());
		// establishConnection returns before accept is called, because the operating system's
		// backlog completes the TCP connection. This lets one thread do both in this order.
		port = tracePort.accept();
		toAnalyzer = port.getOutputStream();
		// As MainFrame's OnlineTask does once connected
		connection.send(Definitions.ONLINE_ACTIVATE_COMM);
		// The activate command is expected as a bare header: 'O', 'A' and a zero length with no
		// payload.
		assertArrayEquals(new byte[] {'O', 'A', 0, 0}, port.getInputStream().readNBytes(4));
		connection.start();
	}

	@AfterEach
	void close() throws Exception
	{
		connection.closeConnection();
		port.close();
		tracePort.close();
		// The join comes last, so the reader thread, unblocked by the closed sockets, has ended
		// before the test finishes.
		connection.join();
	}

	@Test
	void callsOfTheOnlineTraceAreHandedOutAsTheyEnd() throws Exception
	{
		// The ACKNOWLEDGE ('K') payload is what Parameters later reports as the version.
		toAnalyzer.write(message('K', "V8.P1.04"));
		sendAndWait("TIME 1000 2026-12-17 09:30:00",
					"TASK 12 4711",
					"TASK 13 4712",
					"1500 12 08 01 01 05 70 05 81 34 37 31 32",
					"2000 600 08 02 00 05 05 6C 06 01 81 30 38 39 31 70 05 81 34 37 31 33",
					"3500 12 08 01 01 45 08 02 80 90");
		assertEquals("V8.P1.04", Parameters.getVersion());
		// The call from task 12 to task 13 is expected to end at 3500. Its clearing record holds
		// further bytes after the clearing message.
		assertEquals(List.of("Internal Task: 12 Task: 13 1500 3500"), rows(connection.getFinishedCalls()));
		assertEquals(List.of("Incoming 0891 4713 2000 0"), rows(connection.getAllCalls()));

		// As MainFrame's OnlineTask does at the end
		connection.send(Definitions.ONLINE_DEACTIVATE_COMM);
		assertArrayEquals(new byte[] {'O', 'D', 0, 0}, port.getInputStream().readNBytes(4));
		connection.closeConnection();
		connection.join();
		assertEquals(false, connection.isConnected());
	}

	@Test
	void messagesAreFramedWhereverTheReadsEnd() throws Exception
	{
		final byte[] setup = message('N', "100 600 08 01 01 05 6C 05 81 30 38 39 31 70 05 81 34 37 31 31");
		// One message split over three reads, the first inside the header
		for (byte[] piece : new byte[][] {Arrays.copyOfRange(setup, 0, 3), Arrays.copyOfRange(setup, 3, 20), Arrays.copyOfRange(setup, 20, setup.length)})
		{
			toAnalyzer.write(piece);
			toAnalyzer.flush();
			Thread.sleep(100);
		}
		// Two messages and an empty one in one read
		final ByteArrayOutputStream joined = new ByteArrayOutputStream();
		joined.write(message('N', "200 600 08 01 81 45"));
		joined.write(message('N', ""));
		joined.write(message('N', "300 601 08 01 01 05 70 05 81 34 37 31 32"));
		// A clearing, an empty payload and a new setup go out in one write. The zero-length frame
		// must be consumed without shifting the frames after it.
		toAnalyzer.write(joined.toByteArray());
		sendAndWait();
		assertEquals(List.of("Incoming 0891 4711 100 200"), rows(connection.getFinishedCalls()));
		// No TASK record names 601, so the open call is labelled with its task.
		assertEquals(List.of("Incoming Task: 601 4712 300 0"), rows(connection.getAllCalls()));
	}

	@Test
	void eachCallIsHandedOutOnceAndNoneWhilePaused() throws Exception
	{
		// While paused, getFinishedCalls returns nothing, but the ended call is kept: the first
		// read after resuming returns it, and the read after that is empty.
		Parameters.setOnlinePaused(true);
		sendAndWait("100 600 08 01 01 05 70 05 81 34 37 31 31",
					"200 600 08 01 02 05 70 05 81 34 37 31 32",
					"300 600 08 01 81 45");
		assertEquals(List.of(), rows(connection.getFinishedCalls()));

		Parameters.setOnlinePaused(false);
		assertEquals(List.of("Incoming Task: 600 4711 100 300"), rows(connection.getFinishedCalls()));
		assertEquals(List.of(), rows(connection.getFinishedCalls()));
		assertEquals(List.of("Incoming Task: 600 4712 200 0"), rows(connection.getAllCalls()));

		sendAndWait("400 600 08 01 82 45");
		assertEquals(List.of(), rows(connection.getFinishedCalls()));
		assertEquals(List.of(), rows(connection.getAllCalls()));
	}

	@Test
	void theTraceIsForwardedToXTracer() throws Exception
	{
		final byte[] acknowledge = message('K', "V8.P1.04");
		toAnalyzer.write(acknowledge);
		final int xTracerPort;
		try (ServerSocket free = new ServerSocket(0))
		{
			xTracerPort = free.getLocalPort();
		}
		// The port comes from a probe socket that was closed just before, so it is very likely
		// still free.
		connection.createXTracerServer(xTracerPort);
		// The test waits until the acknowledge has been read, so that the XTracer server has it to
		// send to the client.
		while (Parameters.getOnlineAcknowledge() == null)
			Thread.sleep(20);

		try (Socket xTracer = new Socket("127.0.0.1", xTracerPort))
		{
			final InputStream fromAnalyzer = xTracer.getInputStream();
			xTracer.getOutputStream().write(new byte[] {'O', 'A', 0, 0});
			// An XTracer client that sends activate first gets the stored acknowledge byte for
			// byte. After that it gets each trace frame unchanged.
			assertArrayEquals(acknowledge, fromAnalyzer.readNBytes(acknowledge.length));

			final byte[] line = message('N', "TASK 12 4711");
			toAnalyzer.write(line);
			assertArrayEquals(line, fromAnalyzer.readNBytes(line.length));
		}
	}

	@Test
	void anXTracerPortInUseEndsTheServerQuietly() throws Exception
	{
		final List<Throwable> uncaught = new ArrayList<Throwable>();
		final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
		try
		{
			// The fake trace port still holds this port, so opening the XTracer server must fail.
			// Any exception escaping its thread would land in the uncaught list, which joinXTracer
			// then makes safe to read.
			connection.createXTracerServer(tracePort.getLocalPort());
			connection.joinXTracer();
		}
		finally
		{
			// The default handler is restored even if the test fails, so later tests are not
			// affected.
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
		assertEquals(List.of(), uncaught);
	}

	/** Sends the lines and a TASK record after them, and waits until that record is analysed. */
	private void sendAndWait(String... lines) throws Exception
	{
		// The reader handles frames in order, so once this unique TASK number is listed, every
		// line sent before it has been analysed.
		final int task = marker++;
		for (String line : lines)
			toAnalyzer.write(message('N', line));
		toAnalyzer.write(message('N', "TASK " + task + " 0"));
		for (int analysed = 0; analysed == 0; Thread.sleep(20))
		{
			// The reader thread adds to this list meanwhile
			final List<TaskNumber> tasks = Parameters.getTaskNum();
			for (int i = tasks.size() - 1; i >= 0; i--)
				analysed += tasks.get(i).getTask() == task ? 1 : 0;
		}
	}

	private static byte[] message(char type, String payload)
	{
		final byte[] data = payload.getBytes(StandardCharsets.US_ASCII);
		final byte[] message = new byte[4 + data.length];
		message[0] = 'O';
		message[1] = (byte)type;
		message[2] = (byte)data.length;
		// The length takes two bytes, low byte first, so a payload may be at most 65535 bytes
		// long. The cast to byte keeps only the low eight bits.
		message[3] = (byte)(data.length >> 8);
		System.arraycopy(data, 0, message, 4, data.length);
		return message;
	}

	private static List<String> rows(List<Call> calls)
	{
		final List<String> rows = new ArrayList<String>();
		for (Call call : calls)
			rows.add(call.getDirection() + " " + call.getOriginator() + " " + call.getDestination() + " "
					+ call.getStartTime() + " " + call.getEndTime());
		return rows;
	}
}
