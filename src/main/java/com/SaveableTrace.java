package com;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Store traces which were taken during the analysis and need to be saved/imported.
 * 
 */


public class SaveableTrace implements Serializable {
	
	// Generated serial ID
	private static final long serialVersionUID = 1L;
	
	// Data to save
	private SaveableParam parameters = null;
	private LinkedList<Call> calls = null;
	
	
	public SaveableTrace(SaveableParam parameters, LinkedList<Call> calls) {
	
		this.parameters = parameters;
		this.calls = calls;
	}
	
	
	public SaveableParam getParameters() {			
		return parameters;		
	}
	
	
	public LinkedList<Call> getCalls() {		
		return calls;	
	}
}
