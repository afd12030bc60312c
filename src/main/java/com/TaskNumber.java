package com;

import java.io.Serializable;

/**
 * Store a relation between a task and its number.
 *
 */


public class TaskNumber implements Serializable {

	
	// Generated serial ID
	private static final long serialVersionUID = 1L;

	// Relation between number and task
	private String number = "";
	private int task = 0;
	
	
	public TaskNumber(String number, String task) {
		
		setNumber(number);
		setTask(Integer.parseInt(task));
	}
	
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	
	public String getNumber() {
		return number;
	}
	
	public void setTask(int task) {
		this.task = task;
	}
	
	
	public int getTask() {
		return task;
	}
}
