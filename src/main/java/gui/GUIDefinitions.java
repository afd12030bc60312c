/*
 * Adds GUI constants to the shared ones: dialog type ints that GeneralDialog uses to pick its
 * icon, and short message codes that GeneralDialog maps to fixed texts, so every new code needs a
 * matching case there.
 */
package gui;

import com.Definitions;

public interface GUIDefinitions extends Definitions {

	// Dialog types
	int DLG_ERROR_TYPE =	0;
	int	DLG_WARNING_TYPE = 	1;
	int	DLG_INFO_TYPE = 2;
	
	// Dialog messages
	short DLG_WRONG_TRACE_FILE_TYPE = 0;
	short DLG_TOO_MANY_FILES = 1;
	short DLG_ERROR_WHILE_IMPORTING = 2;
	short DLG_NO_CALLS_FOUND = 3;
	short DLG_TRACE_NOT_ANALYZED = 4;
	short DLG_NO_MATCH_FOUND = 5;
	short DLG_NO_CALLS_TO_EXPORT = 6;
	short DLG_WRONG_CALL_FILE_TYPE = 7;
	short DLG_NO_CALLS_TO_SAVE = 8;
}
