package main;

import gui.MainFrame;

/**
 * Starts the Scenario Analyzer. The first argument, if any, is a trace file that is imported at
 * once.
 */
public class Main
{
	public static void main(String[] args)
	{
		MainFrame frame = new MainFrame(args.length > 0 ? args[0] : "");
		frame.setSize(800, 600);
		frame.setVisible(true);
	}
}
