/*
 * Serializable snapshot of the values Parameters keeps between sessions, covering time pair,
 * version, system type, port limit and task list, but no online state. The constructor fills every
 * field through the setters, and Parameters.setParameters reads them back through the getters when
 * a saved trace is imported.
 */
package com;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Store parameters which were taken during the analysis and need to be saved/imported.
 * 
 */


public class SaveableParam implements Serializable, Definitions {

	
	// Generated serial ID
	private static final long serialVersionUID = 1L;
	
	// Time parameters
	private long relativeTime = 0; 
	private long realTime = 0;
	
	// Trace version
	private String version = "";
	
	// System type
	private int systemType = UNKNOWN_SYSTEM;
	/**
	 * Same default as in Parameters, and overwritten by the constructor in every case.
	 */
	private int maxTLNPort = MAX_SAPP_TLN_PORT;
	
	// Task and number associations
	private ArrayList<TaskNumber> taskNum = new ArrayList<TaskNumber>();
	
	
	public SaveableParam(long relativeTime, long realTime, String version, 
						 int systemType, int maxTLNPort, ArrayList<TaskNumber> taskNum) {
		
		setRelativeTime(relativeTime);
		setRealTime(realTime);
		setVersion(version);
		setSystemType(systemType);
		setMaxTLNPort(maxTLNPort);
		// Keeps the given list reference, so if it is the live list from Parameters, later
		// additions there also change this snapshot.
		setTaskNum(taskNum);
	}
	
	
	// TIME METHODS
	
	public void setRelativeTime(long relativeTime) {
		this.relativeTime = relativeTime;
	}
	
	
	public long getRelativeTime() {
		return relativeTime;
	}
	
	
	public void setRealTime(long realTime) {
		this.realTime = realTime;
	}
	
	
	public long getRealTime() {
		return realTime;
	}
	
	
    // VERSION METHODS

	public void setVersion(String version) {	
		this.version = version;
	}
	
	
	public String getVersion() {
		return version;
	}
	
	
	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}
	
	
	public int getSystemType() {
		return systemType;
	}
	
	
	public void setMaxTLNPort(int maxTLNPort) {
		this.maxTLNPort = maxTLNPort;
	}
	
	
	public int getMaxTLNPort() {
		return maxTLNPort;
	}

	
	// TASK AND NUMBER METHODS

	public void setTaskNum(ArrayList<TaskNumber> taskNum) {	
		this.taskNum = taskNum;
	}
	
	
	public ArrayList<TaskNumber> getTaskNum() {
		return taskNum;
	}
}
