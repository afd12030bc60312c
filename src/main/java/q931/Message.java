package q931;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Repräsentiert eine Message, bestehend aus MessageHeader
 * und den einzelnen InforationElement Objekten.
 *
 */
public class Message
{
	/**
	 * Holds either parsed IEs or, for segmented messages (type 96), the raw entries after the
	 * header. The other field stays null.
	 */
	private MessageHeader messageHeader = null;
	private ArrayList<InformationElement>ies = null;
	private short[] ieArray = null;
	
	/**
	 * Konstruktor.
	 * @param messageHeader
	 * @param ies
	 */
	public Message(MessageHeader messageHeader, ArrayList<InformationElement>ies)
	{
		this.messageHeader = messageHeader;
		this.ies = ies;
	}
	
	/**
	 * Konstruktor.
	 * @param messageHeader
	 * @param ieArray
	 */
	public Message(MessageHeader messageHeader, short[] ieArray)
	{
		this.messageHeader = messageHeader;
		this.ieArray = ieArray;
	}

	public MessageHeader getMessageHeader()
	{
		return messageHeader;
	}
	
	public ArrayList<InformationElement>getIEs()
	{
		return ies;
	}
	
	public short[] getIEArray()
	{
		return ieArray;
	}
	
	/**
	 * Gibt das Information Element (IE) am gewünschten Index zurück.
	 * @param index Index, dessen Element geliefert werden soll.
	 * @return {@link InformationElement} Objekt. Falls index nicht kleiner ist
	 * als die Anzahl der vorhandenen IEs => null; 
	 */
	public InformationElement getIE(int index)
	{
		// Valid only for messages built from an IE list. A negative index throws.
		if (ies.size() > index)
			return ies.get(index);
		else
			return null;
	}
	
	/**
	 * Liefert die Anzahl der Information Elements,
	 * die in der Message vorkommen.
	 * @return Anzahl der Information Elements.
	 */
	public int getNumberOfIEs()
	{
		// ies is null for segmented messages.
		return ies.size();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		
		if (obj instanceof Message)
		{
			final Message message = (Message)obj;
			
			if (this.messageHeader.equals(message.getMessageHeader()))
			{
				// Messages built from IE lists compare their IEs, segmented messages their raw
				// entries.
				if (this.ies != null)
				{
					if (message.getIEs() != null && this.ies.size() == message.getIEs().size())
					{
						int i = 0;
						// Stops at the first differing IE. i reaching the size means every IE
						// matched.
						for (i = 0; i < ies.size() && this.ies.get(i).equals(message.getIE(i)); i++); 
						{
							if (i == this.ies.size())
								result = true;
						}
					}
				}
				else if (message.getIEs() == null)
				{
					result = Arrays.equals(this.ieArray, message.getIEArray());
				}
			}
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Equal messages have equal headers.
		return messageHeader.hashCode();
	}
}
