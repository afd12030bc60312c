/*
 * Holds the analysis-wide state in static fields: the real/relative time pair, the trace version,
 * the system type with its maximum TLN port, the task-to-number list and the online flags.
 * initParameters resets all of it, and setParameters restores it from a SaveableParam, which
 * carries the same values except the online ones, which are always cleared. setVersion derives the
 * system type and port limit from the version text. getDate and calculateRealTime convert relative
 * times through the stored pair, so setVersion and setTimeRelation must run before any conversion
 * gives a meaningful result.
 */
package com;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Store general parameters which need to be set in analyzing and/or saving/importing methods. 
 * 
 */


public class Parameters implements Definitions, Serializable {
	
	
	// Generated serial ID
	private static final long serialVersionUID = 1L;
	
	// Time parameters
	private static long relativeTime = 0; 
	/**
	 * A value of 0 means no reference has been set yet, and getDate then returns an empty string
	 * for systems other than Apollo.
	 */
	private static long realTime = 0;
	
	// Trace version
	private static String version = "";
	
	// System type
	private static int systemType = UNKNOWN_SYSTEM;
	/**
	 * Defaults to the SAPP limit even while the system type is still unknown; initParameters
	 * restores this same default.
	 */
	private static int maxTLNPort = MAX_SAPP_TLN_PORT;
	
	// Task and number associations
	private static ArrayList<TaskNumber> taskNum = new ArrayList<TaskNumber>();
	
	// Online state
	private static boolean onlineActive = false;
	private static boolean onlinePaused = false;
	/**
	 * Holds the array reference passed to saveOnlineAcknowledge, so later changes the caller makes
	 * to that array show up here too.
	 */
	private static byte [] onlineAcknowledge = null;
	
	
	public static void initParameters() {
		
		relativeTime = 0;
		realTime = 0;
		version = "";
		systemType = UNKNOWN_SYSTEM;
		maxTLNPort = MAX_SAPP_TLN_PORT;
		onlineActive = false;
		onlinePaused = false;
		
		// Empties the list in place rather than replacing it, so a list obtained earlier from
		// getTaskNum is emptied as well.
		while (taskNum.size() > 0) {
			taskNum.remove(0);
		}
		
		onlineAcknowledge = null;
	}
		
	
	public static void setParameters(SaveableParam parameters) {
		
		relativeTime = parameters.getRelativeTime();
		realTime = parameters.getRealTime();
		version = parameters.getVersion();
		systemType = parameters.getSystemType();
		maxTLNPort = parameters.getMaxTLNPort();
		// Shares the list with the SaveableParam instead of copying it, so later addTaskNumber
		// calls also change the restored object's list.
		taskNum = parameters.getTaskNum();
		// Online state is not part of the saved data, so a restored trace always starts offline
		// and not paused.
		onlineActive = false;
		onlinePaused = false;
		onlineAcknowledge = null;
	}
	
	
	// ONLINE METHODS
	
	public static void saveOnlineAcknowledge(byte[] onlineAcknowledge) {
		Parameters.onlineAcknowledge = onlineAcknowledge;
	}
	
	
	// TIME METHODS
	
	public static long getRelativeTime() {
		return relativeTime;
	}
	
	
	public static long getRealTime() {
		return realTime;
	}
	
	
	public static byte [] getOnlineAcknowledge() {
		return onlineAcknowledge;
	}
	
	
	public static void setTimeRelation(long realTime, long relativeTime) {
			
		Parameters.realTime = realTime;
		Parameters.relativeTime = relativeTime;
	}
	

	public static String getDate(long relativeTime) {
		
		String output = "";
			
		// For Apollo the relative time is already epoch milliseconds and is formatted as given,
		// without using the reference pair.
		if (systemType == APOLLO_SYSTEM) {
				
			Calendar c = GregorianCalendar.getInstance();
			c.setTimeInMillis(relativeTime);
			SimpleDateFormat date_format = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			output = date_format.format(c.getTime());
		}
		else if (realTime != 0) {
				
			// Each relative unit counts as 10 ms back from the reference, e.g. realTime 1,000,000,
			// reference 500 and query 480 give 1,000,000 − 10·20 = 999,800.
			long millis = realTime - 10*(Parameters.relativeTime-relativeTime);
				
			Calendar c = GregorianCalendar.getInstance();
			c.setTimeInMillis(millis);
			SimpleDateFormat date_format = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			output = date_format.format(c.getTime());
		}
		
		// Stays empty for non-Apollo systems until a nonzero real time has been set.
		return output;
	}
	
	
	public static long calculateRealTime(long relativeTime) {
		
		// Uses the same formula as getDate but does not check for a zero reference, so without one
		// it returns −10 times the distance to the stored relative time.
		if (systemType == APOLLO_SYSTEM)
			
			return relativeTime;
			
		else
			
			return realTime - 10*(Parameters.relativeTime-relativeTime);
	}
	
	
    // VERSION METHODS

	public static void setVersion(String version) {
	
		Parameters.version = version;
		
		// A leading '8' means Apollo; otherwise the fourth character picks the type. A version
		// shorter than four characters that does not start with '8' throws
		// StringIndexOutOfBoundsException. Any other fourth character stores the version but
		// leaves the type and port limit unchanged.
		if (version.startsWith("8")) {
			
			systemType = APOLLO_SYSTEM;
			maxTLNPort = MAX_APOLLO_TLN_PORT;
		}
		else if (version.charAt(3) == 'P'){

			systemType = SAPP_SYSTEM;
			maxTLNPort = MAX_SAPP_TLN_PORT;
		}
		else if (version.charAt(3) == 'S') {
			systemType = COM_SYSTEM;
			maxTLNPort = MAX_COM_TLN_PORT;
		}
		else if (version.charAt(3) == 'Y') {
			systemType = HOOEE_SYSTEM;
			maxTLNPort = MAX_HOOEE_TLN_PORT;
		}
	}	
	
	
	public static String getVersion() {
		return version;
	}
	
	
	/**
	 * Does not touch maxTLNPort, so callers that set the type directly must also call
	 * setMaxTLNPort.
	 */
	public static void setSystemType(int systemType) {
		Parameters.systemType = systemType;
	}
	
	
	public static int getSystemType() {
		return systemType;
	}
	
	
	public static int getMaxTLNPort() {
		return maxTLNPort;
	}
	
	
	public static void setMaxTLNPort(int maxTLNPort) {
		Parameters.maxTLNPort = maxTLNPort;
	}
	
	
	// TASK AND NUMBER METHODS

	public static void addTaskNumber(TaskNumber tn) {

		taskNum.add(tn);
	}
	
	
	/**
	 * Returns the live list, not a copy.
	 */
	public static ArrayList<TaskNumber> getTaskNum() {
		return taskNum;
	}
	
	
	public static String getNumberForTask(int task) {
		
		// Falls back to "Task: " plus the number when there is no association; with duplicate
		// tasks, the first entry in the list wins.
		String result = "Task: " + task;
		
		// Retrieve the number for the task
		for (int i = 0; i < taskNum.size(); i++) {
		
			if (taskNum.get(i).getTask() == task) {
				result = taskNum.get(i).getNumber();
				break;
			}
		}
		
		return result;
	}
	

	// ONLINE METHODS
	
	public static void setOnlineActive(boolean onlineActive) {
		Parameters.onlineActive = onlineActive;
	}
	
	
	public static boolean isOnlineActive() {
		return onlineActive;
	}
	
	
	public static void setOnlinePaused(boolean onlinePaused) {
		Parameters.onlinePaused = onlinePaused;
	}
	
	
	public static boolean isOnlinePaused() {
		return onlinePaused;
	}
}
