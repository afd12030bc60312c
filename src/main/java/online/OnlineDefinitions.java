/*
 * Constants for the online trace protocol: the header ID byte, message type codes, positions of
 * header fields and payload, and buffer sizes.
 */
package online;

import com.Definitions;

public interface OnlineDefinitions extends Definitions
{	
	short ONLINE_HEADER_ID			= 0x4F;	//79
	
	short ONLINE_ACTIVATE			= 0x41;	//65
	short ONLINE_DEACTIVATE			= 0x44;	//68
	short ONLINE_SHORT_TRACE_DATA	= 0x53; //83
	short ONLINE_LONG_TRACE_DATA	= 0x4C;	//76
	short ONLINE_TRACE_DATA			= 0x4E;	//78
	short ONLINE_ACKNOWLEDGE		= 0x4B; //75
	
	int ONLINE_HEADER_ID_INDEX		= 0;
	int ONLINE_MESSAGE_TYPE_INDEX	= 1;
	int ONLINE_LENGTH_INDEX			= 2;
	/**
	 * The payload starts after the two-byte length at indices 2 and 3; the group field shares this
	 * first payload position.
	 */
	int ONLINE_DATA_INDEX			= 4;
	int ONLINE_GROUP_INDEX			= 4;
	
	int ONLINE_SHORT_TRACE_LENGTH	= 17;
	
	int ONLINE_BUFFER_SIZE			= 2048;
	int XTRACER_BUFFER_SIZE			= 4096;
}
