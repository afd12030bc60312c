/*
 * Runs the main window of a call-trace analyzer: it imports raw .trc or .log traces, reopens and
 * saves serialized .ctr call traces, exports calls to CSV, and runs an online session against a
 * live connection. Importing opens a version dialog, then a Task background worker loads an
 * analyzer class from the chosen jar, polls it until it reports "Done!", and builds a table from
 * its calls on the event dispatch thread. The online menu item or play button starts an
 * OnlineTask, which polls finished calls once per second and redraws the table until the
 * connection drops or the stop action clears the online flag in Parameters. Results appear on a
 * CardLayout panel whose first card, "Empty Panel", always stays at index 0, while the current
 * "Table Panel" is replaced at index 1. The calls field holds the trace that save, export and
 * search work on. The static Parameters settings are reset by each new task and restored when a
 * .ctr file is opened.
 */
package gui;

import com.Call;
import com.Parameters;
import com.SaveableParam;
import com.SaveableTrace;
import com.Tracer;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.TransferHandler;
import javax.swing.filechooser.FileNameExtensionFilter;

import jload.JarClassLoader;

import main.MainAnalyzer;
import main.MainOnline;

public class MainFrame extends JFrame implements ActionListener, GUIDefinitions 
{
	private static final long serialVersionUID = 1L;

	private JPanel contentPane;
	
	// background manager for the components
	private JPanel mainPanel = new JPanel(new CardLayout());
	/**
	 * Holds the placeholder label, and it is the first card added to mainPanel, so it keeps index
	 * 0 while table cards come and go at index 1.
	 */
	private JPanel emptyPanel = new JPanel(new BorderLayout());
	/**
	 * The text tells the user the current state: it reads "Please wait..." during an import and
	 * "Reading online traces..." during an online session, and it returns to this text when either
	 * ends.
	 */
	private JLabel emptyLabel = new JLabel("Import a trace to analyze!");
	
	private BorderLayout contentPaneLayout = new BorderLayout();
	
	// menu bar, menus and menu items
	private JMenuBar menuBar = new JMenuBar();
	private JMenu fileMenu = new JMenu("File");
	private JMenu optionsMenu = new JMenu("Options");
	private JMenu helpMenu = new JMenu("Help");
	private JMenuItem openMenuItem = new JMenuItem("Open file");
	private JMenuItem saveMenuItem = new JMenuItem("Save file");
	private JMenuItem importMenuItem = new JMenuItem("Import trace");
	private JMenuItem exportMenuItem = new JMenuItem("Export to CSV");
	private JMenuItem onlineMenuItem = new JMenuItem("Start Online");
	private JMenuItem stopOnlineMenuItem = new JMenuItem("Stop Online");
	private JMenuItem searchMenuItem = new JMenuItem("Search");
	private JMenuItem exitMenuItem = new JMenuItem("Exit");
	private JMenuItem aboutMenuItem = new JMenuItem("About");
	
	// toolbar and buttons
	private JToolBar buttonsBar = new JToolBar();
	private JButton playButton = new JButton();
	private JButton pauseButton = new JButton();
	private JButton stopButton = new JButton();
	
	// status bar
	private JToolBar statusBar = new JToolBar();
	private JLabel statusLabel = new JLabel();
	private JLabel versionLabel = new JLabel();
	
	/**
	 * The table currently on screen; a new TablePanel is built for every import, open or online
	 * refresh, not updated in place.
	 */
	private TablePanel tablePanel;
	
	/**
	 * The trace that save, export and search work on; it is set by a finished import, by an opened
	 * .ctr file and by the end of an online session, and null means nothing has been loaded yet.
	 */
	private LinkedList<Call> calls = null;
	/**
	 * Collects the calls of the running online session; OnlineTask creates it once the connection
	 * is up and copies it into calls when the session ends.
	 */
	private LinkedList<Call> onlineCalls = null;
	
	/**
	 * constructor
	 * 
	 * @param fileName name of the trace file
	 */
	public MainFrame(String fileName)
	{
		super("Scenario Analyzer");
		
		try 
    	{
			// The default close is turned off so that the listener below decides what closing
			// does; here it ends the whole process, not just this window.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			addWindowListener(new WindowAdapter() 
			{
				public void windowClosing(WindowEvent evt)
	    		{
	    			//Exit the application
	    			System.exit(0);
	            }
	        });
			// A non-null fileName is needed after this call, because its length is read; an empty
			// string means no file was given.
			jbInit();
			
			// If a file name was given at start-up, it is opened right away.
			if(fileName.length() > 0)
			{
				dropNewTable(fileName);
			}
    	}
    	catch(Exception exception) 
    	{
    		// Any failure during setup is only printed, so the frame is still built, possibly
    		// without some components.
    		exception.printStackTrace();
        }
    }

	/**
	 * initializes the GUI components
	 */
	private void jbInit()
	{
		// The icons are loaded as resources that sit next to this class on the classpath.
		ImageIcon image = new ImageIcon(MainFrame.class.getResource("scenarioAnalyzer.png"));
        
		setIconImage(image.getImage()); 

        // The toolbar and menu are built before the content pane is fetched, and the status bar
        // comes after it, because createStatusBar adds itself to contentPane and needs that field
        // set.
        createButtonsBar();
        createMenuBar();
        
        this.contentPane = (JPanel) this.getContentPane();
		this.contentPane.setLayout(contentPaneLayout);

		// At first, the main panel is initialized with the "Empty Panel" card.
		emptyLabel.setHorizontalAlignment(SwingConstants.CENTER);
		emptyPanel.add(emptyLabel);
		emptyPanel.setOpaque(true);
		// Being added first gives this card index 0, which the remove(1) calls elsewhere rely on
		// to drop only the table card.
		mainPanel.add(emptyPanel, "Empty Panel");
		
        contentPane.add(mainPanel, BorderLayout.CENTER);

        createStatusBar();
        
        contentPane.add(buttonsBar,BorderLayout.NORTH);
        contentPane.setOpaque(true);
        
        // The drag & drop functionality provided by AWT
        contentPane.setTransferHandler(new MyFileTransferHandler());
        
        // The frame always starts on the placeholder card, even before a start-up file is
        // analyzed.
        showCard("Empty Panel");
	}
	
	/**
	 * creates the toolbar and adds the buttons for play, pause and stop actions
	 */
	private void createButtonsBar()
	{
		ImageIcon playIcon = new ImageIcon(MainFrame.class.getResource("play.png"));
		ImageIcon pauseIcon = new ImageIcon(MainFrame.class.getResource("pause.png"));
		ImageIcon stopIcon = new ImageIcon(MainFrame.class.getResource("stop.png"));
		
		playButton.addActionListener(this);
		pauseButton.addActionListener(this);
		stopButton.addActionListener(this);
		
		playButton.setToolTipText("Start/Resume online trace");
		pauseButton.setToolTipText("Pause online trace");
		stopButton.setToolTipText("Stop online trace");
		
		playButton.setIcon(playIcon);
		pauseButton.setIcon(pauseIcon);
		// Pause and stop only make sense while an online session runs, so they start disabled and
		// are turned on by OnlineTask.
		pauseButton.setEnabled(false);
		stopButton.setEnabled(false);
		stopButton.setIcon(stopIcon);

		buttonsBar.add(playButton);
		buttonsBar.add(pauseButton);
		buttonsBar.add(stopButton);
	}
	
	/**
	 * creates the status bar at the bottom of the window, which contains the status label and the version information
	 */
	private void createStatusBar()
	{
		statusBar.setLayout(new BorderLayout());
        
        statusLabel.setText("No trace selected");
        statusBar.add(statusLabel, BorderLayout.WEST);
        
        versionLabel.setText("");
        statusBar.add(versionLabel, BorderLayout.EAST);
        
		contentPane.add(statusBar, BorderLayout.SOUTH);
	}
	
	/**
	 * creates the menu bar and adds the menu items to the menu bar
	 */
	private void createMenuBar()
	{
		ImageIcon openIcon = new ImageIcon(MainFrame.class.getResource("open.png"));
		ImageIcon saveIcon = new ImageIcon(MainFrame.class.getResource("save.png"));
		ImageIcon importIcon = new ImageIcon(MainFrame.class.getResource("import.png"));
		ImageIcon exportIcon = new ImageIcon(MainFrame.class.getResource("export.png"));
		ImageIcon onlineIcon = new ImageIcon(MainFrame.class.getResource("online.png"));
		ImageIcon stopOnlineIcon = new ImageIcon(MainFrame.class.getResource("stopOnline.png"));
		ImageIcon searchIcon = new ImageIcon(MainFrame.class.getResource("search.png"));
		ImageIcon exitIcon = new ImageIcon(MainFrame.class.getResource("exit.png"));
		ImageIcon aboutIcon = new ImageIcon(MainFrame.class.getResource("about.png"));
		
		openMenuItem.setIcon(openIcon);
		saveMenuItem.setIcon(saveIcon);
		importMenuItem.setIcon(importIcon);
		exportMenuItem.setIcon(exportIcon);
		onlineMenuItem.setIcon(onlineIcon);
		stopOnlineMenuItem.setIcon(stopOnlineIcon);
		searchMenuItem.setIcon(searchIcon);
		exitMenuItem.setIcon(exitIcon);
		aboutMenuItem.setIcon(aboutIcon);
		
		openMenuItem.addActionListener(this);
		saveMenuItem.addActionListener(this);
		importMenuItem.addActionListener(this);
		exportMenuItem.addActionListener(this);
		onlineMenuItem.addActionListener(this);
		stopOnlineMenuItem.addActionListener(this);
		searchMenuItem.addActionListener(this);
		aboutMenuItem.addActionListener(this);
		exitMenuItem.addActionListener(this);
		
		fileMenu.add(openMenuItem);
		fileMenu.add(saveMenuItem);
		fileMenu.addSeparator();
		fileMenu.add(importMenuItem);
		fileMenu.add(exportMenuItem);
		fileMenu.addSeparator();
		fileMenu.add(onlineMenuItem);
		// Stays disabled until OnlineTask reports a connection; done() disables it again.
		stopOnlineMenuItem.setEnabled(false);
		fileMenu.add(stopOnlineMenuItem);
		fileMenu.addSeparator();
		fileMenu.add(exitMenuItem);
		optionsMenu.add(searchMenuItem);
		helpMenu.add(aboutMenuItem);
		
		
		menuBar.add(fileMenu);
		menuBar.add(optionsMenu);
		menuBar.add(helpMenu);
		
		setJMenuBar(menuBar);
	}
	
	/**
	 * enables changing the main panel's card by letting a string parameter represent a card (as specified in JPanel). 
	 * 
	 * @param card name of the card to show
	 */
	private void showCard(String card)
	{
		// The cast holds because mainPanel is created with a CardLayout and never given another
		// layout.
		CardLayout cl = (CardLayout)(mainPanel.getLayout());
		cl.show(mainPanel, card);
	}
	
	/**
	 * called when a new trace file is to be imported. Calls the version dialog and 
	 * starts the background task for analyzing the trace.
	 * 
	 * @param fileName name of the trace file
	 */
	private void dropNewTable(String fileName)
	{
		Task task;
		
		// check the extension of the trace file
		if ((fileName.endsWith(".trc") || fileName.endsWith(".log")))
		{
			// The dialog is modal for the whole application, so setVisible blocks here until the
			// user picks a version or cancels.
			VersionDialog dlg = new VersionDialog();
			Dimension dlgSize = dlg.getPreferredSize();
	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	        // Centers the dialog on the screen; for example, a 1920x1080 screen and a 400x300
	        // dialog give the location (760, 390).
	        dlg.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
			dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
			dlg.pack();
			dlg.setVisible(true);
			
			// Nothing happens on cancel: the current card and status stay as they were.
			if(dlg.isApproved())
			{
				emptyLabel.setText("Please wait...");
				showCard("Empty Panel");
				// The Task constructor resets Parameters and builds the progress dialog on this
				// thread before the work starts in the background.
				task = new Task(fileName, dlg.getSelection());
				// The wait cursor stays on until Task.done() sets the cursor back to null.
				this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				task.execute();
				// The further processing takes place only in the SwingWorker.done() function. 
			}
		}
		else
		{
			// wrong extension
			showGeneralDialog(DLG_ERROR_TYPE, DLG_WRONG_TRACE_FILE_TYPE);
		}
	}
	
	/**
	 * loads the trace from a .ctr (call trace) file.
	 * 
	 * @param fileName name of the trace file
	 */
	private void dropSavedTable(String fileName)
	{
		SaveableTrace st = null;
		// The extension of the trace file must be .ctr
		if (!fileName.endsWith(".ctr"))
		{
			showGeneralDialog(DLG_ERROR_TYPE, DLG_WRONG_CALL_FILE_TYPE);
			return;
		}
		
		// read the object from the file
		try(FileInputStream fis = new FileInputStream(fileName);
			ObjectInputStream in = new ObjectInputStream(fis))
		{
			// The filter lets through only classes in the com, java.lang and java.util packages,
			// and !* rejects every other class before it is created.
			in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("com.*;java.lang.*;java.util.*;!*"));
			// A read error or a rejected class goes to the catch blocks below and leaves st null.
			st = (SaveableTrace)in.readObject();
		}
		catch(IOException ex)
		{
			showGeneralDialog(DLG_ERROR_TYPE, "Opening failed: " + ex.getMessage());
		}
		catch(ClassNotFoundException ex)
		{
			showGeneralDialog(DLG_ERROR_TYPE, "Opening failed: " + ex.getMessage());
		}

		// nothing could be read from the file
		if(st == null)
		{
			// After a failed read the current table, calls and Parameters stay unchanged.
			return;
		}

		// restore the parameters
		Parameters.setParameters(st.getParameters());
		// restore the call trace
		calls = st.getCalls();
		
		// Parameters is restored before this table is built, so any code that reads it sees the
		// values the trace was saved with; the call list is shown as saved.
		tablePanel = new TablePanel(calls);
		mainPanel.add(tablePanel, "Table Panel");
		showCard("Table Panel");
		// set the file name in the status bar
		statusLabel.setText(fileName);
		// The placeholder text is reset in case an earlier import left "Please wait..." on it.
		emptyLabel.setText("Import a trace to analyze!");
	}
	
	/**
	 * saves the current call trace and its parameters as a serialized object in a file
	 * 
	 * @param fileName name of the call trace file
	 */
	private void saveCallTraceFile(String fileName)
	{
		if(calls != null && calls.size() > 0)
		{
			// Bundles the six Parameters values with the call list, so that opening the file later
			// restores both through dropSavedTable.
			SaveableTrace st = new SaveableTrace(new SaveableParam(Parameters.getRelativeTime(), 
																   Parameters.getRealTime(), 
																   Parameters.getVersion(),
																   Parameters.getSystemType(),
																   Parameters.getMaxTLNPort(),
																   Parameters.getTaskNum()),
										 calls);
			// FileOutputStream replaces any existing file of that name, and try-with-resources
			// closes both streams even when writing fails.
			try(FileOutputStream fos = new FileOutputStream(fileName);
				ObjectOutputStream out = new ObjectOutputStream(fos))
			{
				out.writeObject(st);	
			}
			catch(IOException ex)
			{
				showGeneralDialog(DLG_ERROR_TYPE, "Saving failed: " + ex.getMessage());
			}
		}
		else
		{
			showGeneralDialog(DLG_WARNING_TYPE, DLG_NO_CALLS_TO_SAVE);
		}
	}
	
	/**
	 * exports the current call trace to a .csv file
	 */
	private void exportToCSV()
	{
		RandomAccessFile file = null;
		
		// An empty or missing trace shows a warning instead of opening a file chooser.
		if(calls != null && calls.size() > 0)
		{		
			JFileChooser fc = new JFileChooser();
			
			FileNameExtensionFilter filter = new FileNameExtensionFilter(
					"CSV Files", "csv");
			fc.setFileFilter(filter);
			
			int returnVal = fc.showSaveDialog(this);
	        
			if(returnVal == JFileChooser.APPROVE_OPTION)
			{
				String fileName = fc.getSelectedFile().toString();
				
				// Adds the extension when the user left it out, so "calls" becomes "calls.csv" and
				// "calls.csv" stays as it is.
				if(!fileName.endsWith(".csv"))
				{
					fileName += ".csv";
				}
			
				try
				{
					file = new RandomAccessFile(fileName, "rw");
					// Opening with "rw" keeps an existing file's bytes, so the length is set to
					// zero to drop any old content that a shorter export would not overwrite.
					file.setLength(0);
				}
				catch(IOException ioe)
				{
					showGeneralDialog(DLG_ERROR_TYPE, "Export failed: " + ioe.getMessage());
					return;
				}
				
				Call currentCall = null;
				String outString, startTime, endTime;
				
				for(int i = 0; i < calls.size(); i++)
				{
					currentCall = calls.get(i);
					startTime = Parameters.getDate(currentCall.getStartTime());
					// An end time of 0 stands for a call with no end, and a single space is
					// written in its place so each line keeps five fields.
					endTime = " ";
					if(currentCall.getEndTime() != 0)
					{
						endTime = Parameters.getDate(currentCall.getEndTime());
					}
					
					// Each line holds start;direction;originator;destination;end, ending in CR LF,
					// with times formatted by Parameters.getDate.
					outString = startTime + ";" + currentCall.getDirection() + ";" + currentCall.getOriginator() + ";" +
								currentCall.getDestination() + ";" + endTime + "\r\n";
					
					try
					{
						// writeBytes writes only the low byte of each char, so characters outside
						// the one-byte range lose their high byte.
						file.writeBytes(outString);
					}
					catch(IOException ioe)
					{
						showGeneralDialog(DLG_ERROR_TYPE, "Export failed: " + ioe.getMessage());
						// Stops at the first failed write; the lines written so far stay in the
						// file, and the file is still closed below.
						break;
					}
				}
				if(file != null)
				{
					try
					{
						file.close();
					}
					catch(IOException ioe)
					{
						
					}
				}
			}
		}
		else
		{
			showGeneralDialog(DLG_WARNING_TYPE, DLG_NO_CALLS_TO_EXPORT);
		}
	}
	
	/**
	 * shows an error/info/warning dialog
	 * 
	 * @param type type of the dialog (ERROR/WARNING/INFO)
	 * @param message the corresponding message
	 */
	public static void showGeneralDialog(int type, short message)
	{
		// The short message is a dialog code, such as the DLG_ constants used in this class, which
		// GeneralDialog turns into text.
		GeneralDialog gd = new GeneralDialog(type, message);
		Dimension dlgSize = gd.getPreferredSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();        
        // The size is clamped to the screen so the centered location is never negative; a
        // 2000-pixel-wide dialog on a 1920-pixel screen is placed at x = 0.
        if (dlgSize.height > screenSize.height)
            dlgSize.height = screenSize.height;
        if (dlgSize.width > screenSize.width)
            dlgSize.width = screenSize.width;
        gd.setLocation((screenSize.width - dlgSize.width)/2, (screenSize.height - dlgSize.height)/2); 
        gd.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        // Unlike the String overload, this version also keeps the dialog above all other windows.
        gd.setAlwaysOnTop(true);
        gd.pack();
        gd.setVisible(true);
	}
	
	/**
	 * shows an error/info/warning dialog
	 * 
	 * @param type type of the dialog (ERROR/WARNING/INFO)
	 * @param message the corresponding message
	 */
	public static void showGeneralDialog(int type, String message)
	{
		// Same placement as the short overload, for free-text messages such as exception texts.
		GeneralDialog gd = new GeneralDialog(type, message);
		Dimension dlgSize = gd.getPreferredSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();        
        if (dlgSize.height > screenSize.height)
            dlgSize.height = screenSize.height;
        if (dlgSize.width > screenSize.width)
            dlgSize.width = screenSize.width;
        gd.setLocation((screenSize.width - dlgSize.width)/2, (screenSize.height - dlgSize.height)/2); 
        gd.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        gd.pack();
        gd.setVisible(true);
	}

	/**
	 * the ActionListener's implementation. It is a long method which handles all user input.
	 * 
	 * @param event the event described in the method's signature.
	 */
	public void actionPerformed(ActionEvent event) 
	{
		// Each branch compares the event source by identity against the components this frame
		// registered itself on.
		if(event.getSource() == exitMenuItem)
		{
			System.exit(0);
		}
		else if(event.getSource() == aboutMenuItem)
		{
			AboutDialog dlg = new AboutDialog();
			Dimension dlgSize = dlg.getPreferredSize();
	        Dimension frmSize = this.getSize();
	        Point loc = this.getLocation();
	        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
							(frmSize.height - dlgSize.height) / 2 + loc.y);
	        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
	        dlg.pack();
	        dlg.setVisible(true);
		}
		else if(event.getSource() == importMenuItem)
		{
			JFileChooser fc = new JFileChooser();

			FileNameExtensionFilter filter = new FileNameExtensionFilter(
					"Trace Files (*.trc,*.log)", "trc", "log");
			fc.setFileFilter(filter);

			int returnVal = fc.showOpenDialog(this);

			if (returnVal == JFileChooser.APPROVE_OPTION) 
			{
				String fileName = fc.getSelectedFile().toString();
				dropNewTable(fileName);
			}
			else
			{
				// A component count of 1 means only the placeholder card exists, so no trace has
				// been shown yet and the status is reset.
				if(mainPanel.getComponentCount() == 1)
				{
					statusLabel.setText("No trace selected");
				}
			}
		}
		else if(event.getSource() == exportMenuItem)
		{
			exportToCSV();
		}
		else if(event.getSource() == openMenuItem)
		{
			JFileChooser fc = new JFileChooser();

			FileNameExtensionFilter filter = new FileNameExtensionFilter(
					"Call Trace Files (*.ctr)", "ctr");
			fc.setFileFilter(filter);

			int returnVal = fc.showOpenDialog(this);

			if (returnVal == JFileChooser.APPROVE_OPTION) 
			{
				String fileName = fc.getSelectedFile().toString();
				dropSavedTable(fileName);
			}
			else
			{
				if(mainPanel.getComponentCount() == 1)
				{
					statusLabel.setText("No trace selected");
				}
			}
		}
		else if(event.getSource() == saveMenuItem)
		{
			// The trace is checked here before the chooser opens, and saveCallTraceFile checks it
			// again.
			if(calls != null && calls.size() > 0)
			{
				JFileChooser fc = new JFileChooser();
				
				FileNameExtensionFilter filter = new FileNameExtensionFilter(
						"Call Trace Files", "ctr");
				fc.setFileFilter(filter);
				
				int returnVal = fc.showSaveDialog(this);
		        
				if(returnVal == JFileChooser.APPROVE_OPTION)
				{
					String fileName = fc.getSelectedFile().toString();
					
					// Makes sure the saved file carries the extension that dropSavedTable requires
					// when the file is opened again.
					if(!fileName.endsWith(".ctr"))
					{
						fileName += ".ctr";
					}
				
					saveCallTraceFile(fileName);
				}
			}
			else
			{
				showGeneralDialog(DLG_WARNING_TYPE, DLG_NO_CALLS_TO_SAVE);
			}
		}
		else if(event.getSource() == onlineMenuItem)
		{
			OnlineDialog dlg = new OnlineDialog();
			Dimension dlgSize = dlg.getPreferredSize();
	        Dimension frmSize = this.getSize();
	        Point loc = this.getLocation();
	        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
							(frmSize.height - dlgSize.height) / 2 + loc.y);
	        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
	        dlg.pack();
	        dlg.setVisible(true);

	        // The session is started only when the dialog reports that its checks passed;
	        // otherwise closing the dialog does nothing.
	        if(dlg.isCheckPassed())
	        {
	        	// The task's constructor resets Parameters on this thread before the connection is
	        	// attempted in the background.
	        	OnlineTask onlineTask = new OnlineTask(dlg.getIPAddress(), dlg.getPortNumber(), dlg.getVersion(), dlg.forwardToXTracer(), dlg.getServerPort());
	        	onlineTask.execute();
	        }
		}
		else if(event.getSource() == searchMenuItem)
		{
			// calls may still be null here when no trace has been loaded, and the dialog receives
			// it as it is.
			SearchDialog dlg = new SearchDialog(calls);
			Dimension dlgSize = dlg.getPreferredSize();
	        Dimension frmSize = this.getSize();
	        Point loc = this.getLocation();
	        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
							(frmSize.height - dlgSize.height) / 2 + loc.y);
	        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
	        dlg.pack();
	        dlg.setVisible(true);
		}
		else if(event.getSource() == stopOnlineMenuItem || event.getSource() == stopButton)
		{
			// Clearing the active flag ends the polling loop in OnlineTask.doInBackground; the
			// buttons and menus are reset later by OnlineTask.done(), not here.
			Parameters.setOnlineActive(false);
			Parameters.setOnlinePaused(false);
		}
		
		else if(event.getSource() == pauseButton)
		{
			// Only the pause flag in Parameters changes; the polling loop keeps running, and play
			// is enabled so that it can resume.
			Parameters.setOnlinePaused(true);
			playButton.setEnabled(true);
			pauseButton.setEnabled(false);
		}
		
		else if(event.getSource() == playButton)
		{
			// Play has two roles: with a paused session it resumes it, and otherwise it starts a
			// new session just as the online menu item does.
			if(Parameters.isOnlinePaused())
			{
				Parameters.setOnlinePaused(false);
				playButton.setEnabled(false);
				stopButton.setEnabled(true);
				pauseButton.setEnabled(true);
			}
			else
			{
				
				OnlineDialog dlg = new OnlineDialog();
				Dimension dlgSize = dlg.getPreferredSize();
		        Dimension frmSize = this.getSize();
		        Point loc = this.getLocation();
		        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
								(frmSize.height - dlgSize.height) / 2 + loc.y);
		        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		        dlg.pack();
		        dlg.setVisible(true);

		        if(dlg.isCheckPassed())
		        {
		        	OnlineTask onlineTask = new OnlineTask(dlg.getIPAddress(), dlg.getPortNumber(), dlg.getVersion(), dlg.forwardToXTracer(), dlg.getServerPort());
		        	onlineTask.execute();
		        }
			}
		}
	}
	
	/**
	 * a task for online trace analysis
	 */
	private class OnlineTask extends SwingWorker<Void, Void>
	{	
		/**
		 * The connection settings from the online dialog, kept until doInBackground uses them on
		 * the worker thread.
		 */
		private String ipAddress = "";
		private int portNumber = 0;
		private String version = "";
		private boolean forward = false;
		private int serverPort = 0;
		
		/**
		 * Set in doInBackground and read in done(); it stays null when the connection class cannot
		 * be loaded or created.
		 */
		private MainOnline mo = null;
		
		/**
		 * constructor
		 * 
		 * @param ipAddress
		 * @param portNumber
		 * @param version
		 * @param forward boolean parameter showing if the trace should be forwarded to XTracer or not
		 * @param serverPort the port number of the XTracer's server program connected to the analyzer
		 */
		public OnlineTask(String ipAddress, int portNumber, String version, boolean forward, int serverPort)
		{
			// Clears the shared Parameters before a new session, so values from an earlier trace
			// are not mixed into this one.
			Parameters.initParameters();
			this.ipAddress = ipAddress;
			this.portNumber = portNumber;
			this.version = version;
			this.forward = forward;
			this.serverPort = serverPort;
		}
		
		/** 
		 * reads the trace data from the socket
		 */
        public Void doInBackground() 
        {
        	Class<?> c;
 			Object o;
 			// The version string names the jar to load classes from, and the same string minus
 			// ".jar" is used below as the package prefix.
 			JarClassLoader jarLoader = new JarClassLoader(version);
 			LinkedList<Call> newCalls = null;
 			
 			try
 			{
 				// Builds the class name from the version, so for example a version of "v1.jar"
 				// loads "v1.trace.online.OnlineConnection".
 				c = jarLoader.loadClass(version.replace(".jar", "") + ".trace.online.OnlineConnection", true);
 				o = c.newInstance();
 				
 				// A loaded class that is not a MainOnline is ignored, and the task ends without a
 				// session.
 				if(o instanceof MainOnline)
 				{
 		        	mo = (MainOnline)o;
 		        	
 		        	// When the connection fails, nothing is shown and done() restores the
 		        	// controls.
 		        	if(mo.establishConnection(ipAddress, portNumber))
 		        	{
 		        		// This flag is set before the loop starts so its condition holds on the
 		        		// first check; the stop action clears it to end the loop.
 		        		Parameters.setOnlineActive(true);
 		        		mo.send(ONLINE_ACTIVATE_COMM);
 		        		mo.start();
 		        		
 		        		// the window is changed on the event dispatch thread only
 		        		SwingUtilities.invokeLater(() -> {
 		        			stopOnlineMenuItem.setEnabled(true);
 		        			importMenuItem.setEnabled(false);
 		        			exportMenuItem.setEnabled(false);
 		        			onlineMenuItem.setEnabled(false);
 		        		
 		        			optionsMenu.setEnabled(false);
 		        		
 		        			playButton.setEnabled(false);
 		        			stopButton.setEnabled(true);
 		        			pauseButton.setEnabled(true);
 		        		
 		        			emptyLabel.setText("Reading online traces...");
 		        			statusLabel.setText("Connected to " + ipAddress);
 		        			showCard("Empty Panel");
 		        		});
 		        		
 		        		// Created only after a connection succeeds, so it stays null after a
 		        		// failed attempt.
 		        		onlineCalls = new LinkedList<Call>();
 		        		
 		        		if(forward)
 		        		{
 			        		// Started only when the dialog asked to forward the trace, on the port
 			        		// the dialog returned.
 			        		mo.createXTracerServer(serverPort);
 		        		}
 		        		
 		        		while(mo.isConnected() && Parameters.isOnlineActive())
 		        		{
 		        			try 
 		        			{
 		        				// poll the finished calls once per second
 								Thread.sleep(1000);
 								
 								// Each poll takes the calls that have finished since the last poll
 								// and adds them to the calls already collected.
 								newCalls = mo.getFinishedCalls();
 								if (newCalls.size() > 0)
							    {
							        for(int i = 0; i < newCalls.size(); i++)
							        {
							            Call currentCall = newCalls.get(i);
							            
							            // For internal calls, the originator and destination text
							            // after its first six characters is parsed as a task
							            // number and replaced by the number Parameters maps it to;
							            // for example, text ending in "12" after those six
							            // characters looks up task 12.
							            if(currentCall.getDirection().equals("Internal"))
							            {
								            String origNumber = Parameters.getNumberForTask(Integer.parseInt(currentCall.getOriginator().substring(6)));
								            currentCall.setOriginator(origNumber);
								            
								            String destNumber = Parameters.getNumberForTask(Integer.parseInt(currentCall.getDestination().substring(6)));
								            currentCall.setDestination(destNumber);
							            }
							        }
								        
							        for(int i = 0; i < newCalls.size(); i++)
							        {
							            onlineCalls.add(newCalls.get(i));
							        }
							
							        if(onlineCalls.size() > 0)
							        {
							            // The start times are copied into an array so that
							            // quickSort can compare plain longs while it reorders the
							            // list the same way.
							            long[] a = new long[onlineCalls.size()];
							            for(int i = 0; i < onlineCalls.size(); i++)
							            {
							                a[i] = onlineCalls.get(i).getStartTime();
							            }
							            quickSort(a, 0, a.length-1, onlineCalls);
							            
							            // the table copies the calls at once, before this thread adds more
							            final LinkedList<Call> shownCalls = new LinkedList<Call>(onlineCalls);
							            // The new table replaces the card at index 1, so mainPanel
							            // keeps at most the placeholder and one table.
							            SwingUtilities.invokeLater(() -> {
								            tablePanel = new TablePanel(shownCalls);
								            if(mainPanel.getComponentCount() > 1)
								            {
								                mainPanel.remove(1);
								            }
								            mainPanel.add(tablePanel, "Table Panel");
								            showCard("Table Panel");
							            });
							        }
							    }
							} 
 		        			catch (InterruptedException e) 
 							{
 		        				// An interrupted sleep is only logged, and the loop checks its
 		        				// condition again.
 		        				System.out.println("InterruptedException");
 							}
 		        		}
 		        	}
 		        }
 				}
 		        catch (ClassNotFoundException e)
 		        {
 		        	// mo is cleared so that done() skips both the disconnect and the call merge.
 		        	System.out.println("Class could not be found");
 		        	mo = null;
 		        }
 		        catch (InstantiationException e)
 		        {
 		        	System.out.println("InstantiationException");
 		        }
 		        catch (IllegalAccessException e)
 		        {
 		        	System.out.println("IllegalAccessException");
 		        }
			return null;
        }
        
        /**
         * The clean-up function is called by the SwingWorker, when there are no more data to be read from the socket.
         */
        public void done() 
        {
        	LinkedList<Call> newCalls = null;
        	// The connection is still open only when the loop ended through the stop action; the
        	// deactivate command is then sent, the connection closed, and done() waits in join for
        	// the connection object to finish.
        	if(mo != null && mo.isConnected())
			{
				mo.send(ONLINE_DEACTIVATE_COMM);
				mo.closeConnection();
				mo.join();
			}
        	if(mo != null)
        	{
        		// All calls held by the connection object are converted the same way as in the
        		// polling loop, then added to onlineCalls, sorted by start time, and shown in a
        		// new table.
        		newCalls = mo.getAllCalls();
        		if (newCalls.size() > 0)
			    {
			        for(int i = 0; i < newCalls.size(); i++)
			        {
			            Call currentCall = newCalls.get(i);
			            
			            if(currentCall.getDirection().equals("Internal"))
			            {
				            String origNumber = Parameters.getNumberForTask(Integer.parseInt(currentCall.getOriginator().substring(6)));
				            currentCall.setOriginator(origNumber);
				            
				            String destNumber = Parameters.getNumberForTask(Integer.parseInt(currentCall.getDestination().substring(6)));
				            currentCall.setDestination(destNumber);
			            }
			        }
			        
			        for(int i = 0; i < newCalls.size(); i++)
			        {
			            onlineCalls.add(newCalls.get(i));
			        }
			
			        if(onlineCalls.size() > 0)
			        {
			            long[] a = new long[onlineCalls.size()];
			            for(int i = 0; i < onlineCalls.size(); i++)
			            {
			                a[i] = onlineCalls.get(i).getStartTime();
			            }
			            quickSort(a, 0, a.length-1, onlineCalls);
			            
			            tablePanel = new TablePanel(onlineCalls);
			            if(mainPanel.getComponentCount() > 1)
			            {
			                mainPanel.remove(1);
			            }
			            mainPanel.add(tablePanel, "Table Panel");
			            showCard("Table Panel");
			        }
			    }
        	}
	        // Puts the controls back to their idle state, the reverse of what doInBackground set
	        // after connecting.
	        playButton.setEnabled(true);
	        stopButton.setEnabled(false);
	        pauseButton.setEnabled(false);
	        
	        stopOnlineMenuItem.setEnabled(false);
    		importMenuItem.setEnabled(true);
    		exportMenuItem.setEnabled(true);
    		onlineMenuItem.setEnabled(true);
    		
    		optionsMenu.setEnabled(true);
    		
    		emptyLabel.setText("Import a trace to analyze!");
    		statusLabel.setText("No trace selected");
    		
    		// Hands the session's calls to save, export and search; after a failed connection
    		// onlineCalls may be null, which those actions treat as no trace.
    		calls = onlineCalls;
        }
        
        /**
         * a very simple sort algorithm, but a complex operation is not needed
         * 
         * @param a an array of the calls' starting times
         * @param left the parameter for the algorithm
         * @param right the parameter for the algorithm
         * @param calls a list representing the calls. This list and the parameter array will be sorted in parallel.
         */
    	private void quickSort(long[] a, int left, int right, LinkedList<Call> calls)
    	{
    		 
    		// A range of zero or one element is already sorted, and the recursion stops there.
    		if(right > left)
    		{
    			// Picks the middle index as the pivot; for left = 0 and right = 2 the pivot is
    			// index 1.
    			int pivotIndex = left + (right-left)/2;
    			int pivotNewIndex = partition(a, left, right, pivotIndex, calls);
    			quickSort(a, left, pivotNewIndex-1, calls);
    			quickSort(a, pivotNewIndex+1, right, calls);
    		}
    	}
    		 
    	private int partition(long[] a, int left, int right, int pivotIndex, LinkedList<Call> calls)
    	{
    		
    		// Tracing a = {30, 10, 20}: the pivot 10 is moved to the end, giving {30, 20, 10}; no
    		// element is at most 10, so the pivot goes back to index 0, giving {10, 20, 30}, and 0
    		// is returned.
    		long pivotValue = a[pivotIndex];
    		swap(a, pivotIndex, right, calls);  // Move pivot to end
    		int storeIndex = left;
    		
    		for(int i = storeIndex; i < right; i++)
    		{
    			// Elements equal to the pivot also move to the left side, so calls with equal
    			// start times end up before the pivot's final place.
    			if(a[i] <= pivotValue)
    			{
    				swap(a, storeIndex, i, calls);
    				storeIndex++;
    			}
    		}
    		
    		swap(a, storeIndex, right, calls);  // Move pivot to its final place
    		return storeIndex;
    	}
    	
    	/**
    	 * Swaps the same two positions in the array and in the list, which keeps each start time
    	 * next to its call; each get or set on a LinkedList walks the list, so every swap costs
    	 * time that grows with the list length.
    	 */
    	private void swap(long[] array, int a, int b, LinkedList<Call> calls)
    	{
    		long temp = array[a];
    		Call tempCall = calls.get(a);
    		
    		array[a] = array[b];
    		calls.set(a, calls.get(b));
    		
    		array[b] = temp;
    		calls.set(b, tempCall);
    	}
    }
	
	/**
	 * A background task for analyzing the SCENARIO trace and showing a progress dialog.
	 */
	private class Task extends SwingWorker<Void, Void> 
    {	
		private String fileName = "";
		private String versionName = "";
		/**
		 * Built in the constructor on the calling thread and only changed through invokeLater
		 * while doInBackground runs; it is modeless, so the main window still takes input during
		 * the analysis.
		 */
		private ProgressDialog progressDialog = null;
		/**
		 * Stays null unless the analyzer loads and finishes with a result of 0, so done() can tell
		 * success from failure by this field alone.
		 */
		private MainAnalyzer sa = null;
		
		/**
		 * the constructor
		 * 
		 * @param fileName name of the trace file
		 * @param versionName name of the chosen SCENARIO version
		 */
		public Task(String fileName, String versionName)
		{
			// Resets the shared Parameters before the analyzer runs, so values from an earlier
			// trace do not carry over.
			Parameters.initParameters();
			this.versionName = versionName;
			this.fileName = fileName;
			progressDialog=new ProgressDialog();
            Dimension dlgSize = progressDialog.getPreferredSize();
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();        
            if (dlgSize.height > screenSize.height)
                dlgSize.height = screenSize.height;
            if (dlgSize.width > screenSize.width)
                dlgSize.width = screenSize.width;
            // Centered across the screen but placed at one third of the free height; for a
            // 1080-pixel screen and a 300-pixel dialog that is y = 260.
            progressDialog.setLocation((screenSize.width - dlgSize.width)/2, (screenSize.height - dlgSize.height)/3);
            progressDialog.setModalityType(Dialog.ModalityType.MODELESS);
            progressDialog.pack();
		}
		
        public Void doInBackground() 
        {
            setProgress(0);

            // the dialogs and labels are changed on the event dispatch thread only
            SwingUtilities.invokeLater(() -> {
            	progressDialog.appendAdvancedArea("Trace analysis started... \n");
            	progressDialog.setVisible(true);
            });
            
			Class<?> c = null;
			Object o;
			
			JarClassLoader jarLoader = new JarClassLoader(versionName);
	        String activeTask;
	        
	        try
 			{
 				// For example, a versionName of "v1.jar" loads the class "v1.ScenarioAnalyzer"
 				// from that jar.
 				c = jarLoader.loadClass(versionName.replace(".jar", "") + ".ScenarioAnalyzer", true);
 				o = c.newInstance();
 				
 				if(o instanceof MainAnalyzer)
			    {
					SwingUtilities.invokeLater(() -> versionLabel.setText(""));
					sa = (MainAnalyzer)o;
					// The file name must be set before start(), since start() begins the analysis.
					sa.setFileName(fileName);
					sa.start();
			        
			        // The first task name is read once and captured by the lambdas below, so it is
			        // the value each later poll is compared against.
			        activeTask = sa.getActiveTask();
		            SwingUtilities.invokeLater(() -> progressDialog.setProgressLabel(activeTask));
		            
			        // while SCENARIO is not ready with the analysis, some tracer messages can be shown in the background
			        while(!sa.getActiveTask().equals("Done!"))
			        {
			        	try
			        	{
			        		// Polls every 50 ms; each round reads the task name, the tracer output
			        		// and the percentage on this thread and passes only those values to
			        		// the event dispatch thread.
			        		Thread.sleep(50);
			        		final String task = sa.getActiveTask();
			        		final String output = Tracer.getOutput();
			        		final int percentDone = sa.getPercentDone();
			        		SwingUtilities.invokeLater(() -> {
				        		if(!activeTask.equals(task)) 
				        		{
				                    // if the active task has changed in the meantime, the label must be updated
				                    progressDialog.setProgressLabel(task);
				                }
				                progressDialog.appendAdvancedArea(output);
				                progressDialog.setProgress(percentDone);   
			        		});
			        	}
			        	catch(InterruptedException ex)
			        	{
			        	}
			        	
			        }
			        // A non-zero result is treated as a failed analysis, and done() shows the
			        // warning.
			        if(sa.getAnalysisResult() != 0)
			        {
						sa = null;
					}
			    }
			}
		    catch (ClassNotFoundException e)
		    {
				// Every failure path, including the two below and a loaded class that is not a
				// MainAnalyzer, leaves sa null, so done() shows the warning.
				sa = null;
		        SwingUtilities.invokeLater(() -> progressDialog.appendAdvancedArea(e.getMessage() +"\n"));		        
				
			} catch (InstantiationException e){
		    	SwingUtilities.invokeLater(() -> progressDialog.appendAdvancedArea(e.getMessage() + "\n"));
			} catch (IllegalAccessException e){
				SwingUtilities.invokeLater(() -> progressDialog.appendAdvancedArea(e.getMessage() + "\n"));
			}
					
            return null;
        }
        public void done() 
        {
        	// done() runs on the event dispatch thread, so the cursor, cards and labels are
        	// changed directly here.
        	MainFrame.this.setCursor(null); //turn off the wait cursor 
        	if(sa == null)
        	{
        		showGeneralDialog(DLG_WARNING_TYPE, DLG_TRACE_NOT_ANALYZED);
        	}
        	else
        	{        	
	        	if(sa.getPrintableCalls().size() > 0)
		        {
		        	// The old table card is removed only when there are calls to show, so an empty
		        	// result keeps the previous table on screen.
		        	if(mainPanel.getComponentCount() > 1)
		        	{
		        		mainPanel.remove(1);
		        	}
		        	// The analyzer's call list becomes the current trace, and its internal calls
		        	// are rewritten in place, so their originator and destination are replaced by
		        	// the mapped numbers.
		        	calls = sa.getPrintableCalls();
		        	
		        	for(int i = 0; i < calls.size(); i++)
        			{
        				Call currentCall = calls.get(i);
        				
        				if(currentCall.getDirection().equals("Internal"))
			            {
				            String origNumber = Parameters.getNumberForTask(Integer.parseInt(currentCall.getOriginator().substring(6)));
				            currentCall.setOriginator(origNumber);
				            
				            String destNumber = Parameters.getNumberForTask(Integer.parseInt(currentCall.getDestination().substring(6)));
				            currentCall.setDestination(destNumber);
			            }
        			}
		        	
		        	tablePanel = new TablePanel(calls);
		        	mainPanel.add(tablePanel, "Table Panel");
		        	showCard("Table Panel");
		            statusLabel.setText(fileName);
		        }
	        	else
	        	{
		            showGeneralDialog(DLG_INFO_TYPE, DLG_NO_CALLS_FOUND);
		            statusLabel.setText("No trace selected");
	        	}
	        	// The closing text is added only after a run that produced a result; the remaining
	        	// tracer output is appended in every case.
	        	progressDialog.appendAdvancedArea("...trace analysis ended.");	        	
	        	sa = null;
        	}
        	emptyLabel.setText("Import a trace to analyze!");
            progressDialog.appendAdvancedArea(Tracer.getOutput());
            // Shows whatever version Parameters holds now, which is empty after a failed load
            // because the constructor reset Parameters.
            versionLabel.setText(Parameters.getVersion());
        }
   }
	
	/**
	 * A TransferHandler class which is to implement the drag and drop functionality.
	 */
	private class MyFileTransferHandler extends TransferHandler
	{
		private static final long serialVersionUID = 1L;
		
	    /**
	     * Accepts a drop when any offered flavor is a file list; flavors[0] is read only for the
	     * rejection message.
	     */
	    public boolean canImport(JComponent comp, DataFlavor flavors[])
	    {
	      if (flavors.length == 0)
	      {
	        return false;
	      }
	      DataFlavor flavor = flavors[0];
	      // A file manager offers the file list among other flavors.
	      if (Arrays.asList(flavors).contains(DataFlavor.javaFileListFlavor))
	      {
	        return true;
	      }
	      else
	      {
	        System.err.println("canImport: Rejected Flavor: " + flavor);
	        return false;
	      }
	    }
	  
	    public boolean importData(JComponent comp, Transferable t)
	    {
	      // The flavors are checked again at drop time, because the data offered then may differ
	      // from what canImport saw.
	      DataFlavor flavors[] = t.getTransferDataFlavors();

	      if (flavors.length == 0)
	      {
	        return false;
	      }
	   
	      try 
	      {
	        if (!Arrays.asList(flavors).contains(DataFlavor.javaFileListFlavor))
	        {
	          return false;
	        }
	        List<File> files = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
	        // Only one file per drop is accepted; dropping several shows an error and imports
	        // none.
	        if(files.size() > 1)
	        {
	        	showGeneralDialog(DLG_ERROR_TYPE, DLG_TOO_MANY_FILES);
	        	return false;
	        }
	        File file = files.get(0);
	        // The canonical path is used both for the extension check and as the name passed on to
	        // the import.
	        String path = file.getCanonicalPath();
	        if(!path.endsWith(".trc") && !path.endsWith(".log"))
	        {
	        	showGeneralDialog(DLG_ERROR_TYPE, DLG_WRONG_TRACE_FILE_TYPE);
	        	return false;
	        }
	        
	        // From here a drop follows the same path as the import menu item, starting with the
	        // version dialog.
	        dropNewTable(path);
	        return true;
	      }
	      catch (IOException ex) 
	      {
	        showGeneralDialog(DLG_ERROR_TYPE, DLG_ERROR_WHILE_IMPORTING);
	      }
	      catch (UnsupportedFlavorException ufe) 
	      {
	        showGeneralDialog(DLG_ERROR_TYPE, DLG_ERROR_WHILE_IMPORTING);
	      }
	      // Reached after an I/O or flavor error, once the error dialog has been shown.
	      return false;
	    }
	 }
}
