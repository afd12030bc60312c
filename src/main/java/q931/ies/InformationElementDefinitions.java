/*
 * Collects the int constants used to read and build the octets of Q.931 information elements, on
 * top of those inherited from Q931Definitions. Most come in families: a MASC_ value that selects a
 * group of bits in one octet, followed by the values that group may hold, already placed at the
 * bit position of the mask. A field is read as (octet & MASC_X) == VALUE and written by OR-ing a
 * value into the octet, with no shifting either way. The runs of 1 to 64 further down are
 * single-bit flags, tested with (octet & MASC_X) != 0. Java interface fields are implicitly public
 * static final, so an implementing class can use every name unqualified.
 */
package q931.ies;

import q931.Q931Definitions;

/**
 * Has no methods; a class gains these names, together with those of Q931Definitions, by
 * implementing it, or it can reach them qualified as InformationElementDefinitions.NAME.
 */
public interface InformationElementDefinitions extends Q931Definitions {

	/**
	 * Every mask here is positive, so AND-ing any int with one gives a result from 0 up to the
	 * mask, even when the int is a sign-extended byte; -1 therefore never equals a decoded field
	 * value.
	 */
	final static int ERROR =	-1;


	/**
	 * Bit 7 on its own. Example: 0x90 & 0x80 = 0x80, which matches IS_NOT_EXTENDED, while 0x10 &
	 * 0x80 = 0, which matches IS_EXTENDED.
	 */
	final static int MASC_EXTENDED =			0b10000000;
	final static int IS_EXTENDED =				0b00000000;
	final static int IS_NOT_EXTENDED =			0b10000000;

	/**
	 * Low five bits. SPEECH is 0, so any octet with those bits clear decodes as speech. Example:
	 * 0x88 & 0x1F = 0b01000, UNRESTRICTED_DIGITAL_INFORMATION. The same mask value is reused below
	 * for the transfer rate and the layer 1 protocol, so the family that applies depends on which
	 * octet is being read.
	 */
	final static int MASC_INFO_TRANSFER_CAPABILITY =	0b00011111;
	final static int SPEECH =						0b00000;
	final static int UNRESTRICTED_DIGITAL_INFORMATION = 0b01000;
	final static int RESTRICTED_DIGITAL_INFORMATION =	0b01001;
	final static int AUDIO_3_1KHZ =							0b10000;
	final static int UNRESTRICTED_DIG_INFO_WITH_T_A =		0b10001;
	final static int VIDEO = 0b11000;

	/**
	 * Bits 6-5, with values kept in place: 0x90 & 0x60 = 0 gives CIRCUIT_MODE, and 0xC0 & 0x60 =
	 * 0x40 gives PACKET_MODE. The patterns 0x20 and 0x60 have no constant here.
	 */
	final static int MASC_TRANSFER_MODE =			0b01100000;
	final static int CIRCUIT_MODE =					0b00000000;
	final static int PACKET_MODE = 					0b01000000;

	/**
	 * Same five-bit mask as the transfer capability. Example: octet 0x90 has bit 7 set, transfer
	 * mode bits 00 (CIRCUIT_MODE) and low bits 0b10000, which is RATE_64KBS. PACKET_MODE_CALL is
	 * 0, so a cleared field reads as that value.
	 */
	final static int MASC_INFORMATION_TRANSFER_RATE = 0b00011111;
	final static int PACKET_MODE_CALL =					0b00000;	
	final static int RATE_64KBS =						0b10000;
	final static int RATE_2_64KBS =						0b10001;
	final static int RATE_384KBS =						0b10011;
	final static int RATE_1536KBS =						0b10101;
	final static int RATE_1920KBS =						0b10111;
	final static int RATE_MULTIRATE =					0b11000;

	/**
	 * Seven-bit field holding 0 to 127, read with no shift; bit 7 is left to MASC_EXTENDED.
	 */
	final static int MASC_RATE_MULTIPLIER =			0b01111111;

	/**
	 * Example: 0xA3 & 0x1F = 0b00011, RECOMMENDATION_G711_ALAW, while 0xA2 gives 0b00010, the
	 * u-law value. The bits above the mask play no part in the match.
	 */
	final static int MASC_INFORMATION_L1_PROTOCOL =			0b00011111;
	final static int CCITT_STANDARD_RATE_ADAPTION_V110 =		0b00001;
	final static int RECOMMENDATION_G711_uLAW =					0b00010;
	final static int RECOMMENDATION_G711_ALAW =					0b00011;
	final static int RECOMMENDATION_G721_32KBS_ADPCM =			0b00100;
	final static int RECOMMENDATION_G722_G725 =					0b00101;
	final static int RECOMMENDATION_G7xx_384KBS_VIDEO =			0b00110;
	final static int NON_CCITT_STANDARD_RATE_ADAPTION =			0b00111;
	final static int CCITT_STANDARD_RATE_ADAPTION_V120 =		0b01000;
	final static int CCITT_STANDARD_RATE_ADAPTION_X31 =			0b01001;

	/**
	 * Low four bits, often in the same octet as MASC_CODING_STANDARD: 0x82 & 0x0F = 2 is
	 * PUBLIC_NW_SERVING_LOCAL_USER, and 0x82 & 0x60 = 0 is CCITT_CODING_STANDARD. Codes 6, 8, 9
	 * and 11 to 15 have no constant.
	 */
	final static int MASC_LOCATION =				0b00001111;
	final static int LOCATION_USER =				0b00000000;
	final static int PRIVATE_NW_SERVING_LOCAL_USER =0b00000001;
	final static int PUBLIC_NW_SERVING_LOCAL_USER = 0b00000010;
	final static int TRANSIT_NW =					0b00000011;
	final static int PUBLIC_NW_SERVING_REMOTE_USER =0b00000100;
	final static int PRIVATE_NW_SERVING_REMOTE_USER =0b00000101;
	final static int INTERNATIONAL_NW =				0b00000111;
	final static int NW_BEYOND_INTERWORKING_POINT =	0b00001010;

	/**
	 * Seven-bit field. Q_931_RECOMMENDATION is 0, so a cleared field matches it; X.21 and X.25 are
	 * 3 and 4.
	 */
	final static int MASC_RECOMMENDATION =			0b01111111;	
	final static int Q_931_RECOMMENDATION =					0b0000000;
	final static int X_21_RECOMMENDATION =						0b0000011;
	final static int X_25_RECOMMENDATION =						0b0000100;

	/**
	 * Cause values occupy the low seven bits. The number in each CAU_ name is the decimal form of
	 * its hex value, e.g. CAU_016 is 0x10 and CAU_127 is 0x7F, so 0x90 & 0x7F = 0x10 selects
	 * CAU_016_NORMAL_CALL_CLEARING.
	 */
	final static int MASC_CAUSE_VALUE =	0x7f;

	//normal event
	final static int CAU_001_UNALLOCATED_NUMBER = 0x01;
	final static int CAU_002_NO_ROUTE_TO_SPEC_TRANS_NW = 0x02;
	final static int CAU_003_NO_ROUTE_TO_DESTINATION = 0x03;
	final static int CAU_004_SEND_SPECIAL_INFO_TONE = 0x04;
	final static int CAU_005_MISDIALLED_TRUNK_PREFIX = 0x05;
	final static int CAU_006_CHANNEL_UNACCEPTABLE = 0x06;
	final static int CAU_007_CALL_AW_DEL_EST_CHANNEL = 0x07;
	final static int CAU_008_PREEMPTION = 0x08;
	final static int CAU_009_PREEMPTION_CIRC_RES_REUSE = 0x09;
	/**
	 * Codes 10 to 15 and 24 (0x18) have no constant, so a received cause with one of those values
	 * matches none of these names.
	 */
	final static int CAU_016_NORMAL_CALL_CLEARING = 0x10;
	final static int CAU_017_USER_BUSY = 0x11;
	final static int CAU_018_NO_USER_RESPONDING = 0x12;
	final static int CAU_019_NO_ANSWER_FROM_USER = 0x13;
	final static int CAU_020_SUBSCRIBER_ABSENT = 0x14;
	final static int CAU_021_CALL_REJECTED = 0x15;
	final static int CAU_022_NUMBER_CHANGED = 0x16;
	final static int CAU_023_REDIRECTION_TO_NEW_DEST = 0x17;
	final static int CAU_025_EXCHANGE_ROUTING_ERROR = 0x19;
	final static int CAU_026_NON_SELECTED_USER_CLEARING = 0x1A;
	final static int CAU_027_DESTINATION_OUT_OF_ORDER = 0x1B;
	final static int CAU_028_INVALID_NUMBER_FORMAT = 0x1C;
	final static int CAU_029_FACILITY_REJECTED = 0x1D;
	final static int CAU_030_RESPONSE_TO_STATUS_ENQUIRY = 0x1E;
	final static int CAU_031_NORMAL_UNSPECIFIED = 0x1F;

	//resource unavailable
	final static int CAU_034_NO_CIRC_CHANNEL_AVAILABLE = 0x22;
	/**
	 * Every resource cause here lies in 0x22-0x2F, so (cause & 0x70) == 0x20 holds for each of
	 * them.
	 */
	final static int CAU_038_NETWORK_OUT_OF_ORDER = 0x26;
	final static int CAU_039_PFMC_OUT_OF_SERVICE = 0x27;
	final static int CAU_040_PFMC_OPERATIONAL = 0x28;
	final static int CAU_041_TEMPORARY_FAILURE = 0x29;
	final static int CAU_042_SWITCHING_EQUIP_CONGESTION = 0x2A;
	final static int CAU_043_ACCESS_INFO_DISCARDED = 0x2B;
	final static int CAU_044_REQ_CIRC_CHANNEL_NOT_AVAIL = 0x2C;
	final static int CAU_046_PRECEDENCE_CALL_BLOCKED = 0x2E;
	final static int CAU_047_RESOURCE_UNAVAIL_UNSPEC = 0x2F;

	//service or option not available
	final static int CAU_049_QOS_NOT_AVAILABLE = 0x31;
	/**
	 * These service causes lie in 0x31-0x3F, so (cause & 0x70) == 0x30 for each of them.
	 */
	final static int CAU_050_REQ_FACILITY_NOT_SUBSCR = 0x32;
	final static int CAU_053_OUTGOING_CALLS_BARRED_CUG = 0x35;
	final static int CAU_055_INGOING_CALLS_BARRED_CUG = 0x37;
	final static int CAU_057_BEARER_CAP_NOT_AUTHORIZED = 0x39;
	final static int CAU_058_BEARER_CAP_NOT_AVAILABLE = 0x3A;
	final static int CAU_062_INCOSISTANCY_DEST_SUBSC = 0x3E;
	final static int CAU_063_SERVICE_OPTION_NOT_AVAIL = 0x3F;

	//service or option not implemented
	final static int CAU_065_BEARER_CAP_NOT_IMPLEMENTED = 0x41;
	/**
	 * These lie in 0x41-0x4F, so (cause & 0x70) == 0x40 for each of them.
	 */
	final static int CAU_066_CHANNEL_TYPE_NOT_IMPLEM = 0x42;
	final static int CAU_069_REQ_FACILITY_NOT_IMPLEM = 0x45;
	final static int CAU_070_ONLY_DIBC_AVAILABLE = 0x46;
	final static int CAU_079_SERVICE_OPTION_NOT_IMPLEM = 0x4F;

	//invalid message
	final static int CAU_081_INVALID_CR_VALUE = 0x51;
	final static int CAU_082_IDENT_CHANNEL_NOT_EXISTS = 0x52;
	final static int CAU_083_SUSP_EXISTS_THIS_NOT = 0x53;
	final static int CAU_084_CALL_ID_IN_USE = 0x54;
	final static int CAU_085_NO_CALL_SUSPENDED = 0x55;
	final static int CAU_086_CALL_WITH_ID_CLEARED = 0x56;
	final static int CAU_087_USER_NOT_MEMMBER_OF_CUG = 0x57;
	final static int CAU_088_INCOMPATIBLE_DESTINATION = 0x58;
	final static int CAU_090_NON_EXISTENT_CUG = 0x5A;
	final static int CAU_091_INV_TRANSIT_NW_SELECTION = 0x5B;
	final static int CAU_095_INVALID_MESSAGE_UNSPEC = 0x5F;
	final static int CAU_096_MANDATORY_IE_MISSING = 0x60;
	final static int CAU_097_MESS_TYPE_NON_EXISTENT = 0x61;
	final static int CAU_098_MESS_NOT_COMPATIBLE = 0x62;
	final static int CAU_099_IE_NON_EXISTENT = 0x63;
	final static int CAU_100_INVALID_IE_CONTENTS = 0x64;
	final static int CAU_101_MESS_NOT_COMP_WITH_STATE = 0x65;
	final static int CAU_102_RECOVERY_ON_TIMER_EXPIRY = 0x66;
	final static int CAU_103_PARAMETER_NON_EXISTENT= 0x67;
	final static int CAU_110_MESS_WITH_UNRECOGN_PARA = 0x6E;
	
	//protocol error
	final static int CAU_111_PROTOCOL_ERROR = 0x6F;

	//interworking

	final static int CAU_127_INTERWORKING_UNSPECIFED = 0x7F;

	/**
	 * Six-bit field whose values are not contiguous: 0b000101 and 0b001101, for example, have no
	 * constant. Example: 0x0A & 0x3F = 0b001010, STATE_ACTIVE. Bits 7 and 6 are ignored by the
	 * mask.
	 */
	final static int MASC_CALL_STATE_VALUE =	0b00111111;
	final static int STATE_NULL =				0b000000;
	final static int STATE_CALL_INITIATED =		0b000001;
	final static int STATE_OVERLAP_SENDING =	0b000010;
	final static int STATE_OUTGOING_CALL_PROCEEDING =	0b000011;
	final static int STATE_CALL_DELIVERED =		0b000100;
	final static int STATE_CALL_PRESENT =			0b000110;
	final static int STATE_CALL_RECEIVED =		0b000111;
	final static int STATE_CONNECT_REQUEST =		0b001000;
	final static int STATE_INCOMING_CALL_PROCEEDING =	0b001001;	
	final static int STATE_ACTIVE =				0b001010;
	final static int STATE_DISCONNECT_REQUEST =		0b001011;
	final static int STATE_DISCONNECT_INDICATION =	0b001100;
	final static int STATE_SUSPEND_REQUEST =			0b001111;
	final static int STATE_RESUME_REQUEST =			0b010001;
	final static int STATE_RELEASE_REQUEST =		0b010011;
	final static int STATE_OVERLAP_RECEIVING =		0b011001;

	/**
	 * This mask and the four after it cover disjoint bits (6, 5, 3, 2 and 1-0), so one octet can
	 * be decoded with all five. Example: 0x89 (1000 1001) gives IMPLICITLY_IDENTIFIED,
	 * BASIC_RATE_INTERFACE, CHANNEL_EXCLUSIVE, IS_NOT_THE_D_CHANNEL and B1_CHANNEL.
	 */
	final static int MASC_INTERFACE_ID_PRESENT = 	0b01000000;
	final static int IMPLICITLY_IDENTIFIED = 		0b00000000;
	final static int EXPLICITLY_IDENTIFIED = 		0b01000000;

	final static int MASC_TYPE_OF_INTERFACE =		0b00100000;
	final static int BASIC_RATE_INTERFACE = 		0b00000000;
	final static int PRIMARY_RATE_INTERFACE = 		0b00100000;

	final static int MASC_PREFERRED_EXCLUSIVE =		0b00001000;
	final static int CHANNEL_PREFERRED =			0b00000000;
	final static int CHANNEL_EXCLUSIVE =			0b00001000;

	final static int MASC_D_CHANNEL_INDICATOR =		0b00000100;
	final static int IS_NOT_THE_D_CHANNEL =			0b00000000;
	final static int IS_THE_D_CHANNEL =				0b00000100;

	final static int MASC_INFO_CHANNEL_SELECTION =	0b00000011;
	final static int NO_CHANNEL = 					0b00000000;
	final static int B1_CHANNEL = 					0b00000001;
	final static int B2_CHANNEL = 					0b00000010;
	final static int ANY_CHANNEL = 					0b00000011;
	/**
	 * Has the same value 1 as B1_CHANNEL under the same mask, so the masked value alone doesn't
	 * tell the two apart. Octet 0xA9 sets PRIMARY_RATE_INTERFACE and low bits 01, which match both
	 * names.
	 */
	final static int INDICATED_IN_NEXT_OCTET =		0b00000001;

	/**
	 * Bits 6-5, with values in place: 0x83 & 0x60 = 0 is CCITT_CODING_STANDARD, and 0xE3 & 0x60 =
	 * 0x60 is NETWORK_DEFINED_STANDARD.
	 */
	final static int MASC_CODING_STANDARD =			0b01100000;
	final static int CCITT_CODING_STANDARD = 		0b00000;
	final static int OTHER_INTERNATIONAL_STANDARD = 0b00100000;
	final static int NATIONAL_STANDARD =			0b01000000;
	final static int NETWORK_DEFINED_STANDARD =		0b01100000;

	/**
	 * Bit 4 chooses between a channel number and a slot map. Octet 0x83 has it clear, giving
	 * INDICATION_BY_NUMBER, and its low four bits 0011 match B_CHANNEL_UNITS under
	 * MASC_CHANNEL_TYPE_MAP_TYPE.
	 */
	final static int MASC_NUMBER_OR_MAP =			0b00010000;
	final static int INDICATION_BY_NUMBER =			0b00000000;
	final static int INDICATION_BY_SLOT =			0b00010000;

	final static int MASC_CHANNEL_TYPE_MAP_TYPE =	0b00001111;
	final static int B_CHANNEL_UNITS =				0b00000011;
	final static int H0_CHANNEL_UNITS =				0b00000110;
	final static int H11_CHANNEL_UNITS =			0b00001000;
	final static int H12_CHANNEL_UNITS =			0b00001001;

	/**
	 * Seven-bit field read in place: 0x88 & 0x7F = 0b00001000, IN_BAND_INFORMATION_AVAILABLE. The
	 * values 0x10-0x13 all set bit 4, which none of the values 1 to 8 use.
	 */
	final static int MASC_PROGRESS_DESCRIPTION =	0b01111111;
	final static int NON_END_TO_END_ISDN = 			0b00000001;
	final static int DESTINATION_NON_ISDN = 		0b00000010;
	final static int ORIGINATION_NON_ISDN = 		0b00000011;
	final static int RETURNED_TO_ISDN = 			0b00000100;
	final static int INTERWORKING = 				0b00000101;
	final static int IN_BAND_INFORMATION_AVAILABLE=	0b00001000;
	final static int INTERWORKING_WITH_PUBLIC_NW=	0b00010000;
	final static int INTERWORKING_WITH_NW_WITHOUT_REL = 0b00010001;
	final static int INTERWORKING_WITH_NW_WITHOUT_RELBA = 0b00010010;
	final static int INTERWORKING_WITH_NW_WITHOUT_RELAA = 0b00010011;

	/**
	 * 0x52 is 82 in decimal. Unlike the MASC_ values it is a bound on a length, not a bit pattern.
	 */
	final static int MAX_DISPLAY_LENGTH =	0x52;

	/**
	 * Presentation sits in bits 6-5 and screening in bits 1-0, so one octet can carry both. Octet
	 * 0xA3 gives 0x20, PRESENTATION_RESTRICTED, and 3, NETWORK_PROVIDED. Screening value 2 has no
	 * constant here.
	 */
	final static int MASC_PRESENTATION_INDICATOR = 	0b01100000;
	final static int PRESENTATION_ALLOWED = 		0b00000000;
	final static int PRESENTATION_RESTRICTED = 		0b00100000;
	final static int NUMBER_NOT_AVAILABLE = 		0b01000000;

	final static int MASC_SCREENING_INDICATOR = 	0b00000011;
	final static int USER_PROVIDED_NOT_SCREENED = 	0b00000000;
	final static int USER_PROVIDED_PASSED = 		0b00000001;
	final static int NETWORK_PROVIDED = 			0b00000011;

	/**
	 * Type of number (bits 6-4) and numbering plan (bits 3-0) can share one octet. Octet 0x91
	 * gives 0x10, INTERNATIONAL_TYPE_OF_NUM, and 1, ISDN_NUMBERING_PLAN; octet 0x81 gives
	 * UNKNOWN_TYPE_OF_NUM with the same ISDN plan.
	 */
	final static int MASC_TYPE_OF_NUMBER =			0b01110000;
	final static int UNKNOWN_TYPE_OF_NUM = 			0b00000000;
	final static int INTERNATIONAL_TYPE_OF_NUM = 	0b00010000;
	final static int NATIONAL_TYPE_OF_NUM = 		0b00100000;
	final static int NETWORK_SPEC_TYPE_OF_NUM = 	0b00110000;
	final static int SUBSCRIBER_TYPE_OF_NUM = 		0b01000000;

	final static int MASC_NUMBERING_PLAN =			0b00001111;
	final static int UNKNOWN_NUMBERING_PLAN = 		0b00000000;
	final static int ISDN_NUMBERING_PLAN = 			0b00000001;
	final static int PRIVATE_NUMBERING_PLAN = 		0b00001001;

	/**
	 * Low four bits: 0x8F & 0x0F = 0b1111, REASON_CFU. Codes 3, 5 to 8 and 11 to 14 have no
	 * constant.
	 */
	final static int MASC_REDIRECTION_REASON =		0b00001111;
	final static int REASON_UNKNOWN = 				0b00000000;
	final static int REASON_CF_BUSY = 				0b00000001;
	final static int REASON_CFNR =					0b00000010;
	final static int REASON_CALL_DEFLECTION = 		0b00000100;
	final static int REASON_CALLED_DTE_OUT_OF_ORDER=0b00001001;
	final static int REASON_FORWARDING_BY_CALLED_DTE=0b00001010;
	final static int REASON_CFU = 					0b00001111;

	/**
	 * Covers bits 4-2. FIRST_HLC_ID is bit 4 alone, so it lies inside this mask. Octet 0x91 gives
	 * (0x91 & MASC_INTERPRETATION) == FIRST_HLC_ID, and 0x91 & MASC_PROTOCOL_PROFILE = 1,
	 * HLC_PROFILE.
	 */
	final static int MASC_INTERPRETATION =			0b00011100;

	final static int FIRST_HLC_ID =					0b00010000;

	final static int MASC_PROTOCOL_PROFILE =		0b00000011;
	final static int HLC_PROFILE =					0b00000001;

	/**
	 * Both HLC identification masks take seven bits, and each service value from TELEPHONY to
	 * MULTIMEDIA_SERVICES fits within them. Example: 0x81 & 0x7F = 1, TELEPHONY.
	 */
	final static int MASC_HLCID =					0b01111111;

	final static int MASC_EXTENDED_HLCID =			0b01111111;

	//service identification, received according services 
	final static int TELEPHONY =						0b0000001;
	final static int FACSIMILE_GROUP_2_3 =				0b0000100;
	final static int FACSIMILE_GROUP_4_CLASS_1 =		0b0100001;
	final static int FACSIMILE_SERVICE_GROUP_4 =		0b0100100;
	final static int PROCESSABLE_FORM =					0b0101000;
	final static int TELETEXT_SERVICE_T62 =				0b0110001;
	final static int VIDEOTEX =							0b0110010;
	final static int INTERNATIONAL_VIDEOTEX =			0b0110011;
	final static int TELEX_SERVICE =					0b0110101;
	final static int MESSAGE_HANDLING_SYSTEMS =			0b0111000;
	final static int OSI_APPLICATION =					0b1000001;
	final static int FTAM_APPLICATION =					0b1000010;
	final static int RESERVED_FOR_MAINTENANCE1 =		0b1011110;
	final static int RESERVED_FOR_MAINTENANCE2 =		0b1011111;
	final static int VIDEOTELEPHONY =					0b1100000;
	final static int VIDEOCONFERENCING =				0b1100001;
	final static int AUDIOGRAPHIC_CONFERENCING =		0b1100010;
	final static int MULTIMEDIA_SERVICES =				0b1101000;


	//characteristics of application
	final static int USER_SPECIFIC_PROTOCOL =			0b00000000;
	/**
	 * Values run from 0 to 8, and 5 and 6 have no constant.
	 */
	final static int OSI_HIGH_LAYER_PROTOCOL =			0b00000001;
	final static int X_244 =							0b00000010;
	final static int RESERVED_FOR_SMCF =				0b00000011;
	final static int IA5_CHARACTERS =					0b00000100;
	final static int CCITT_RECOMMENDATION_V120 =		0b00000111;
	final static int Q_931_USER_NW_CALL_CONTROL_MESS =	0b00001000;	

	/**
	 * Three-bit category in the low bits; values 4 to 7 have no constant.
	 */
	final static int MASC_PARTY_CATEGORY =	0b00000111;
	final static int PARTY_CATEGORY_UNKNOWN = 		0b00000000;
	final static int PARTY_CATEGORY_EXTENSION = 	0b00000001;
	final static int PARTY_CATEGORY_PISN_ATT = 		0b00000010;
	final static int PARTY_CATEGORY_EMERGENCY_EXT =	0b00000011;

	/**
	 * From here on, each run of masks doubles from 1 up to 64, one flag per bit in bits 0-6; none
	 * uses 0x80, the MASC_EXTENDED bit. The same numbers repeat from run to run:
	 * MASC_CAN_ACTIVATE_DND and MASC_CANNOT_BE_INTRUDED_ABSOLUTE are both 1, so a mask has meaning
	 * only against the octet of its own run.
	 */
	final static int MASC_CAN_ACTIVATE_DND =			1;
	final static int MASC_CAN_INVOKE_CALL_COMPLETION =	2;
	final static int MASC_CAN_INVOKE_CALL_OFFERING=		4;
	final static int MASC_CAN_INVOKE_CALL_INTRUSION =	8;
	final static int MASC_CANNOT_BE_CAMPED_ON =		16;
	final static int MASC_CANNOT_BE_INTRUDED =		32;
	final static int MASC_CANNOT_BE_CAMPED_ON_ABSOLUTE =	64;

	final static int MASC_CANNOT_BE_INTRUDED_ABSOLUTE =		1;
	final static int MASC_CANNOT_BE_PUT_ON_HOLD_SPLIT =		2;
	final static int MASC_CAN_BE_CODE_CALL_PAGED =			4;
	final static int MASC_IS_AN_OFF_HOOK_SERVICE_SUB =		8;
	final static int MASC_CAN_DO_MALICIOUS_CALL_IDENT =		16;
	final static int MASC_CAN_OVERRIDE_DND =				32;
	final static int MASC_CALL_TRANSFER_NOT_ALLOWED =		64;

	final static int MASC_CALL_FORWARDING_NOT_ALLOWED =		1;
	final static int MASC_CHANGE_OF_SERVICE_NOT_ALLOWED =	2;
	final static int MASC_CAN_INDICATE_DISPLAY_INFO =		4;
	final static int MASC_SUFFIX_DIALING_TO_MS_POSSIBLE =	8;
	final static int MASC_LIST_OF_INC_CALLS_MWCB_AVAIL =	16;
	final static int MASC_MWI_AVAILABLE =					32;
	final static int MASC_CANNOT_BE_PUT_ON_HOLD=			64;

	final static int MASC_CAN_ACTIVATE_CODE_CALL = 			1;
	final static int MASC_CAN_ACTIVATE_DICTATION_EQUIP = 	2;
	final static int MASC_CAN_ACTIVATE_PAGING =				4;
	final static int MASC_CAN_ACTIVATE_VOICE_PAGING =		8;
	final static int MASC_CAN_ACTIVATE_SPECIAL_EQUIP =		16;
	final static int MASC_CANNOT_DIV_CALL_IN_NIGHT_MODE =	32;
	final static int MASC_CANNOT_PROVIDE_DISC_IND =			64;

	final static int MASC_CAN_SEND_DTMF_ONLY =				1;
	final static int MASC_IS_ANALOG_WITH_PULSE_DIALLING =	2;
	final static int MASC_CALL_VIA_TRUNK_WITH_T_POINT =		4;
	final static int MASC_ATTENDANT_CALL_INDICATOR =		8;
	final static int MASC_CALLING_PARTY_CATEGORY_INV =		16;
	final static int MASC_UU_INFO_TRANSPORT_AVAILABLE =		32;
	final static int MASC_CAN_ACTIVATE_MWC =				64;

	final static int MASC_TRANSF_RECALL_SV_NOT_POSSIBLE =	1;
	final static int MASC_RES_CFNA_NOT_ALLOWED =			2;
	final static int MASC_RES_CONF_NOT_ALLOWED =			4;
	final static int MASC_RES_REROUTING_POSSIBLE =			8;
	final static int MASC_RES_CF_NOT_ALLOWED =				16;
	final static int MASC_PR_NOT_POSSIBLE =					32;
	final static int MASC_CRM_OR_CC_NOT_POSSIBLE =			64;

	final static int MASC_CAN_INVOKE_EMERGENCY_INTR =		1;
	final static int MASC_EMERGENCY_INTR_PROTECTION =		2;
	final static int MASC_CAN_INVOKE_FORCE_RELEASE =		4;
	final static int MASC_FORCE_RELEASE_PROTECTION =		8;
	final static int MASC_RES_ALTERNATE_ROUTE_NOT_AVAIL =	16;
	final static int MASC_OFF_HOOK_GW_QUEUINIG_ALLOWED =	32;
	final static int MASC_ON_HOOK_GW_QUEUINIG_ALLOWED =		64;

	final static int MASC_NOTIFICATION_LCR_REQUIRED =		1;
	final static int MASC_RECEIVE_DTMF_ONLY =				2;
	final static int MASC_DISCONNECT_INHIBITED =			4;
	final static int MASC_INTRUSION_PERMITTED =				8;
	final static int MASC_PRIME_ROUTE_ONLY_THIS_CALL =		16;
	final static int MASC_REMOTE_TRANSFER_ALLOWED =			32;
	final static int MASC_CISC_INV_CCBS_CCNR_POSSIBLE =		64;

	final static int MASC_CALL_PICKUP_NOT_ALLOWED =			1;
	final static int MASC_HUNTING_NOT_ALLOWED =				2;
	final static int MASC_REMOTE_CCBS_ALLOWED =				4;
	final static int MASC_TRUNK_TO_TRUNK_NOT_ALLOWED =		8;
	final static int MASC_CAN_SHOW_A_LEFT_MESSAGE =			16;
	final static int MASC_CHANGE_OF_SERV_PR_POSSIBLE =		32;
	final static int MASC_LCR_EXP_ROUTE_WARN_ACTIVE =		64;

	final static int MASC_RCF_ACT_DEACT_INT_EXT_ALLOWED =	1;
	final static int MASC_RCF_ACT_DEACT_INT_TRK_ALLOWED =	2;
	final static int MASC_CFN_CALLING_PARTY_NOT_ALLOWED =	4;
	final static int MASC_BILLING_SUPPORTED =				8;
	final static int MASC_DISC_INHIBITED_TIM_SV_ACTIVE =	16;
	final static int MASC_CFNR_EARLY_RELEASE_REQUIRED =		32;
	final static int MASC_FOREING_NETWORK_CHARGEABLE =		64;

	final static int MASC_CAN_CONTROL_REMOTE_SPEAKER =			1;
	final static int MASC_REMOTE_SPEAKER_CONTROL_PROTEC =		2;
	final static int MASC_CCNR_MAILBOX_INTERWORKING =			4;
	final static int MASC_CONT_CHK_PREVIOUS_LINE_ACTIVE =		8;
	final static int MASC_MAINTAIN_ART =						16;
	final static int MASC_RESERVED_3J =							32;
	final static int MASC_INTERWORK_WTK_CCBS_NECESSARY =		64;

	final static int MASC_REVERSE_CHARGING_ALLOWED =				1;
	final static int MASC_DOUBLE_RINGING_BURST =					2;
	final static int MASC_CAN_HANDLE_NEAR_END_HOLD =				4;
	final static int MASC_RES_SYNC_ANNOUNC_ALLOWED =				8;
	final static int MASC_NO_TONES_UNSUCCESS_CALLS_SENT =			16;
	final static int MASC_SILENT_MONITORING_ALLOWED =				32;
	final static int MASC_REMOTE_CCNR_ALLOWED =						64;

	final static int MASC_MFCR2_END_TO_END_CLASS1 =					1;
	final static int MASC_MFCR2_END_TO_END_CLASS2 =					2;
	final static int MASC_MFCR2_END_TO_END_CLASS3 =					4;
	final static int MASC_MFCR2_END_TO_END_CLASS4 =					8;
	final static int MASC_MFCR2_END_TO_END_CLASS5 =					16;
	final static int MASC_CF_ACT_DBT_PULL_UP =						32;
	final static int MASC_CF_ACT_DBT_SECRETARY_SUBSTIT =			64;

	final static int MASC_DBT_CHESE =								1;
	final static int MASC_TTT_WITHOUT_DISC_SV_ALLOWED =				2;
	final static int MASC_ANSWER_SV_NOT_PROVIDED =					4;
	final static int MASC_DISC_SV_OUTCALLS_BA_NOT_PROV =			8;
	final static int MASC_DISC_SV_OUTCALLS_AA_NOT_PROV =			16;
	final static int MASC_DISC_SV_INCALLS_NOT_PROV =				32;
	final static int MASC_ACT_CF_PUBLIC_NW_ALLOWED =				64;

	final static int MASC_NO_SUBNET_ROUTE_SETUP_ALLOWED =			1;
	final static int MASC_CALL_INTERCEPTION_NOT_ALLOWED =			2;
	final static int MASC_MWBC_USED_BUSY_SUBSCRIBER =				4;
	final static int MASC_CAN_CONT_USER_DIALOG_SECC_RCC =			8;
	final static int MASC_RESERVED_3N1 =							16;
	final static int MASC_RESERVED_3N2 =							32;
	final static int MASC_RESERVED_3N3 =							64;

	/**
	 * This run names only bits 0-3; bits 4-6 carry no name in it.
	 */
	final static int MASC_RESERVED_4 =								1;
	final static int MASC_CAN_ACCESS_PNW_ONLY_VIA_ATT =				2;
	final static int MASC_CAN_ACCESS_LOCAL_PUBLIC_NW =				4;
	final static int MASC_CAN_ACCESS_LONG_DISTLOCAL_PNW =			8;

	final static int MASC_RES_BACKWARD_COPMATIBILITY1 =				1;
	final static int MASC_RES_BACKWARD_COPMATIBILITY2 =				2;
	final static int MASC_RES_BACKWARD_COPMATIBILITY3 =				4;
	final static int MASC_RES_BACKWARD_COPMATIBILITY4 =				8;
	final static int MASC_RES_BACKWARD_COPMATIBILITY5 =				16;
	final static int MASC_RES_BACKWARD_COPMATIBILITY6 =				32;
	final static int MASC_RES_BACKWARD_COPMATIBILITY7 =				64;

	/**
	 * Several flags can be set in one octet: 0x05 tests true for BITMAP1 and BITMAP3 and false for
	 * the other five.
	 */
	final static int MASC_LCR_ACCESS_AUTH_BITMAP1 =					1;
	final static int MASC_LCR_ACCESS_AUTH_BITMAP2 =					2;
	final static int MASC_LCR_ACCESS_AUTH_BITMAP3 =					4;
	final static int MASC_LCR_ACCESS_AUTH_BITMAP4 =					8;
	final static int MASC_LCR_ACCESS_AUTH_BITMAP5 =					16;
	final static int MASC_LCR_ACCESS_AUTH_BITMAP6 =					32;
	final static int MASC_LCR_ACCESS_AUTH_BITMAP7 =					64;

	/**
	 * Starts at 2, so bit 0 has no name in this run.
	 */
	final static int MASC_RESERVED_4L2 =							2;
	final static int MASC_RESERVED_4L3 =							4;
	final static int MASC_RESERVED_4L4 =							8;
	final static int MASC_RESERVED_4L5 =							16;
	final static int MASC_RESERVED_4L6 =							32;
	final static int MASC_RESERVED_4L7 =							64;

	/**
	 * Only bits 0 and 2 are named; bit 1 (value 2) has no name in this run.
	 */
	final static int MASC_RES_PUBLIC_ISDN_CUG =						1;
	final static int MASC_ITR_GROUP =								4;

	/**
	 * Low five bits; together with MASC_PRECEDENCE_LEVEL (bits 7-5) the two masks cover the whole
	 * byte. Example: 0x65 & 0x1F = 0b00101, CLASS6_OWN_NETWORK, and 0x65 & 0xE0 = 0x60,
	 * CLASS6_PRIORITY_LEVEL_3.
	 */
	final static int MASC_PRIVATE_CUG_INFO =						0b00011111;
	final static int CLASS6_NO_INDICATION =							0b00000;		
	final static int CLASS6_FOREIGN_NETWORK =						0b00001;
	final static int CLASS6_OWN_NETWORK =							0b00101;

	/**
	 * Apart from MASC_EXTENDED, this is the only mask here that includes bit 7, so
	 * CLASS6_PRIORITY_LEVEL_4 equals IS_NOT_EXTENDED (0x80). Shifting the masked value right by
	 * five gives the level number 0 to 7, e.g. 0x60 >> 5 = 3.
	 */
	final static int MASC_PRECEDENCE_LEVEL =						0b11100000;
	final static int CLASS6_ROUTINE_CALL_LEVEL =					0b00000000;
	final static int CLASS6_PRIORITY_LEVEL_1 =						0b00100000;
	final static int CLASS6_PRIORITY_LEVEL_2 =						0b01000000;
	final static int CLASS6_PRIORITY_LEVEL_3 =						0b01100000;
	final static int CLASS6_PRIORITY_LEVEL_4 =						0b10000000;
	final static int CLASS6_PRIORITY_LEVEL_5 =						0b10100000;
	final static int CLASS6_PRIORITY_LEVEL_6 =						0b11000000;
	final static int CLASS6_PRIORITY_LEVEL_7 =						0b11100000;

	/**
	 * Five-bit field with consecutive values 0 to 16 (0b10000); 17 to 31 have no constant.
	 * Example: 0x03 & 0x1F = 0b00011, CLASS7_AUTOMATIC_CALLBACK.
	 */
	final static int MASC_CALL_TRANSACTION_TYPE =					0b00011111;
	final static int CLASS7_NORMAL_CALL =							0b00000;
	final static int CLASS7_CONSULTATION_CALL =						0b00001;
	final static int CLASS7_RES_CONFERENCE_CALL =					0b00010;
	final static int CLASS7_AUTOMATIC_CALLBACK =					0b00011;
	final static int CLASS7_VOICE_PAGING_CALL =						0b00100;
	final static int CLASS7_CODE_CALL =								0b00101;
	final static int CLASS7_MOBILE_USER_TRANSACTION =				0b00110;
	final static int CLASS7_MAIL_TRANS_SERVER_CALL =				0b00111;
	final static int CLASS7_MWCB_EXECUTION =						0b01000;
	final static int CLASS7_RES_ALARM_CALL =						0b01001;
	final static int CLASS7_CALL_DICTATION_EQUIP =					0b01010;
	final static int CLASS7_CALL_ENTRANCE_THE =						0b01011;
	final static int CLASS7_CALL_PARTOL_CHECK_EQUIP =				0b01100;
	final static int CLASS7_SPEECH_INFORMATION_SYSTEM =				0b01101;
	final static int CLASS7_PHONE_MAIL =							0b01110;
	final static int CLASS7_PR_EXECUTION =							0b01111;
	final static int CLASS7_ACD_SERVER_CALL =						0b10000;

	/**
	 * Single-bit flags again, in bits 0-6. Octet 0x22 = 2 + 32 tests true for MASC_EMERGENCY_CALL
	 * and MASC_NIGHT_CALL and false for the rest of this run.
	 */
	final static int MASC_FORWARDED_CALL =							1;
	final static int MASC_EMERGENCY_CALL =							2;
	final static int MASC_EXTENDED_CALL_BY_ATTENDANT =				4;
	final static int MASC_HOTLINE_CALL =							8;
	final static int MASC_RECOVERED_FROM_SOFT_RESTART =				16;
	final static int MASC_NIGHT_CALL =								32;
	final static int MASC_CALLING_SUBSCRIBER_WITH_PRIO =			64;

	final static int MASC_CHARGE_REG_ATT_POSITION =					1;
	final static int MASC_CHARGE_REG_CENTRALIZED =					2;
	final static int MASC_CHARGE_REG_TRMINAL_EQUIP =				4;
	final static int MASC_CHARGE_CALL_DATA_REG_CENTRAL =			8;
	final static int MASC_CHARGE_REG_END_OF_CALL =					16;
	final static int MASC_CALL_REMOTE_ATTENDANT =					32;
	final static int MASC_VOICE_MAIL_SERVER_CALL =					64;

	final static int MASC_INTERCEPT_CALL =							1;
	final static int MASC_SERIAL_CALL =								2;
	final static int MASC_OUTGOING_CALL =							4;
	final static int MASC_CALL_PICKUP_CALL =						8;
	final static int MASC_HUNTING_GROUP =							16;
	final static int MASC_PHONEMAIL_SERVER_CALL =					32;
	final static int MASC_TEXT_FAX_SERVER_CALL =					64;

	final static int MASC_CODE_CALL_ANSWER =						1;
	final static int MASC_VOICE_PAGING_CALL_ANSWER =				2;
	final static int MASC_GENERIC_SERVER_CALL =						4;
	final static int MASC_CHIEF_SECRETARY_CONFIG =					8;
	final static int MASC_USER_IN_EXTERNAL_CALL =					16;
	final static int MASC_USER_IN_EXTERNAL_LONG_CALL =				32;
	final static int MASC_LINE_CHARGING =							64;

	final static int MASC_MOBIL_USER_CALL =							1;
	final static int MASC_OVERFLOWED_CALLS =						2;
	final static int MASC_CALL_PROCESSED_VIA_ACD =					4;
	final static int MASC_CALLING_TRUNK_WITH_PRIO =					8;
	final static int MASC_DSS1_CALL =								16;
	final static int MASC_MFCR2_TRANSIT_CALL =						32;
	final static int MASC_RES_DB_CA_IN_DIR_STN_SELECT =				64;

	/**
	 * In this last run, bits 4-6 carry only the MASC_RESERVED_7F names.
	 */
	final static int MASC_TEAM_CALL =								1;
	final static int MASC_ALT_ROUTE_CALL_DEVICE_ERROR =				2;
	final static int MASC_ALT_ROUTE_CALL_ACCESSPOINT_EM =			4;
	final static int MASC_EARLY_DMC_ESTABLISHMENT =					8;
	final static int MASC_RESERVED_7F5 =							16;
	final static int MASC_RESERVED_7F6 =							32;			
	final static int MASC_RESERVED_7F7 =							64;			

}
