package com;

/**
 * Constants used by all classes.
 */


public interface Definitions {
	
	
	// Analysis constants
	int MASC_HIGH_BYTE = 0xFF00;
	int MASC_LOW_BYTE = 0x00FF;
	
	// Generic constants
	int ANALYSIS_OK = 0;
	
	// System types
	int UNKNOWN_SYSTEM = 0;
	int SAPP_SYSTEM = 1;
	int COM_SYSTEM = 2;
	int APOLLO_SYSTEM = 3;
	int HOOEE_SYSTEM = 4;
	
	int MAX_APOLLO_TLN_PORT = 395;
	int MAX_SAPP_TLN_PORT = 499;
	int MAX_COM_TLN_PORT = 499;
	int MAX_HOOEE_TLN_PORT = 97;
	
	// Online commands: header ID 'O', type 'A' (activate) or 'D' (deactivate), length 0 low byte first
	String ONLINE_ACTIVATE_COMM = "OA\0\0";
	String ONLINE_DEACTIVATE_COMM = "OD\0\0";
}
