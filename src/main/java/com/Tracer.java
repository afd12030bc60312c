package com;

/**
 * Saves the traces taken by Analyzers in the format suitable for
 * the scenario editor.
 * 
 */


public class Tracer {
	
	
	// Output data in the format suitable for the scenario editor
	private static StringBuffer output = new StringBuffer();
	
	
	// Append data to output data
	
	private static synchronized void appendOutput(String text, boolean clear) {
		
		if (clear == true)
			
			output.delete(0, output.toString().length());
			
		else
			
			output.append(text);
	}
	
	public static synchronized void appendOutput(String text) {
		
		appendOutput(text, false);
	}
	
	
	// Retrieve output data in safe way
	
	public static synchronized String getOutput() {
				
		String result = output.toString();
		
		// Clear the buffer
		appendOutput("", true);
		
		return result;
	}
}
