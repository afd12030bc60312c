package com;

import java.io.Serializable;

/**
 * Store one call found in a trace. Times are relative trace times as Parameters.getDate takes them;
 * an end time of 0 means that the call has not ended.
 * 
 */


public class Call implements Serializable {

	
	// Generated serial ID
	private static final long serialVersionUID = 1L;
	
	// Time parameters
	private long startTime = 0;
	private long endTime = 0;
	
	// "Incoming", "Outgoing" or "Internal"
	private String direction = "";
	
	// Numbers of the parties
	private String originator = "";
	private String destination = "";
	
	
	public Call(long startTime, String direction, String originator, String destination) {
		
		this.startTime = startTime;
		this.direction = direction;
		setOriginator(originator);
		setDestination(destination);
	}
	
	
	public long getStartTime() {
		return startTime;
	}
	
	
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	
	
	public long getEndTime() {
		return endTime;
	}
	
	
	public String getDirection() {
		return direction;
	}
	
	
	public void setOriginator(String originator) {
		this.originator = originator;
	}
	
	
	public String getOriginator() {
		return originator;
	}
	
	
	public void setDestination(String destination) {
		this.destination = destination;
	}
	
	
	public String getDestination() {
		return destination;
	}
}
