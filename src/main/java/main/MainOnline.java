/*
 * Manages a client TCP connection to a trace source, plus an optional XTracerServer that data can
 * be forwarded to. establishConnection opens the socket and its streams; read and send then use
 * them, and closeConnection shuts them down only while the connected flag is set.
 * createXTracerServer starts a listening server and turns forwarding on; the other XTracer methods
 * do nothing until that server exists. Subclasses supply run, which start executes on the thread
 * made in the constructor, and the lists of calls.
 */
package main;

import com.Call;
import com.Tracer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.LinkedList;

import online.XTracerServer;

public abstract class MainOnline implements Runnable
{
	private Thread t = null;
	private String serverIP = "";
	private int serverPort = 0;
	private boolean connected = false;
	private Socket clientSocket = null;
	private Writer systemOut = null;
	private InputStream systemIn = null;
	private XTracerServer xTracerServer = null;
	private boolean forwardToXTracer = false;
	private String taskFileName = "";

	public MainOnline()
	{
		t = new Thread(this);
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public abstract void run();

	public abstract LinkedList<Call>getFinishedCalls();
	
	public abstract LinkedList<Call>getAllCalls();

	public boolean establishConnection(String serverIP, int serverPort)
	{
		boolean success = false;
		this.serverIP = serverIP;
		this.serverPort = serverPort;
		try
		{
			// An unknown host or I/O error is only logged here; the socket field keeps its earlier
			// value, and the check below decides the result.
			clientSocket = new Socket(serverIP, serverPort);
			systemOut = new BufferedWriter(new OutputStreamWriter(clientSocket.getOutputStream()));
			systemIn = clientSocket.getInputStream();
		}
		catch (UnknownHostException e){Tracer.appendOutput("OnlineConnection: Unknown Host!\n");}
		catch (IOException e){Tracer.appendOutput("OnlineConnection: Error while connecting!\n");}
		// success and connected become true only when a socket exists and reports connected; a
		// failed attempt never clears connected.
		if (clientSocket != null && clientSocket.isConnected())
		{
			success = true;
			connected  = true;
		}
		
		return success;
	}

	public void closeConnection()
	{
		if (isConnected())
		{
			try
			{
				// The streams close before the socket; if any close throws, connected stays true
				// and only a log line is written.
				systemOut.close();
				systemIn.close();					
				clientSocket.close();
				connected = false;
			}
			catch (IOException e)
			{
				Tracer.appendOutput("OnlineConnection: Error while disconnecting!\n");
			}

		}
	}

	public void createXTracerServer(int port)
	{
		xTracerServer = new XTracerServer(port);
		xTracerServer.start();
		// Forwarding is flagged at once, before any client has been accepted; isXTracerConnected
		// reports whether one has.
		this.forwardToXTracer = true;
	}
	
	public void closeXTracerConnection()
	{
		if (xTracerServer != null)
			xTracerServer.closeConnection();
	}

	public int read(final byte[] buffer, int offset, int len) throws IOException
	{
		// Needs a successful establishConnection first; it blocks until data arrives and returns
		// the number of bytes read, or -1 at end of stream.
		return systemIn.read(buffer, offset, len);
	}
	
	public void send(String str)
	{
		if (str != null)
		{
			try
			{
				systemOut.write(str);
				// Flushed after each write so the buffered text reaches the server immediately.
				systemOut.flush();
			}
			catch (IOException e)
			{
				Tracer.appendOutput("OnlineConnection: Error while sending!\n");
			}
		}
	}

	public void sendToXTracer(byte[] out, int length)
	{
		if (xTracerServer != null)
			xTracerServer.send(out, length);		
	}

	public void joinXTracer()
	{
		if (xTracerServer != null)
			xTracerServer.join();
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

	public boolean isForwardedToXTracer()
	{
		return forwardToXTracer;
	}

	public boolean isXTracerConnected()
	{
		if (xTracerServer != null)
			return xTracerServer.isConnected();
		else
			return false;
	}
	
	public String getServerIP()
	{
		return serverIP;
	}

	public int getServerPort()
	{
		return serverPort;
	}


	public void setConnected(boolean connected)
	{
		this.connected = connected;
	}
	
	public boolean isConnected()
	{
		return connected;
	}

	public void setTaskFileName(String taskFileName)
	{
		this.taskFileName = taskFileName;
	}

	public String getTaskFileName()
	{
		return taskFileName;
	}
}
