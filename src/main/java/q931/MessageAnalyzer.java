package q931;

import java.util.ArrayList;

/**
 * Analysiert Q.931 Nachrichten nach bestimmten Kriterien.
 *
 */
public class MessageAnalyzer implements Q931Definitions
{
	private Message message = null;
	/**
	 * 0 means valid, 40 protocol discriminator, 41 call reference length, 42 message type, 44
	 * length, 60 to 64 IE errors. message is set only when the result is 0.
	 */
	private short result = MESSAGE_CHECK_OK;

	/**
	 * Konstruktor.
	 * @param data short Array, das eine gesamte Q.931 Nachricht repräsentiert.
	 */
	public MessageAnalyzer(short[] data)
	{
		analyzeMessage(data);
	}
	
	public Message getMessage()
	{
		return message;
	}
	
	public short getResult()
	{
		return result;
	}
	
	/**
	 * Analysiert das Eingabedaten auf korrekten Aufbau hin.
	 * @param data short Array der Messagedaten.
	 */
	private void analyzeMessage(short[] data)
	{
		MessageHeader messageHeader = null;
		ArrayList<InformationElement>ies = null;
		// data[0] is the protocol discriminator (must be 8) and data[1] the call reference length,
		// 0 to 2. That many reference entries follow, then the message type.
		int length = data.length;
		
		if (length < MIN_MESSAGE_HEADER_LENGTH)
		{
			result = MESSAGE_HEADER_INCOMPLETE;	// ungültige Länge
		}
		else if (data[0] != Q931_PD)
		{
			result = WRONG_PD;	// ungültiger Protocol Discriminator
			return;
		}
		else if ((data[1] == 1 && length <= 3) || (data[1] == 2 && length <= 4))
		{		
			result = MESSAGE_HEADER_INCOMPLETE;	// ungültige Länge
		}
		else
		{
			if (data[1] == 0)
			{
				messageHeader = new MessageHeader(data[0],
													data[1],
													0,
													data[2]);
			}
			else if (data[1] == 1)
			{
				messageHeader = new MessageHeader(data[0],
													data[1],
													data[2],
													data[3]);
			}
			else if (data[1] == 2)
			{
				// A two-entry reference is high byte first: 0x01, 0x02 give 258.
				messageHeader = new MessageHeader(data[0],
													data[1],
													256 * data[2] + data[3],
													data[4]);
			}
			else
			{
				// Leaves messageHeader null, so nothing further is parsed.
				result = WRONG_CR_LENGTH;	// ungültige Call Reference Länge
			}
			
			if (messageHeader != null)
			{
				switch (result = checkMessageHeader(messageHeader))
				{
				case MESS_HEADER_OK:
					// 96: segmentierte Message
					if (messageHeader.getMessageType() == SEGMENT)
					{
						// The header size is the reference length plus 3, e.g. 5 entries for a
						// two-entry reference.
						final int lengthOfMessageHeader = messageHeader.getCRLength() + MIN_MESSAGE_HEADER_LENGTH;
						// The segmented message element needs four entries: identifier, length,
						// segment octet and the type of the segmented message.
						if (length - lengthOfMessageHeader < SEGMENT_IE_LENGTH)
						{
							result = MESSAGE_HEADER_INCOMPLETE;	// ungültige Länge
							break;
						}
						// Segmented messages keep everything after the header unparsed.
						final short[] segmentData = new short[length - lengthOfMessageHeader];
						for (int i = 0; i < length - lengthOfMessageHeader; i++)
							segmentData[i] = data[lengthOfMessageHeader + i];
						message = new Message(messageHeader, segmentData);
					}
					else
					{
						// Sets result itself on an IE error. The message is built only if result
						// stays 0.
						ies = setInformationElements(messageHeader, data);
						
						switch (result)
						{
						case IES_CHECK_OK:
							message = new Message(messageHeader, ies);
							break;
						default:
							break;
						}
					}
				default:
					break;
				}
			}			
		}
	}

	/**
	 * Extrahiert die Information Elements (IEs) aus der gegebenen Message.
	 * @param messageHeader MessageHeader der Message.
	 * @param data Message Daten in Form eines short[]
	 * @return ArrayList<InformationElement> mit den vorkommenden IEs.
	 */
	private ArrayList<InformationElement>setInformationElements(MessageHeader messageHeader, short[] data)
	{
		final ArrayList<InformationElement>ies = new ArrayList<InformationElement>();
		int i = 0;
		final int length = data.length;
		short prev_codeset = 0, active_codeset = 0;
		short ie_identifier = 0, ie_length = 0;
		boolean non_locking_shift_enabled = false;

		// IEs start right after the header, at index 3, 4 or 5 for reference lengths 0, 1 or 2.
		if (messageHeader.getCRLength() == 1)
			i = IE1_BYTE;
		else if (messageHeader.getCRLength() == 2)
			i = IE2_BYTE;
		else
			i = MIN_MESSAGE_HEADER_LENGTH;
				
		while (i < length)
		{
			// A non-locking shift covers only the next element. After that, the active codeset
			// returns to the locked one.
			if (active_codeset != prev_codeset && non_locking_shift_enabled != true)
				active_codeset = prev_codeset;
			non_locking_shift_enabled = false;

			// Einzel-Oktett IE
			if ((data[i] & MASC_SINGLE_OCTET_IE) == SINGLE_OCTET_IE)
			{
				// Codeset Shift
				if ((data[i] & 0xF0) == CS0_SHIFT)
				{
					// Non-Locking Shift
					if ((data[i] & NON_LOCKING_SHIFT) == NON_LOCKING_SHIFT)
					{
						// Bit 0x08 marks a non-locking shift and the low three bits give the
						// codeset. For example, 0x9E shifts to codeset 6 for one element.
						active_codeset = (short)(data[i] & MASC_SHIFT_CODESET);
						
						// Any shift must go above the locked codeset, otherwise the result is 60.
						if (active_codeset > prev_codeset)
							non_locking_shift_enabled = true;
						else
						{
							result = WRONG_SHIFT_ELEMENT;	// ungültiges Auftreten eines IE
							break;
						}
					}
					else
					{
						// Locking shift. For example, 0x95 locks codeset 5 for the rest of the
						// message.
						active_codeset = (short)(data[i] & MASC_SHIFT_CODESET);
						
						if (active_codeset > prev_codeset)
							prev_codeset = active_codeset;
						else
						{
							result = WRONG_SHIFT_ELEMENT;	// ungültiges Auftreten eines IE
							break;
						}
					}
				}
				else
				{
					// Other single-octet values must be one of these, otherwise they are reported
					// as unknown.
					switch (data[i])
					{
					case CS0_MORE_DATA:
					case CS0_SENDING_COMPLETE:
					case CS0_CONGESTION_LEVEL:
					case CS0_REPEAT_INDICATOR:
						break;
					default:
						result = IE_NOT_EXISTS;	// unbekanntes IE
						break;
					}
					
					if (result == IE_NOT_EXISTS)
						break;
				}
				// Shift octets are stored too, as codeset 0 elements with length 0.
				ies.add(new InformationElement(data[i], CODESET_0, ZERO_LENGTH_IE, null));
				i += 1;
			}
			else
			{
				// A variable-length element is an identifier, a length entry, then that many
				// content entries. Checks run in this order: known identifier (62), length present
				// (64), length at least 1 (61), content within the message (63).
				ie_identifier = data[i++];
				if (isExistingIE(ie_identifier, active_codeset) == IE_NOT_EXISTS)
				{
					result = IE_NOT_EXISTS;	// unbekanntes IE
					break;
				}
				
				if (length - i <= 0)
				{
					result = IE_LENGTH_NOT_PRESENT;	// unerwartetes Ende der Message
					break;
				}
				ie_length = data[i++];
				if (ie_length < 1)
				{
					result = WRONG_IE_LENGTH;	// ungültige IE Länge
					break;
				}
				// For example, 3 entries left after the length entry with ie_length 5 gives 63.
				if (length - (i + ie_length) < 0)
				{
					result = IE_NOT_COMPLETE;	// IE Länge über das Ende der Message hinaus
					break;
				}
				final short[]tempData = new short[ie_length];
				for (int j = 0; j < ie_length; j++, i++)
				{
					tempData[j] = data[i];
				}
				ies.add(new InformationElement(ie_identifier, active_codeset, ie_length, tempData));
			}
		}
		// On an error the partial list is returned. The caller discards it because result is
		// nonzero.
		return ies;
	}

	/**
	 * Liefert true bzw. false je nachdem ob der Messagetyp
	 * messType dieser Message entspricht oder nicht.
	 * @param message Q.931 Message, die auf den Messagetyp hin
	 * untersucht werden soll.
	 * @param messType Messagetyp, der abgefragt werden soll.
	 * @return true/false Messagetyp Typ der gegebenen Message.
	 */
	public static boolean checkMessageTypeFast(Message message, short messType)
	{
		boolean result = false;
		
		if (message.getMessageHeader().getMessageType() == messType)
		{
			result = true;
		}
		else if (message.getMessageHeader().getMessageType() == SEGMENT)
		{
			final short[] ieArray = message.getIEArray();
			if (ieArray[SEGMENT_MT_BYTE] == messType)
				result = true;
		}
		return result;
	}
	
	/**
	 * Prüft ob Message ein komplettes Segment ist.
	 * @param message Message die auf das Segment hin geprüft werden soll.
	 * @return true wenn complete segment. false wenn not complete segment.
	 */
	public static boolean isLastSegmentFast(Message message)
	{
		boolean result = false;
		final short[] ieArray = message.getIEArray();
		// Valid only for segmented messages. Entry 2 of the raw array being 0 counts as the last
		// segment.
		if (ieArray[SEGMENT_LAST_BYTE] == 0)
			result = true;
		return result;
	}

	/**
	 * Prüft anhand des Identifiers und des codesets ob
	 * ein bestimmtest Information Element (IE) überhaupt existiert,
	 * oder ob es sich um ein unbekanntes IE handelt.
	 * Es werden die verschiedenen Definitionen nach dem IE durchsucht.  
	 * @param ie_identifier Identifier des IEs.
	 * @param codeset Codeset des IEs.
	 * @return 0 wenn IE gültig. 62 wenn IE ungültig. 
	 */
	private int isExistingIE(short ie_identifier, short codeset)
	{
		int size = 0;
		int result = IE_EXISTS;
		int i = 0;
		// Codesets 1 to 3 and above 7 are always unknown. Codeset 5 accepts identifiers from
		// either of its tables.
		switch (codeset)
		{
		case CODESET_0:
			size = Q931_CS0_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != Q931_CS0_IE_INT_ARRAY[i]; i++);
			if (i == size)
				result = IE_NOT_EXISTS;
			break;
		case CODESET_4:
			size = PSS1_CS4_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != PSS1_CS4_IE_INT_ARRAY[i]; i++);
			if (i == size)
				result = IE_NOT_EXISTS;
			break;
		case CODESET_5:
			size = Q931_CS5_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != Q931_CS5_IE_INT_ARRAY[i]; i++);
			if (i == size)
			{
				size = QSIG_CS5_IE_INT_ARRAY.length;
				for (i = 0; i < size && ie_identifier != QSIG_CS5_IE_INT_ARRAY[i]; i++);
				if (i == size)
					result = IE_NOT_EXISTS;
			}
			break;
		case CODESET_6:
			size = Q931_CS6_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != Q931_CS6_IE_INT_ARRAY[i]; i++);
			if (i == size)
				result = IE_NOT_EXISTS;
			break;
		case CODESET_7:
			size = CORNET_CS7_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != CORNET_CS7_IE_INT_ARRAY[i]; i++);
			if (i == size)
				result = IE_NOT_EXISTS;
			break;
		default:
			result = IE_NOT_EXISTS;
			break;
		}
		return result;
	}

	/**
	 * Überprüft kritische Parameter des MessageHeaders auf Korrektheit.
	 * @param messageHeader Header, welcher auf Korrektheit hin geprüft werden soll.
	 * @return 0 wenn MessageHeader korrekt. 40 wenn PD nicht korrekt.
	 * 41 wenn CR Länge nicht korrekt. 42 wenn MesageType nicht korrekt.
	 */
	private short checkMessageHeader(MessageHeader messageHeader)
	{
		// Checked in order: discriminator, reference length, message type. The first failure
		// decides the code.
		if (messageHeader.getPD() != Q931_PD)
			return WRONG_PD;
		else if (messageHeader.getCRLength() < 0 || messageHeader.getCRLength() > 2)
			return WRONG_CR_LENGTH;
		else
			return checkMessageType(messageHeader);
	}

	/**
	 * Überprüft den Messagetyp des MessageHeaders auf Korrektheit.
	 * @param messageHeader {@link MessageHeader} Header, welcher auf Korrektheit hin geprüft werden soll.
	 * @return 0 wenn Messagetype korrekt, sonst 42.
	 */
	private short checkMessageType(MessageHeader messageHeader)
	{
		for (int i = 0; i < MES_TYP_INT_ARRAY.length; i++)
		{
			if (messageHeader.getMessageType() == MES_TYP_INT_ARRAY[i])
				return MESS_HEADER_OK;
		}
		
		return WRONG_MESSAGE_TYPE;
	}
}
