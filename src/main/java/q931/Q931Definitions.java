/*
 * Collects the numeric constants that a Q.931 message parser and checker share, and extends
 * Definitions so an implementing class such as Segment can use them unqualified. Check results
 * come first: every success name shares 0, and failures are numbered in a header range (40 to 44)
 * and an information element range (60 to 70). Header offsets and bit masks follow, then message
 * type codes and information element identifiers grouped by codeset. Arrays at the end list the
 * values of each group. Because identifier values repeat across codesets, and even inside codeset
 * 0, a value names one element only together with the codeset it was read in.
 */
package q931;

import com.Definitions;

/**
 * Implementing classes inherit every constant and array here as public static final members,
 * because interface fields are implicitly so.
 */
public interface Q931Definitions extends Definitions {
//---------- Message Check Constants    (Intermediate messages)
	
/**  semantical message check was successful */
public static final short MESSAGE_CHECK_OK				= 0;
/**
 * All six success names share the value 0, so any of them compares equal to a successful result
 * from a different check, and every failure code below is nonzero.
 */
public static final short IE_CHECK_OK           		= 0;
public static final short MESS_HEADER_OK			    = 0;
public static final short IES_CHECK_OK			    	= 0;
public static final short IE_EXISTS					    = 0;
public static final short IES_IN_MESSAGE_OK		    	= 0;
/**
 * Failure codes 40 to 44 are named for faults in the message header: protocol discriminator, call
 * reference length, message type and truncation.
 */
public static final short WRONG_PD						= 40;
public static final short WRONG_CR_LENGTH				= 41;
public static final short WRONG_MESSAGE_TYPE			= 42;
public static final short MESSAGE_NOT_COMPLETE			= 43;
public static final short MESSAGE_HEADER_INCOMPLETE		= 44;
/**
 * Codes 60 to 70 are named for faults in information elements and segments. This range does not
 * overlap the header range, so a result value alone tells which group raised it.
 */
public static final short WRONG_SHIFT_ELEMENT			= 60;
public static final short WRONG_IE_LENGTH				= 61;
public static final short IE_NOT_EXISTS					= 62;
public static final short IE_NOT_COMPLETE				= 63;
public static final short IE_LENGTH_NOT_PRESENT			= 64;
public static final short IE_CHECK_NOT_IMPLEMENTED 		= 65;
public static final short SEGMENT_NOT_COMPLETE 			= 66;
public static final short SEGMENT_NOT_CORRECT  			= 67;
/**
 * WRONG_DUPLICATE and WRONG_IE_FOR_MESSAGE are distinct values, so a caller can tell a repeated
 * element from one that does not belong in the message type at all.
 */
public static final short WRONG_DUPLICATE      			= 68;
public static final short WRONG_IE_FOR_MESSAGE 			= 69;
public static final short MANDATORY_IE_MISSING 			= 70;

/**   Default class data            */
public static final short Q931_PD = 8;
public static final short MAX_MESSAGE_LENGTH            = 260;

/**
 * The minimum header is the three one-octet fields with no call reference octets. Adding the call
 * reference length gives the real header size: a length of 2 gives 3 + 2 = 5, which equals
 * MAX_MESSAGE_HEADER_LENGTH and is how Segment sizes its output.
 */
public static final short MIN_MESSAGE_HEADER_LENGTH     = 3;    // PD, CR length, MT
public static final short MAX_MESSAGE_HEADER_LENGTH     = 5;    // PD, CR length, CR, MT

/**
 * This field has no final keyword but is an interface field, so it is implicitly final like the
 * others and cannot be reassigned at run time.
 */
public static short DUMMY_CR  = 0x00;

/**   ZERO Length information element (shift, more data, ...)  */
public static final short ZERO_LENGTH_IE                = 0x00;

/**   Masc/Mask definitions ---------------------------------- 
      Q931-Rec. S.17,18
      masc to get the elements out of the messages       */
public static final short MASC_SINGLE_OCTET_IE          = 0x80;
/**
 * Bit 8 (0x80) serves three names here. Every single-octet identifier listed below (0x90 to 0xd0)
 * has it set, and every variable-length identifier (0x00 to 0x7f) has it clear, so masking an
 * identifier octet with it picks the format. For a one-octet call reference it is the bit that
 * MASC_CR_1BYTE (0x7f) leaves out.
 */
public static final short MASC_CALL_REFERENCE1          = 0x80;
public static final short SINGLE_OCTET_IE               = 0x80;

/**
 * The low nibble of a shift octet splits into bit 0x08, which both MASC_LOCKING_SHIFT and
 * NON_LOCKING_SHIFT name, and three codeset bits. For example, 0x9e gives 0x9e & 0x08 = 0x08 and
 * 0x9e & 0x07 = 6, that is codeset 6.
 */
public static final short MASC_CS0_SHIFT                = 0x90;
public static final short MASC_LOCKING_SHIFT            = 0x08;
public static final short NON_LOCKING_SHIFT             = 0x08;
/**
 * Three bits can yield only codesets 0 to 7, which is exactly the range of the CODESET constants
 * below.
 */
public static final short MASC_SHIFT_CODESET            = 0x07;



/**
 * For congestion level and repeat indicator, the value to compare is the upper nibble. For
 * example, 0xb3 & 0xf0 = 0xb0 matches CS0_CONGESTION_LEVEL, and 0xd2 & 0xf0 = 0xd0 matches
 * CS0_REPEAT_INDICATOR.
 */
public static final short MASC_CS0_CONGESTION_LEVEL       = 0xf0;
public static final short MASC_CS0_REPEAT_INDICATOR       = 0xf0;

public static final short MASC_EXTENSION_BIT              = 0x80;
/**
 * These split a call reference into its value bits and its top bit. A two-octet reference 0x8123
 * gives 0x8123 & 0x7fff = 0x0123 and 0x8123 & 0x8000 = 0x8000, and a one-octet reference 0x85
 * gives 0x85 & 0x7f = 0x05. They are int because 0x8000 (32768) exceeds the largest positive
 * short.
 */
public static final int   MASC_CR_1BYTE                   = 0x7f;
public static final int   MASC_CR_2BYTE                   = 0x7fff;
public static final int   MASC_CALL_REFERENCE2            = 0x8000;

/**   Message header byte position  -------------------------
      Q931-Rec. */
public static final short PD_BYTE                       = 0;
public static final short CR_LENGTH_BYTE                = 1;
public static final short CR1_BYTE                      = 2;
public static final short CR2_BYTE                      = 3;        // only 2 byte call reference
/**
 * Offset 3 is named both CR2_BYTE and MESSAGE_TYPE1_BYTE, and offset 4 both MESSAGE_TYPE2_BYTE and
 * IE1_BYTE, so which name applies depends on the call reference length octet at offset 1. With
 * length 1 the reference is at 2, the type at 3 and elements start at 4; with length 2 the
 * reference fills 2 and 3.
 */
public static final short MESSAGE_TYPE1_BYTE            = 3;
public static final short MESSAGE_TYPE2_BYTE            = 4;        // possible but very unusual
public static final short IE1_BYTE                      = 4;
public static final short IE2_BYTE                      = 5;        // only 2 byte call reference

/**
 * Segment reads the message type at SEGMENT_MT_BYTE and uses SEGMENT_IE_LENGTH as the count of
 * leading octets to skip before copying element data. In a segment array, offsets 0 to 3 therefore
 * precede the data, which starts at 4.
 */
public static final short SEGMENT_LAST_BYTE				= 2;		// different information element positions for segmented messages.
public static final short SEGMENT_MT_BYTE				= 3;
public static final short SEGMENT_IE_LENGTH				= 4;

/* Show Codeset 0 as default codeset
   Show one shift operation to codeset 3
   Show two shift operations to codeset 1, 6 or 7*/
public static final short CODESET_0                       = 0;
/**
 * The codeset in force selects which identifier group below applies. The same value 0x79 is
 * CS0_RESTART_INDICATOR in codeset 0 and CS7_CORNET_N_RESTART_INDICATOR in codeset 7.
 */
public static final short CODESET_1                       = 1;
public static final short CODESET_2                       = 2;     // reserved
public static final short CODESET_3                       = 3;
public static final short CODESET_4                       = 4;     // reserved
public static final short CODESET_5                       = 5;
public static final short CODESET_6                       = 6;
public static final short CODESET_7                       = 7;


/**  -------------------------- Q931 Massage types ------------------------------
 *   Q931 Specification S.31 */
public static final short ALERT                            = 0x01;
/**
 * Message type codes all lie between 0x01 and 0x7d, and several equal element identifiers; for
 * example, CONGESTION_CONTROL is 0x79 like CS0_RESTART_INDICATOR. Message types and identifiers
 * are therefore kept in separate arrays.
 */
public static final short CALL_PROCEEDING                  = 0x02;
public static final short PROGRESS                         = 0x03;
public static final short SETUP                            = 0x05;
public static final short CONNECT                          = 0x07;
public static final short SETUP_ACKNOWLEDGE                = 0x0D;
public static final short CONNECT_ACKNOWLEDGE              = 0x0F;
public static final short USER_INFORMATION                 = 0x20;
public static final short SUSPEND_REJECT                   = 0x21;
public static final short RESUME_REJECT                    = 0x22;
public static final short HOLD                             = 0x24;
public static final short SUSPEND                          = 0x25;
public static final short RESUME                           = 0x26;
public static final short HOLD_ACKNOWLEDGE                 = 0x28;
public static final short SUSPEND_ACKNOWLEDGE              = 0x2d;
public static final short RESUME_ACKNOWLEDGE               = 0x2e;
public static final short HOLD_REJECT                      = 0x30;
public static final short RETRIEVE                         = 0x31;
public static final short RETRIEVE_ACKNOWLEDGE             = 0x33;
public static final short RETRIEVE_REJECT                  = 0x37;
public static final short DETACH                           = 0x40;
public static final short DISCONNECT                       = 0x45;
public static final short RESTART                          = 0x46;
public static final short DETACH_ACKNOWLEDGE               = 0x48;
public static final short RELEASE                          = 0x4d;
public static final short RESTART_ACKNOWLEDGE              = 0x4e;
public static final short RELEASE_COMPLETE                 = 0x5a;
/**
 * Segment does not set this value itself; it copies into the header whatever octet it finds at
 * SEGMENT_MT_BYTE of the segment data.
 */
public static final short SEGMENT                          = 0x60;
public static final short FACILITY                         = 0x62;
public static final short REGISTER                         = 0x64;
public static final short CANCEL_ACKNOWLEDGE               = 0x68;
public static final short FACILITY_ACKNOWLEDGE             = 0x6a;
public static final short REGISTER_ACKNOWLEDGE             = 0x6c;
public static final short NOTIFY                           = 0x6e;
public static final short CANCEL_REJECT                    = 0x70;
public static final short FACILITY_REJECT                  = 0x72;
public static final short REGISTER_REJECT                  = 0x74;
public static final short STATUS_ENQUIRY                   = 0x75;
public static final short CONGESTION_CONTROL               = 0x79;
public static final short INFORMATION                      = 0x7B;
public static final short STATUS                           = 0x7D;

/**
 * -1 lies outside every code defined here, all of which fall between 0x00 and 0xd0, so it can mark
 * a failed lookup without colliding with a real value. Both names share it.
 */
public static final short  UNKNOWN_IE                      = -1;
public static final short  UNKNOWN_MESSAGE_TYPE            = -1;

/* Codeset 0 format specified  Q391. S.8
*/
/* Single information elements  ( one octet, identified by the upper nibble)*/
public static final short CS0_SHIFT                       = 0x90;   // Codeset shift
/**
 * 0xa0 and 0xa1 differ only in the low nibble, so masking with 0xf0 as for congestion level would
 * turn CS0_SENDING_COMPLETE into CS0_MORE_DATA. These two must be compared as whole octets.
 */
public static final short CS0_MORE_DATA                   = 0xa0;
public static final short CS0_SENDING_COMPLETE            = 0xa1;
public static final short CS0_CONGESTION_LEVEL            = 0xb0;
public static final short CS0_REPEAT_INDICATOR            = 0xd0;


/* variable length information elements */
public static final short CS0_SEGMENTED_MESSAGE           = 0x00;

/**
 * Every variable-length identifier from here to CS0_ESCAPE_FOR_EXTENSION has bit 8 clear, which is
 * what separates them from the single-octet ones above.
 */
public static final short CS0_BEARER_CAPABILITY           = 0x04;
public static final short CS0_CAUSE                       = 0x08;
public static final short CS0_CONNECTED_ADDRESS           = 0x0c;
public static final short CS0_EXTENDED_FACILITY           = 0x0d;

public static final short CS0_CALL_IDENTITY               = 0x10;
public static final short CS0_CALL_STATE                  = 0x14;

public static final short CS0_CHANNEL_IDENTIFICATION      = 0x18;
public static final short CS0_DATA_LINK_CONNECTION_ID     = 0x19;
public static final short CS0_FACILITY                    = 0x1c;

public static final short CS0_PROGRESS_INDICATOR          = 0x1e;
public static final short CS0_NETW_SPECIFIC_FACILITIES    = 0x20;
public static final short CS0_TERMINAL_CAPABILITIES       = 0x24;
public static final short CS0_NOTIFICATION_INDICATOR      = 0x27;
public static final short CS0_DISPLAY                     = 0x28;
public static final short CS0_DATE_TIME                   = 0x29;

public static final short CS0_KEYPAD_FACILITY             = 0x2c;
public static final short CS0_KEYPAD_ECHO                 = 0x30;
public static final short CS0_INFORMATION_REQUEST         = 0x32;
public static final short CS0_SIGNAL                      = 0x34;
public static final short CS0_SWITCHHOOK                  = 0x36;         // DSS1 S.10
public static final short CS0_FEATURE_ACTIVATION          = 0x38;         // DSS1 S.11
public static final short CS0_FEATURE_INDICATION          = 0x39;         // DSS1 S.11
public static final short CS0_SERVICE_PROFILE_ID          = 0x3a;
public static final short CS0_ENDPOINT_IDENTIFIER         = 0x3b;

public static final short CS0_INFORMATION_RATE            = 0x40;
public static final short CS0_PRECEDENCE_LEVEL            = 0x41;
public static final short CS0_END_TO_END_TRANSIT_DELAY    = 0x42;
public static final short CS0_TRANSIT_DELAY_SELECTION     = 0x43;
public static final short CS0_PACKET_LAYER_BINARY_PARA    = 0x44;
public static final short CS0_PACKET_LAYER_WINDOW_SIZE    = 0x45;
public static final short CS0_PACKET_SIZE                 = 0x46;
public static final short CS0_CLOSED_USER_GROUP           = 0x47;
public static final short CS0_LINK_LAYER_CORE_PARA        = 0x48;
public static final short CS0_LINK_LAYER_PROTOCOL_PARA    = 0x49;
public static final short CS0_REVERSE_CHARGING_INDICATION = 0x4a;
public static final short CS0_CONNECTED_NUMBER            = 0x4c;
public static final short CS0_CONNECTED_SUBADDRESS        = 0x4d;
public static final short CS0_X123_PRIORITY               = 0x50;
public static final short CS0_REPORT_TYPE                 = 0x51;     // See CTR1
public static final short CS0_LINK_INTEGRITY_VERIFICATION = 0x53;   // See CTR1
public static final short CS0_PVC_STATUS                  = 0x57;   // See CTR1
public static final short CS0_CALLING_PARTY_NUMBER        = 0x6c;
public static final short CS0_CALLING_PARTY_SUBADDRESS    = 0x6d;

public static final short CS0_CALLED_PARTY_NUMBER         = 0x70;
public static final short CS0_CALLED_PARTY_SUBADDRESS     = 0x71;
public static final short CS0_REDIRECTING_NUMBER          = 0x74;
public static final short CS0_REDIRECTING_SUBADDRESS      = 0x75;
public static final short CS0_REDIRECTION_NUMBER          = 0x76;
public static final short CS0_REDIRECTION_SUBADDRESS      = 0x77;
public static final short CS0_TRANSIT_NETW_SELECTION      = 0x78;
public static final short CS0_RESTART_INDICATOR           = 0x79;
public static final short CS0_LOW_LAYER_COMPATIBILITY     = 0x7c;
public static final short CS0_HIGH_LAYER_COMPATIBILITY    = 0x7d;
public static final short CS0_USER_USER                   = 0x7e;
public static final short CS0_ESCAPE_FOR_EXTENSION        = 0x7f;   // DSS1 S.11

/**  Private information elements CS0 Cornet NQ.
     Only legal when bit 8 of Other information element ID field
     of the Escape for Extension IE encoded as 0 (Private Extension) */
public static final short CS0_CORNET_N_CONNECTED_NR       = 0x0c;
/**
 * These two have the same values as CS0_CONNECTED_ADDRESS (0x0c) and CS0_EXTENDED_FACILITY (0x0d)
 * and are not entries of Q931_CS0_IE_INT_ARRAY, so finding 0x0c or 0x0d there does not say which
 * meaning applies.
 */
public static final short CS0_CORNET_N_CONNECTED_SUBADDRESS = 0x0d;

 /**  Private information elements CS5 Erricson ETS
	ETS -> Q931_specs_for_ETS_interface_1.0		*/
public static final short CS5_ETS_CHARGE_ADVICE				=	0x1a;
/**
 * Codeset 5 holds both this group and the QSIG group further down. Their values (0x1a and 0x77 to
 * 0x7f here, 0x31 and 0x32 there) do not overlap, and each group has its own array.
 */
public static final short CS5_ETS_ORIG_CALLED_PARTY_NUMBER	=	0x77;	//Originally called party number
																//	(initial called party number)
public static final short CS5_ETS_REDIRECTION_SUBADDRESS		=	0x78;	//Redirection subaddress
																//	(target subaddress)
public static final short CS5_ETS_REDIRECTING_SUBADDRESS		=	0x79;	//Redirecting subaddress (redirecting party subaddress = RON)
public static final short CS5_ETS_ORIG_CALLED_SUBADDRESS		=	0x7a;	//Originally called subaddress
																//	(initial called number)
public static final short CS5_ETS_ESCAPE_TO_EXTENSION			=	0x7f;	//Escape to extension


/**  Private information elements CS4 PSS1
	PSS1 -> PSS1_NI2_Q931_Rec.doc		*/
public static final short CS4_PSS1_TRANSIT_COUNTER			=	0x31;

/**  Private information elements CS5 QSIG
	QSIG -> ISO_IEC_11572				*/
public static final short CS5_QSIG_TRANSIT_COUNTER			=	0x31;
/**
 * 0x31 is also CS4_PSS1_TRANSIT_COUNTER, and 0x1a is shared by CS5_ETS_CHARGE_ADVICE and
 * CS6_ETS_CHARGE_ADVICE, so the codeset in force decides which name an identifier gets.
 */
public static final short CS5_QSIG_PARTY_CATEGORY			=	0x32;

/**  Private information elements CS6 Ericsson ETS
	Ericsson ETS -> See chapter 5.7.3.6 in
					Q931_specs_for_ETS_interface_1.0		*/
public static final short CS6_ETS_CHARGE_ADVICE				=	0x1a;

/** Private information elements CS7 CorNet-N */
public static final short CS7_CORNET_N_PRIV_NETW_SPEC_FAC	= 0x01;
/**
 * This codeset 7 group reuses codeset 0 values. For example, 0x28 is both CS0_DISPLAY and
 * CS7_CORNET_N_DISPLAY, and 0x50 is both CS0_X123_PRIORITY and CS7_CORNET_N_HOP_COUNTER.
 */
public static final short CS7_CORNET_N_CHARGING_INFO		= 0x02;
public static final short CS7_CORNET_N_CLASSMARKS			= 0x03;
public static final short CS7_CORNET_N_PIN					= 0x04;
public static final short CS7_CORNET_N_USER_NUMBER			= 0x05;
public static final short CS7_CORNET_N_DOWNLOAD_VERSION		= 0x06;
public static final short CS7_CORNET_N_EQUIPMENT_ID			= 0x0c;
public static final short CS7_CORNET_N_USER_NAME			= 0x0e;
public static final short CS7_CORNET_N_CALL_SUBSTATE		= 0x15;
public static final short CS7_CORNET_N_CG_CONNECTED_ID		= 0x1c;
public static final short CS7_CORNET_N_CD_CONNECTED_ID		= 0x1d;
public static final short CS7_CORNET_N_RN_CONNECTED_ID		= 0x1e;
public static final short CS7_CORNET_N_CO_CONNECTED_ID		= 0x1f;
public static final short CS7_CORNET_N_FEATURE_PRES			= 0x26;
public static final short CS7_CORNET_N_DISPLAY				= 0x28;
public static final short CS7_CORNET_N_TERMINAL_EQUIPMENT	= 0x32;
public static final short CS7_CORNET_N_TERMINAL_SELECTION	= 0x33;
public static final short CS7_CORNET_N_HOP_COUNTER			= 0x50;
public static final short CS7_CORNET_N_CD_TENANT_ID			= 0x51;
public static final short CS7_CORNET_N_CO_TENANT_ID			= 0x52;
public static final short CS7_CORNET_N_RG_TENANT_ID			= 0x53;
public static final short CS7_CORNET_N_RN_TENANT_ID			= 0x54;
public static final short CS7_CORNET_N_CG_TENANT_ID			= 0x55;
public static final short CS7_CORNET_N_RN_NAME				= 0x61;
public static final short CS7_CORNET_N_RG_NAME				= 0x63;
public static final short CS7_CORNET_N_ACCOUNT_CODE			= 0x65;
public static final short CS7_CORNET_N_CD_NAME				= 0x67;
public static final short CS7_CORNET_N_CG_NAME				= 0x73;
public static final short CS7_CORNET_N_RESTART_INDICATOR	= 0x79;
public static final short CS7_CORNET_N_CHANGE_STATUS		= 0x7a;
public static final short CS7_CORNET_N_CHANGE_DATA			= 0x7b;
public static final short CS7_CORNET_N_CO_NAME				= 0x7c;



/**
 * Holds every message type constant above, 41 of them, in ascending value order. A type declared
 * above but not added here is absent from the table.
 */
final public short[] MES_TYP_INT_ARRAY = {
	ALERT, CALL_PROCEEDING, PROGRESS, SETUP, CONNECT, SETUP_ACKNOWLEDGE,
	CONNECT_ACKNOWLEDGE, USER_INFORMATION, SUSPEND_REJECT, RESUME_REJECT, HOLD,
	SUSPEND, RESUME, HOLD_ACKNOWLEDGE, SUSPEND_ACKNOWLEDGE, RESUME_ACKNOWLEDGE, HOLD_REJECT,
	RETRIEVE, RETRIEVE_ACKNOWLEDGE, RETRIEVE_REJECT, DETACH, DISCONNECT, RESTART,
	DETACH_ACKNOWLEDGE, RELEASE, RESTART_ACKNOWLEDGE, RELEASE_COMPLETE, SEGMENT, FACILITY,
	REGISTER, CANCEL_ACKNOWLEDGE, FACILITY_ACKNOWLEDGE, REGISTER_ACKNOWLEDGE, NOTIFY, CANCEL_REJECT,
	FACILITY_REJECT, REGISTER_REJECT, STATUS_ENQUIRY, CONGESTION_CONTROL, INFORMATION, STATUS
};									   				// Q931 Codeset 0/5 Messages (S.31)

/**
 * Lists the five single-octet identifiers first and then the variable-length ones in ascending
 * order, so the array as a whole is not sorted. The private codeset 0 values at 0x0c and 0x0d have
 * no separate entries.
 */
final public short[] Q931_CS0_IE_INT_ARRAY = {
    CS0_SHIFT, CS0_MORE_DATA, CS0_SENDING_COMPLETE, CS0_CONGESTION_LEVEL, CS0_REPEAT_INDICATOR,
	CS0_SEGMENTED_MESSAGE, CS0_BEARER_CAPABILITY, CS0_CAUSE, CS0_CONNECTED_ADDRESS, CS0_EXTENDED_FACILITY,
	CS0_CALL_IDENTITY, CS0_CALL_STATE, CS0_CHANNEL_IDENTIFICATION, CS0_DATA_LINK_CONNECTION_ID, CS0_FACILITY,
	CS0_PROGRESS_INDICATOR, CS0_NETW_SPECIFIC_FACILITIES, CS0_TERMINAL_CAPABILITIES, CS0_NOTIFICATION_INDICATOR, CS0_DISPLAY,
	CS0_DATE_TIME, CS0_KEYPAD_FACILITY, CS0_KEYPAD_ECHO, CS0_INFORMATION_REQUEST, CS0_SIGNAL,
	CS0_SWITCHHOOK, CS0_FEATURE_ACTIVATION, CS0_FEATURE_INDICATION, CS0_SERVICE_PROFILE_ID, CS0_ENDPOINT_IDENTIFIER,
	CS0_INFORMATION_RATE, CS0_PRECEDENCE_LEVEL, CS0_END_TO_END_TRANSIT_DELAY, CS0_TRANSIT_DELAY_SELECTION, CS0_PACKET_LAYER_BINARY_PARA,
	CS0_PACKET_LAYER_WINDOW_SIZE, CS0_PACKET_SIZE, CS0_CLOSED_USER_GROUP, CS0_LINK_LAYER_CORE_PARA, CS0_LINK_LAYER_PROTOCOL_PARA,
	CS0_REVERSE_CHARGING_INDICATION, CS0_CONNECTED_NUMBER, CS0_CONNECTED_SUBADDRESS, CS0_X123_PRIORITY, CS0_REPORT_TYPE,
	CS0_LINK_INTEGRITY_VERIFICATION,CS0_PVC_STATUS, CS0_CALLING_PARTY_NUMBER, CS0_CALLING_PARTY_SUBADDRESS, CS0_CALLED_PARTY_NUMBER,
	CS0_CALLED_PARTY_SUBADDRESS, CS0_REDIRECTING_NUMBER, CS0_REDIRECTING_SUBADDRESS, CS0_REDIRECTION_NUMBER, CS0_REDIRECTION_SUBADDRESS,
	CS0_TRANSIT_NETW_SELECTION, CS0_RESTART_INDICATOR, CS0_LOW_LAYER_COMPATIBILITY, CS0_HIGH_LAYER_COMPATIBILITY, CS0_USER_USER,
	CS0_ESCAPE_FOR_EXTENSION
};

/**
 * Codesets 4, 6 and 7 each get one array, while codeset 5 has two (Q931_CS5_IE_INT_ARRAY and
 * QSIG_CS5_IE_INT_ARRAY), so a codeset 5 lookup has to know which group applies.
 */
final public short[] PSS1_CS4_IE_INT_ARRAY = {
	CS4_PSS1_TRANSIT_COUNTER
};
final public short[] Q931_CS5_IE_INT_ARRAY = {
	CS5_ETS_CHARGE_ADVICE, CS5_ETS_ORIG_CALLED_PARTY_NUMBER, CS5_ETS_REDIRECTION_SUBADDRESS, CS5_ETS_REDIRECTING_SUBADDRESS, CS5_ETS_ORIG_CALLED_SUBADDRESS,
    CS5_ETS_ESCAPE_TO_EXTENSION
};
/**
 * Declared as int[] unlike the other arrays, so a method that takes short[] cannot be handed this
 * one.
 */
final public int[] QSIG_CS5_IE_INT_ARRAY = {
	CS5_QSIG_TRANSIT_COUNTER, CS5_QSIG_PARTY_CATEGORY
};
final public short[] Q931_CS6_IE_INT_ARRAY = {
	CS6_ETS_CHARGE_ADVICE
};

/**
 * Holds all 32 codeset 7 constants above in ascending value order.
 */
final public short[] CORNET_CS7_IE_INT_ARRAY = {
	CS7_CORNET_N_PRIV_NETW_SPEC_FAC, CS7_CORNET_N_CHARGING_INFO, CS7_CORNET_N_CLASSMARKS, CS7_CORNET_N_PIN, CS7_CORNET_N_USER_NUMBER,
	CS7_CORNET_N_DOWNLOAD_VERSION, CS7_CORNET_N_EQUIPMENT_ID, CS7_CORNET_N_USER_NAME, CS7_CORNET_N_CALL_SUBSTATE, CS7_CORNET_N_CG_CONNECTED_ID,
	CS7_CORNET_N_CD_CONNECTED_ID, CS7_CORNET_N_RN_CONNECTED_ID, CS7_CORNET_N_CO_CONNECTED_ID, CS7_CORNET_N_FEATURE_PRES, CS7_CORNET_N_DISPLAY,
	CS7_CORNET_N_TERMINAL_EQUIPMENT, CS7_CORNET_N_TERMINAL_SELECTION, CS7_CORNET_N_HOP_COUNTER, CS7_CORNET_N_CD_TENANT_ID, CS7_CORNET_N_CO_TENANT_ID,
	CS7_CORNET_N_RG_TENANT_ID, CS7_CORNET_N_RN_TENANT_ID, CS7_CORNET_N_CG_TENANT_ID, CS7_CORNET_N_RN_NAME, CS7_CORNET_N_RG_NAME,
	CS7_CORNET_N_ACCOUNT_CODE, CS7_CORNET_N_CD_NAME, CS7_CORNET_N_CG_NAME, CS7_CORNET_N_RESTART_INDICATOR, CS7_CORNET_N_CHANGE_STATUS,
	CS7_CORNET_N_CHANGE_DATA, CS7_CORNET_N_CO_NAME};

}
