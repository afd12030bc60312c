/*
 * Drives the main window as a user would, through menu clicks, file choosers, drag and drop and a
 * local trace port, and checks what it shows, writes or reports. Each test first registers a
 * Windows wait for the dialog it expects and only then starts the step that shows it, because the
 * step can block while the dialog is open. Steps run on the event thread through open and choose.
 * The @AfterEach method disposes all windows and resets the RepaintManager so that no test's frame
 * or repaint hook carries into the next.
 */
package gui;

import static gui.Windows.find;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the main window, done as a user does them. Runs in the folder that holds h3kv8.jar.
 */
@Timeout(value = 60, threadMode = ThreadMode.SEPARATE_THREAD)
class MainFrameTest
{
	/**
	 * Records in the LineAnalyzer format: VERSION, TIME (a relative time and the clock time it
	 * stands for), TASK (task and number), then message lines of relative time, task and hex
	 * octets. The expected rows place relative 1500 five seconds after the TIME record's 1000 and
	 * 3500 twenty-five seconds after it, so 100 relative units make a second.
	 */
	static final String[] EXAMPLE = {
		"VERSION V8.P1.04",
		"TIME 1000 2026-12-17 09:30:00",
		"TASK 12 4711",
		"TASK 13 4712",
		"TASK 14 4713",
		"1500 12 08 01 01 05 70 05 81 34 37 31 32",
		"1900 13 08 01 81 07",
		"2000 600 08 02 00 05 05 6C 06 01 81 30 38 39 31 70 05 81 34 37 31 33",
		"3500 12 08 01 01 45 08 02 80 90",
		"3600 12 08 01 81 5A" };
	/**
	 * Row 2 is Incoming, which LineAnalyzer gives when the task is above Parameters.getMaxTLNPort;
	 * its end cell is empty because the call's end time stayed 0, meaning not ended.
	 */
	static final List<String> EXAMPLE_ROWS = List.of(
		"1|2026-12-17 09:30:05|Internal|4711|4712|2026-12-17 09:30:25",
		"2|2026-12-17 09:30:10|Incoming|0891|4713|");

	@TempDir
	Path dir;
	MainFrame frame;

	@AfterEach
	void closeWindows() throws Exception
	{
		// Drops any manager set by changedOffTheEventThread so later tests repaint normally.
		RepaintManager.setCurrentManager(null);
		Windows.disposeAll();
	}

	@Test
	void importShowsTheCallsOfTheTrace() throws Exception
	{
		assertEquals(EXAMPLE_ROWS, rows(importTrace("example.trc", EXAMPLE)));
	}

	@Test
	void importSaysWhatItCannotShow() throws Exception
	{
		CompletableFuture<String> message = Windows.message();
		open(write("example.txt", EXAMPLE).getPath());
		assertEquals("Only trace (.trc and .log) files are accepted.", message.get(20, TimeUnit.SECONDS));

		message = Windows.message();
		// The trace has a VERSION record but no message that opens a call, so the analysis ends
		// with zero calls.
		importTrace("nosetup.trc", "VERSION V8.P1.04", "1900 13 08 01 81 07");
		assertEquals("No calls found in the trace!", message.get(20, TimeUnit.SECONDS));

		message = Windows.message();
		// No lines are given, so importTrace points at a file that was never written.
		importTrace("missing.trc");
		assertEquals("Trace file could not be analyzed!", message.get(20, TimeUnit.SECONDS));
	}

	@Test
	void savedCallsOpenAgain() throws Exception
	{
		// rows is called for its wait: saving before the table shows could find no calls.
		rows(importTrace("example.trc", EXAMPLE));
		// The name has no extension; the open below expects calls.ctr, so saving adds .ctr.
		CompletableFuture<Void> chosen = Windows.choose(dir.resolve("calls").toFile());
		choose("Save file");
		chosen.get(20, TimeUnit.SECONDS);

		// A new frame starts with no calls, so the rows checked below can only come from the saved
		// file.
		open("");
		chosen = Windows.choose(dir.resolve("calls.ctr").toFile());
		choose("Open file");
		chosen.get(20, TimeUnit.SECONDS);
		assertEquals(EXAMPLE_ROWS, rows(frame));
	}

	@Test
	void exportWritesOneLineACall() throws Exception
	{
		rows(importTrace("example.trc", EXAMPLE));
		// Six stale lines are written first; the exactly-two-line result shows export replaces the
		// file rather than appending, and the chosen name "calls" gains .csv.
		Files.write(dir.resolve("calls.csv"), Collections.nCopies(6, "2026-12-16 08:00:00;Internal;4711;4712;2026-12-16 08:00:02"));
		CompletableFuture<Void> chosen = Windows.choose(dir.resolve("calls").toFile());
		choose("Export to CSV");
		chosen.get(20, TimeUnit.SECONDS);
		// An empty end time is exported as a single space, not as nothing.
		assertEquals(List.of("2026-12-17 09:30:05;Internal;4711;4712;2026-12-17 09:30:25", "2026-12-17 09:30:10;Incoming;0891;4713; "),
					Files.readAllLines(dir.resolve("calls.csv")));

		final CompletableFuture<String> message = Windows.message();
		// The folder "missing" does not exist, so writing fails and the message must start with
		// "Export failed: ".
		Windows.choose(dir.resolve("missing/calls").toFile());
		choose("Export to CSV");
		assertTrue(message.get(20, TimeUnit.SECONDS).startsWith("Export failed: "));
	}

	@Test
	void aTraceDroppedFromAFileManagerIsImported() throws Exception
	{
		open("");
		final List<File> files = List.of(write("example.trc", EXAMPLE));
		// A file manager offers the files in more than one flavor
		final Transferable dragged = new Transferable() {
			public DataFlavor[] getTransferDataFlavors()
			{
				// The string flavor comes first, so the check below shows the file list is the one
				// imported.
				return new DataFlavor[] {DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor};
			}

			public boolean isDataFlavorSupported(DataFlavor flavor)
			{
				return List.of(getTransferDataFlavors()).contains(flavor);
			}

			public Object getTransferData(DataFlavor flavor)
			{
				return flavor.equals(DataFlavor.stringFlavor) ? files.get(0).getPath() : files;
			}
		};
		final CompletableFuture<Void> system = chooseSystem();
		SwingUtilities.invokeLater(() -> {
			final JComponent target = (JComponent)frame.getContentPane();
			final TransferHandler.TransferSupport drop = new TransferHandler.TransferSupport(target, dragged);
			if (target.getTransferHandler().canImport(drop))
				target.getTransferHandler().importData(drop);
		});
		system.get(20, TimeUnit.SECONDS);
		assertEquals(EXAMPLE_ROWS, rows(frame));
	}

	@Test
	void theOnlineTraceChangesTheWindowOnTheEventThread() throws Exception
	{
		open("");
		final List<String> changed = changedOffTheEventThread();
		// Port 0 lets the system pick a free port, which is then typed into the dialog.
		try (ServerSocket tracePort = new ServerSocket(0))
		{
			final CompletableFuture<Void> started = Windows.when(w -> w instanceof OnlineDialog, w -> {
				find(w, JTextArea.class, t -> t.getText().isEmpty()).setText("127.0.0.1");
				// The empty text area takes the host, and the one holding the default port 21965
				// takes the test port.
				find(w, JTextArea.class, t -> t.getText().equals("21965")).setText(String.valueOf(tracePort.getLocalPort()));
				find(w, JComboBox.class, c -> true).setSelectedIndex(1);
				find(w, JButton.class, b -> "OK".equals(b.getText())).doClick();
				return null;
			});
			choose("Start Online");
			started.get(20, TimeUnit.SECONDS);
			try (Socket port = tracePort.accept())
			{
				assertArrayEquals(new byte[] {'O', 'A', 0, 0}, port.getInputStream().readNBytes(4));
				// Waits up to 400 pauses of 50 ms, 20 seconds, for the frame to report the
				// connection before stopping it.
				for (int i = 0; find(frame.getContentPane(), JLabel.class, l -> "Connected to 127.0.0.1".equals(l.getText())) == null && i < 400; i++)
					Windows.pause(50);
				choose("Stop Online");
				assertArrayEquals(new byte[] {'O', 'D', 0, 0}, port.getInputStream().readNBytes(4));
			}
		}
		// Any name here is a component repainted off the event thread during the online session.
		assertEquals(List.of(), changed);
	}

	@Test
	void searchFindsTheCallsWithTheNumber() throws Exception
	{
		rows(importTrace("example.trc", EXAMPLE));
		CompletableFuture<List<String>> found = Windows.when(w -> w instanceof SearchDialog, w -> {
			// "089" occurs only in the incoming call's originator 0891, so one row is expected,
			// numbered 1.
			find(w, JTextField.class, f -> true).setText("089");
			find(w, JButton.class, b -> "Search".equals(b.getText())).doClick();
			final List<String> rows = rows(find(w, JTable.class, t -> true));
			w.dispose();
			return rows;
		});
		choose("Search");
		assertEquals(List.of("1|2026-12-17 09:30:10|Incoming|0891|4713|"), found.get(20, TimeUnit.SECONDS));
	}

	@Test
	void searchTakesDigitsOnlyAndSaysWhenNothingMatches() throws Exception
	{
		open("");
		CompletableFuture<String> searched = Windows.when(w -> w instanceof SearchDialog, w -> {
			final JTextField field = find(w, JTextField.class, f -> true);
			// "a" is pressed between two digits; DigitKeyAdapter keeps the text from before the
			// key and restores it on release, so the field holds "47".
			type(field, KeyEvent.VK_4, '4');
			type(field, KeyEvent.VK_A, 'a');
			type(field, KeyEvent.VK_7, '7');
			final String typed = field.getText();
			// The message wait starts before the click so that its thread is already polling when
			// the dialog shows.
			final CompletableFuture<String> message = Windows.message();
			find(w, JButton.class, b -> "Search".equals(b.getText())).doClick();
			w.dispose();
			return typed + " " + message.join();
		});
		choose("Search");
		assertEquals("47 No calls found matching the criteria.", searched.get(20, TimeUnit.SECONDS));
	}

	@Test
	void saveExportAndOpenSayWhatIsWrong() throws Exception
	{
		open("");
		CompletableFuture<String> message = Windows.message();
		choose("Save file");
		assertEquals("There are no calls to save!", message.get(20, TimeUnit.SECONDS));

		message = Windows.message();
		choose("Export to CSV");
		assertEquals("There are no calls to export!", message.get(20, TimeUnit.SECONDS));

		message = Windows.message();
		Windows.choose(write("calls.trc"));
		choose("Open file");
		assertEquals("Only call trace files (.ctr) can be opened.", message.get(20, TimeUnit.SECONDS));
	}

	@Test
	void aboutOpensAndCloses() throws Exception
	{
		open("");
		CompletableFuture<Boolean> closed = Windows.when(w -> w instanceof AboutDialog, w -> {
			// The About dialog is searched for its first button, which must close it, so
			// isDisplayable is false.
			find(w, JButton.class, b -> true).doClick();
			return w.isDisplayable();
		});
		choose("About");
		assertEquals(false, closed.get(20, TimeUnit.SECONDS));
	}

	/** Imports the trace file with the system H3K_V8.JAR and waits for the analysis to end. */
	private MainFrame importTrace(String name, String... lines) throws Exception
	{
		final File trace = lines.length > 0 ? write(name, lines) : dir.resolve(name).toFile();
		// Registered before open, since opening a trace shows the system chooser from inside the
		// MainFrame constructor.
		final CompletableFuture<Void> system = chooseSystem();
		open(trace.getPath());
		system.get(20, TimeUnit.SECONDS);
		return frame;
	}

	/** Chooses the system H3K_V8.JAR in the next system chooser. */
	private static CompletableFuture<Void> chooseSystem()
	{
		return Windows.when(w -> w instanceof VersionDialog, w -> {
			final JList<?> list = find(w, JList.class, l -> true);
			// The list must offer H3K_V8.JAR first; the test runs in the folder that holds that
			// jar.
			assertEquals("H3K_V8.JAR", list.getModel().getElementAt(0));
			list.setSelectedIndex(0);
			find(w, JButton.class, b -> "OK".equals(b.getText())).doClick();
			return null;
		});
	}

	/** From now on, the components that are repainted off the event thread, as Swing allows none. */
	private static List<String> changedOffTheEventThread()
	{
		final List<String> changed = Collections.synchronizedList(new ArrayList<String>());
		RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
			{
				// Records the component class name, then still passes the region on so painting is
				// unchanged.
				if (!SwingUtilities.isEventDispatchThread())
					changed.add(c.getClass().getName());
				super.addDirtyRegion(c, x, y, w, h);
			}
		});
		return changed;
	}

	private File write(String name, String... lines) throws Exception
	{
		return Files.write(dir.resolve(name), List.of(lines)).toFile();
	}

	/**
	 * Starts the main window on the event thread, as the user's clicks run there. A modal dialog
	 * shown from another thread may wait forever if it is closed at once.
	 */
	private void open(String fileName) throws Exception
	{
		// invokeAndWait returns only once the constructor and any dialog it shows there are done.
		SwingUtilities.invokeAndWait(() -> frame = new MainFrame(fileName));
	}

	/** Chooses the menu item on the event thread and waits until its dialogs are closed. */
	private void choose(String item) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			// Every item with the text is clicked, in every menu of the bar.
			for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++)
			{
				final JMenu menu = frame.getJMenuBar().getMenu(m);
				for (int i = 0; i < menu.getItemCount(); i++)
				{
					// getItem gives null for a separator, hence the check before getText.
					if (menu.getItem(i) != null && menu.getItem(i).getText().equals(item))
						menu.getItem(i).doClick(0);
				}
			}
		});
	}

	/** The rows of the table that the frame shows, once it shows one. */
	private static List<String> rows(MainFrame frame)
	{
		JTable table;
		// The analysis fills the table later, so this polls up to 400 times 50 ms for it to
		// appear.
		for (int i = 0; (table = find(frame.getContentPane(), JTable.class, t -> true)) == null && i < 400; i++)
			Windows.pause(50);
		return rows(table);
	}

	private static List<String> rows(JTable table)
	{
		final List<String> rows = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
		{
			final List<String> cells = new ArrayList<String>();
			for (int col = 0; col < table.getColumnCount(); col++)
				cells.add(String.valueOf(table.getValueAt(row, col)));
			rows.add(String.join("|", cells));
		}
		return rows;
	}

	private static void type(JTextField field, int keyCode, char keyChar)
	{
		final long when = System.currentTimeMillis();
		// Pressed, typed and released are sent in order, as a real keystroke sends them, since
		// DigitKeyAdapter acts on pressed and released.
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, when, 0, keyCode, keyChar));
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, keyChar));
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, when, 0, keyCode, keyChar));
	}
}
