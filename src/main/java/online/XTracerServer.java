/*
 * Serves one XTracer client at a time over TCP. The constructor binds the server socket. run, on
 * its own thread, accepts a client, stores its streams and then blocks in read. read acknowledges
 * activation requests and closes the connection on deactivation or end of stream. Deactivation
 * sets listening again, so after read returns the loop accepts a new client; a failed accept ends
 * the loop and closes the server socket.
 */
package online;

import com.Parameters;
import com.Tracer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class XTracerServer implements Runnable, OnlineDefinitions
{
	private Thread t = null;
	private ServerSocket serverSocket = null;
	private Socket socket = null;
	private boolean listening = true;
	private boolean connected = false;
	private OutputStream xTracerOut = null;
	private InputStream xTracerIn = null;
	
	public XTracerServer(int port)
	{
		t = new Thread(this);
		try
		{
			serverSocket = new ServerSocket(port);
		}
		catch (IOException e){Tracer.appendOutput("XTracerServer: Error while creating server!\n");}
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		// Without the server socket that the constructor failed to create, no client can connect.
		if (serverSocket == null)
			return;
		while (listening)
		{
			try
			{
				socket = serverSocket.accept();
				xTracerOut = socket.getOutputStream();
				xTracerIn = socket.getInputStream();
				listening = false;
				connected = true;
				read();
			}
			catch (IOException e)
			{
				listening = false;
				Tracer.appendOutput("XTracerServer: Error while listening for connection!\n");
			}
		}

		try
		{
			serverSocket.close();
		}
		catch (IOException e)
		{
			Tracer.appendOutput("XTracerServer: Error while closing server socket!\n");
		}
	}

	/**
	 * Liest Anfragen des XTracers: Aktivierung wird quittiert,
	 * Deaktivierung schließt die Verbindung.
	 */
	public void read()
	{
		byte[] input = new byte[XTRACER_BUFFER_SIZE];
		try
		{
			// At most ONLINE_BUFFER_SIZE bytes are read into the larger buffer, and only the
			// message type byte is checked.
			while (xTracerIn.read(input, 0, ONLINE_BUFFER_SIZE) != -1)
			{				
				if (input[ONLINE_MESSAGE_TYPE_INDEX] == ONLINE_ACTIVATE)
				{
					final byte[] data = Parameters.getOnlineAcknowledge();
					send(data, data.length);
				}
				else if (input[ONLINE_MESSAGE_TYPE_INDEX] == ONLINE_DEACTIVATE)
				{
					// Set before closing so that, once the next read fails on the closed stream,
					// run loops back to accept another client.
					listening = true;
					closeConnection();
				}
			}
			closeConnection();
		}
		catch (IOException e)
		{
			closeConnection();
		}
	}
	
	public void send(byte[] data, int length)
	{
		// Only messages whose first byte is the header ID are sent, and only their first length
		// bytes; xTracerOut is set only after a client has been accepted.
		if (data != null && data[ONLINE_HEADER_ID_INDEX] == ONLINE_HEADER_ID)
		{
			final byte[] out = new byte[length];
			
			for (int i = 0; i < length; i++)
				out[i] = data[i];
			
			try
			{
				xTracerOut.write(out);
				xTracerOut.flush();
			}
			catch (IOException e)
			{
				Tracer.appendOutput("XTracerServer: Error while sending!\n");
			}
		}
	}
	
	public boolean isConnected()
	{
		return connected;
	}
	
	public void closeConnection()
	{
		try
		{
			xTracerOut.close();
			xTracerIn.close();
			socket.close();
			connected = false;
		}
		catch (IOException e)
		{
			Tracer.appendOutput("XTracerServer: Error while disconnecting!\n");
		}
	}
	
	public void start()
	{
		t.start();
	}

	public void join()
	{
		try
		{
			t.join();
		}
		catch (InterruptedException e){}
	}
}
