/*
 * Immutable holder for the three header fields of one online message, as decoded by
 * OnlineTraceLine.
 */
package online;

public class OnlineHeader
{
	private short headerID = 0;
	private short messageType = 0;
	private int length = 0;

	public OnlineHeader(short headerID, short messageType, int length)
	{
		this.headerID = headerID;
		this.messageType = messageType;
		this.length = length;
	}
	
	public short getHeaderID()
	{
		return this.headerID;
	}

	public short getMessageType()
	{
		return this.messageType;
	}
	
	public int getLength()
	{
		return this.length;
	}
}
