/*
 * Reassembles a segmented message. The constructor takes a header and the first segment's octets,
 * sets the header's message type from octet 3 and keeps the octets from 4 on. appendData adds each
 * later segment's octets from 4 on, in call order. convertToDataArray then writes the header
 * fields followed by the joined data. The header object passed in is modified, not copied.
 */
package q931;

public class Segment implements Q931Definitions{

	private MessageHeader messageHeader = null;
	private short	[]ieArray = null;

	public Segment(MessageHeader messageHeader, short[] ieArray){
		this.messageHeader = messageHeader;
		this.messageHeader.setMessageType(ieArray[SEGMENT_MT_BYTE]);
		copyIEData(ieArray);
	}
	
	// keeps everything after the first four octets of the segment
	private void copyIEData(short[] ieArray){
		// Fewer than four octets gives a negative size and throws NegativeArraySizeException;
		// exactly four leaves an empty array.
		this.ieArray = new short[ieArray.length - SEGMENT_IE_LENGTH];
		for(int i = 0; i < ieArray.length - SEGMENT_IE_LENGTH; i++){
			this.ieArray[i] = ieArray[SEGMENT_IE_LENGTH + i];
		}
	}

	// appends everything after the first four octets of the given segment
	public void appendData(short[] ieArray){
		int i = 0;
		int length = 0;
		if(this.ieArray != null){
			length = this.ieArray.length + ieArray.length - SEGMENT_IE_LENGTH;
		}
		else{
			length = ieArray.length - SEGMENT_IE_LENGTH;
		}
		short[] newData = new short[length];
		if(this.ieArray != null){
			for(i = 0; i < this.ieArray.length; i++){
				newData[i] = this.ieArray[i];
			}
		}
		this.ieArray = newData;
		for(int j = 0; j < ieArray.length - SEGMENT_IE_LENGTH; j++){
			this.ieArray[i+j] = ieArray[j+SEGMENT_IE_LENGTH];
		}
	}

	public short[] convertToDataArray(){
		// The size is the header plus the data: a call reference length of 2 and 10 data octets
		// give 2 + 3 + 10 = 15.
		short[] result = new short[messageHeader.getCRLength() + MIN_MESSAGE_HEADER_LENGTH + ieArray.length];
		int i = 0;
		result[i++] = messageHeader.getPD();
		result[i++] = messageHeader.getCRLength();
		switch(messageHeader.getCRLength()){
		case 1:
			result[i++] = (short)(messageHeader.getCallReference() & MASC_LOW_BYTE);
			break;
		case 2:
			result[i++] = (short)((messageHeader.getCallReference() & MASC_HIGH_BYTE) >> 8);
			result[i++] = (short)(messageHeader.getCallReference() & MASC_LOW_BYTE);
			break;
		}
		result[i++] = messageHeader.getMessageType();
		for(int j = 0; j < ieArray.length; j++){
			result[i++] = ieArray[j];
		}
		return result;
	}

	public MessageHeader getMessageHeader(){
		return messageHeader;
	}
}
