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
	private short result = 0;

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
		
		if (length < 3)
		{
			result = 44;	// ungültige Länge
		}
		else if (data[0] != 8)
		{
			result = 40;	// ungültiger Protocol Discriminator
			return;
		}
		else if ((data[1] == 1 && length <= 3) || (data[1] == 2 && length <= 4))
		{		
			result = 44;	// ungültige Länge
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
				result = 41;	// ungültige Call Reference Länge
			}
			
			if (messageHeader != null)
			{
				switch (result = checkMessageHeader(messageHeader))
				{
				case 0:
					// 96: segmentierte Message
					if (messageHeader.getMessageType() == 96)
					{
						// The header size is the reference length plus 3, e.g. 5 entries for a
						// two-entry reference.
						final int lengthOfMessageHeader = messageHeader.getCRLength() + 3;
						// The segmented message element needs four entries: identifier, length,
						// segment octet and the type of the segmented message.
						if (length - lengthOfMessageHeader < 4)
						{
							result = 44;	// ungültige Länge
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
						case 0:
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
			i = 4;
		else if (messageHeader.getCRLength() == 2)
			i = 5;
		else
			i = 3;
				
		while (i < length)
		{
			// A non-locking shift covers only the next element. After that, the active codeset
			// returns to the locked one.
			if (active_codeset != prev_codeset && non_locking_shift_enabled != true)
				active_codeset = prev_codeset;
			non_locking_shift_enabled = false;

			// Einzel-Oktett IE
			if ((data[i] & 0x80) == 128)
			{
				// Codeset Shift
				if ((data[i] & 0xF0) == 144)
				{
					// Non-Locking Shift
					if ((data[i] & 8) == 8)
					{
						// Bit 0x08 marks a non-locking shift and the low three bits give the
						// codeset. For example, 0x9E shifts to codeset 6 for one element.
						active_codeset = (short)(data[i] & 7);
						
						// Any shift must go above the locked codeset, otherwise the result is 60.
						if (active_codeset > prev_codeset)
							non_locking_shift_enabled = true;
						else
						{
							result = 60;	// ungültiges Auftreten eines IE
							break;
						}
					}
					else
					{
						// Locking shift. For example, 0x95 locks codeset 5 for the rest of the
						// message.
						active_codeset = (short)(data[i] & 7);
						
						if (active_codeset > prev_codeset)
							prev_codeset = active_codeset;
						else
						{
							result = 60;	// ungültiges Auftreten eines IE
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
					case 160:
					case 161:
					case 176:
					case 208:
						break;
					default:
						result = 62;	// unbekanntes IE
						break;
					}
					
					if (result == 62)
						break;
				}
				// Shift octets are stored too, as codeset 0 elements with length 0.
				ies.add(new InformationElement(data[i], (short)0, (short)0, null));
				i += 1;
			}
			else
			{
				// A variable-length element is an identifier, a length entry, then that many
				// content entries. Checks run in this order: known identifier (62), length present
				// (64), length at least 1 (61), content within the message (63).
				ie_identifier = data[i++];
				if (isExistingIE(ie_identifier, active_codeset) == 62)
				{
					result = 62;	// unbekanntes IE
					break;
				}
				
				if (length - i <= 0)
				{
					result = 64;	// unerwartetes Ende der Message
					break;
				}
				ie_length = data[i++];
				if (ie_length < 1)
				{
					result = 61;	// ungültige IE Länge
					break;
				}
				// For example, 3 entries left after the length entry with ie_length 5 gives 63.
				if (length - (i + ie_length) < 0)
				{
					result = 63;	// IE Länge über das Ende der Message hinaus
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
		else if (message.getMessageHeader().getMessageType() == 96)
		{
			final short[] ieArray = message.getIEArray();
			if (ieArray[3] == messType)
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
		if (ieArray[2] == 0)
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
		int result = 0;
		int i = 0;
		// Codesets 1 to 3 and above 7 are always unknown. Codeset 5 accepts identifiers from
		// either of its tables.
		switch (codeset)
		{
		case 0:
			size = Q931_CS0_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != Q931_CS0_IE_INT_ARRAY[i]; i++);
			if (i == size)
				result = 62;
			break;
		case 4:
			size = PSS1_CS4_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != PSS1_CS4_IE_INT_ARRAY[i]; i++);
			if (i == size)
				result = 62;
			break;
		case 5:
			size = Q931_CS5_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != Q931_CS5_IE_INT_ARRAY[i]; i++);
			if (i == size)
			{
				size = QSIG_CS5_IE_INT_ARRAY.length;
				for (i = 0; i < size && ie_identifier != QSIG_CS5_IE_INT_ARRAY[i]; i++);
				if (i == size)
					result = 62;
			}
			break;
		case 6:
			size = Q931_CS6_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != Q931_CS6_IE_INT_ARRAY[i]; i++);
			if (i == size)
				result = 62;
			break;
		case 7:
			size = CORNET_CS7_IE_INT_ARRAY.length;
			for (i = 0; i < size && ie_identifier != CORNET_CS7_IE_INT_ARRAY[i]; i++);
			if (i == size)
				result = 62;
			break;
		default:
			result = 62;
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
		if (messageHeader.getPD() != 8)
			return 40;
		else if (messageHeader.getCRLength() < 0 || messageHeader.getCRLength() > 2)
			return 41;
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
				return 0;
		}
		
		return 42;
	}
}
