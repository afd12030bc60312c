/*
 * Holds a decoded Q.931 message header: protocol discriminator, call reference length and value,
 * and message type, with value equality over all four fields.
 */
package q931;

import java.util.Objects;

/**
 * Repräsentiert einen Header für eine Q931 Message.
 *
 */
public class MessageHeader
{
	private short pd, crLength;
	/**
	 * An int because MessageAnalyzer combines a two-octet reference as 256 * high + low; for
	 * example, 0x01 and 0x02 give 258.
	 */
	private int callReference;
	private short messageType;
	
	/**
	 * Konstruktor.
	 * @param pd
	 * @param crLength
	 * @param callReference
	 * @param messageType
	 */
	public MessageHeader(short pd, short crLength, int callReference, short messageType)
	{
		this.pd = pd;
		this.crLength = crLength;
		this.callReference = callReference;
		this.messageType = messageType;
	}

	public short getPD()
	{
		return pd;
	}
	
	public short getCRLength()
	{
		return crLength;
	}
	
	public int getCallReference()
	{
		return callReference;
	}
	
	public short getMessageType()
	{
		return messageType;
	}

	/**
	 * Changing the type changes equals and hashCode, so a header must not be modified while it is
	 * a key in a hash-based collection.
	 */
	public void setMessageType(short messageType)
	{
		this.messageType = messageType;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		
		if (obj instanceof MessageHeader)
		{
			final MessageHeader ma = (MessageHeader)obj;
			
			if (this.pd == ma.getPD() &&
				this.crLength == ma.getCRLength() &&
				this.callReference == ma.getCallReference() &&
				this.messageType == ma.getMessageType())
			{
				result = true;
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
		// Hashes the same four fields that equals compares, so equal headers have equal hash
		// codes; Message.hashCode relies on this.
		return Objects.hash(pd, crLength, callReference, messageType);
	}
}
