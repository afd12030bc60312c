package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Plays the user of the windows that the tests open: waits for a window to show, then acts on it
 * on the event thread, so that the test thread may block in a modal dialog meanwhile.
 */
final class Windows
{
	/** Each wait has its own thread, so that one step may wait for another. */
	static <T> CompletableFuture<T> when(Predicate<Window> match, Function<Window, T> step)
	{
		return CompletableFuture.supplyAsync(() -> {
			final long end = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < end)
			{
				for (Window window : Window.getWindows())
				{
					if (window.isShowing() && match.test(window))
					{
						final AtomicReference<T> result = new AtomicReference<T>();
						try
						{
							SwingUtilities.invokeAndWait(() -> result.set(step.apply(window)));
						}
						catch (Exception e)
						{
							throw new IllegalStateException(e);
						}
						return result.get();
					}
				}
				pause(50);
			}
			throw new AssertionError("no window shown");
		}, task -> new Thread(task).start());
	}

	/** The text of the next message dialog, which is then closed. */
	static CompletableFuture<String> message()
	{
		return when(w -> w instanceof GeneralDialog, w -> {
			final String text = find(w, JLabel.class, l -> l.getText() != null && l.getText().length() > 0).getText();
			w.dispose();
			return text;
		});
	}

	/** Picks this file in the next file chooser. */
	static CompletableFuture<Void> choose(File file)
	{
		return when(w -> find(w, JFileChooser.class, c -> true) != null, w -> {
			final JFileChooser chooser = find(w, JFileChooser.class, c -> true);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
	}

	/** The first visible component of this type under the container that matches. */
	static <T extends Component> T find(Container container, Class<T> type, Predicate<T> match)
	{
		for (Component c : container.getComponents())
		{
			if (!c.isVisible())
				continue;
			if (type.isInstance(c) && match.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container)
			{
				final T found = find((Container)c, type, match);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e) {}
	}

	/**
	 * Closes all windows on the event thread. A dispose called from another thread waits for an
	 * event that the window's own removal may drop, and then never returns.
	 */
	static void disposeAll() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}
}
