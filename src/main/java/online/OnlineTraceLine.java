/*
 * Decodes one received online message: it builds the header from the first four entries and, if
 * the header is valid, copies out the payload.
 */
package online;

public class OnlineTraceLine implements OnlineDefinitions
{
	private OnlineHeader header = null;
	private short[] data = null;
	private boolean headerOK = false;
	
	public OnlineTraceLine(short[] data)
	{
		// The length is stored low byte first: 0x10 at index 2 and 0x01 at index 3 give 256 * 1 +
		// 16 = 272. The input needs at least four entries.
		header = new OnlineHeader(data[ONLINE_HEADER_ID_INDEX],
								data[ONLINE_MESSAGE_TYPE_INDEX],
								256 * data[ONLINE_LENGTH_INDEX + 1] + data[ONLINE_LENGTH_INDEX]);		

		// If the ID or length check fails, data stays null and headerOK stays false, so check
		// isHeaderOK before reading data.
		if (this.header.getHeaderID() == ONLINE_HEADER_ID
				&& header.getLength() >= 0
				&& header.getLength() <= data.length - ONLINE_DATA_INDEX)
		{
			int length = header.getLength();
			this.data = new short[length];
			
			for (int i = 0; i < length; i++)
				this.data[i] = data[i + ONLINE_DATA_INDEX];
			
			headerOK = true;
		}
	}

	public short getHeaderID()
	{
		return header.getHeaderID();
	}

	public short getMessageType()
	{
		return header.getMessageType();
	}
	
	public int getLength()
	{
		return header.getLength();
	}

	public short[] getData()
	{
		return data;
	}

	public short getDataAtIndex(int index)
	{
		// An index past the end returns -1; a negative index throws.
		if (index < data.length)
			return data[index];
		else
			return -1;
	}
	
	public boolean isHeaderOK()
	{
		return headerOK;
	}
}
