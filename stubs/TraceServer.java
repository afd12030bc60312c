/*
 * Stand-in for the trace port of the telephone system, a device that is not here. It serves a
 * trace file in the online protocol of online.OnlineDefinitions: every message is the header ID
 * 'O', a type byte, the payload's length in two bytes (low byte first), then the payload.
 *
 *   java stubs/TraceServer.java <port> <trace file>
 *
 * It serves one client at a time: waits for ACTIVATE ('A'), answers ACKNOWLEDGE ('K') with the
 * file's VERSION, sends every other non-empty line as one TRACE_DATA ('N') message, one every half
 * second, and stops on DEACTIVATE ('D') or when the client closes; then it waits for the next one.
 */

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class TraceServer
{
	private static volatile boolean active = false;

	public static void main(String[] args) throws Exception
	{
		final List<String> lines = Files.readAllLines(Path.of(args[1]), StandardCharsets.ISO_8859_1);
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0])))
		{
			while (true)
			{
				try (Socket client = server.accept())
				{
					System.out.println("Client " + client.getRemoteSocketAddress());
					serve(client, lines);
				}
				catch (IOException e)
				{
					System.out.println("Client gone: " + e.getMessage());
				}
			}
		}
	}

	private static void serve(Socket client, List<String> lines) throws IOException, InterruptedException
	{
		final DataInputStream in = new DataInputStream(client.getInputStream());
		final OutputStream out = client.getOutputStream();
		if (readType(in) != 'A')
			return;
		active = true;
		System.out.println("ACTIVATE");
		// Watches for DEACTIVATE or the client's close while the trace is sent
		final Thread watcher = new Thread(() -> {
			try
			{
				while (readType(in) != 'D');
				System.out.println("DEACTIVATE");
			}
			catch (IOException e)
			{
				System.out.println("Client closed");
			}
			active = false;
		});
		watcher.start();
		for (String line : lines)
		{
			if (line.startsWith("VERSION "))
				send(out, 'K', line.substring(8).trim());
		}
		for (String line : lines)
		{
			if (!active)
				break;
			if (line.trim().length() > 0 && !line.startsWith("VERSION "))
			{
				send(out, 'N', line);
				Thread.sleep(500);
			}
		}
		watcher.join();
	}

	private static int readType(DataInputStream in) throws IOException
	{
		final byte[] header = new byte[4];
		in.readFully(header);
		in.skipNBytes((header[2] & 0xFF) + 256 * (header[3] & 0xFF));
		return header[1];
	}

	private static void send(OutputStream out, char type, String payload) throws IOException
	{
		final byte[] data = payload.getBytes(StandardCharsets.ISO_8859_1);
		final byte[] message = new byte[4 + data.length];
		message[0] = 'O';
		message[1] = (byte)type;
		message[2] = (byte)(data.length & 0xFF);
		message[3] = (byte)(data.length >> 8);
		System.arraycopy(data, 0, message, 4, data.length);
		out.write(message);
		out.flush();
	}
}
