/*
 * Holds one decoded Q.931 information element: identifier, codeset, declared length and a copy of
 * its content octets, with equality over all four. MessageAnalyzer builds single-octet elements
 * with length zero and null data, and all others with their content bytes.
 */
package q931;

/**
 * Representiert ein Q931 Information Element.
 *
 */
public class InformationElement
{
	private short identifier;
	private short codeset;
	private short length;
	private short[] data = null;
	
	/**
	 * Konstruktor.
	 * @param identifier
	 * @param codeset
	 * @param length
	 * @param data
	 */
	public InformationElement(short identifier, short codeset, short length, short[] data)
	{
		this.identifier = identifier;
		this.codeset = codeset;
		this.length = length;
		// data must hold at least length entries; only those are copied, so later changes to the
		// caller's array do not show here. A length of zero or less leaves the content null.
		if (length > 0)
		{
			this.data = new short[length];
			for (int i = 0; i < length; i++)
				this.data[i] = data[i];
		}
	}

	public short getIdentifier()
	{
		return identifier;
	}
	
	public short getCodeset()
	{
		return codeset;
	}
	
	public short getLength()
	{
		return length;
	}

	public short[] getData()
	{
		return data;
	}
	
	public short getDataAtIndex(int index)
	{
		// No bounds check: this throws for single-octet elements, whose data is null, and for
		// indexes outside the content.
		return data[index];
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		
		if (obj instanceof InformationElement)
		{
			final InformationElement ie = (InformationElement)obj;
			
			if (this.identifier == ie.getIdentifier() && this.codeset == ie.getCodeset() && this.length == ie.getLength() && checkEqualData(ie.getData()))
				result = true;
		}
		return result;
	}

	private boolean checkEqualData(short[] data)
	{
		boolean result = false;
		
		// Two null contents count as equal, and a null against a non-null never does; otherwise
		// every entry must match.
		if (this.data != null)
		{
			if (data != null && this.data.length == data.length)
			{
				int i = 0;				
				for (i = 0; i < this.data.length && this.data[i] == data[i]; i++);
				if (i == this.data.length)
					result = true;
			}
		}
		else if (data == null)
		{
			result = true;
		}
		
		return result;
	}
}
