package q931;

public class Segment implements Q931Definitions{

	private MessageHeader messageHeader = null;
	private short	[]ieArray = null;

	public Segment(MessageHeader messageHeader, short[] ieArray){
		this.messageHeader = messageHeader;
		// Octet 3 (SEGMENT_MT_BYTE) supplies the message type, so the array needs at least four
		// entries.
		this.messageHeader.setMessageType(ieArray[3]);
		copyIEData(ieArray);
	}
	
	// keeps everything after the first four octets of the segment
	private void copyIEData(short[] ieArray){
		this.ieArray = new short[ieArray.length - 4];
		for(int i = 0; i < ieArray.length - 4; i++){
			this.ieArray[i] = ieArray[4 + i];
		}
	}

	// appends everything after the first four octets of the given segment
	public void appendData(short[] ieArray){
		int i = 0;
		int length = 0;
		if(this.ieArray != null){
			length = this.ieArray.length + ieArray.length - 4;
		}
		else{
			length = ieArray.length - 4;
		}
		short[] newData = new short[length];
		if(this.ieArray != null){
			for(i = 0; i < this.ieArray.length; i++){
				newData[i] = this.ieArray[i];
			}
		}
		this.ieArray = new short[length];
		this.ieArray = newData;
		// Here i equals the previous length. Example: 6 held plus 10 given makes 12, filled at 6
		// to 11.
		for(int j = 0; j < ieArray.length - 4; j++){
			this.ieArray[i+j] = ieArray[j+4];
		}
	}

	public short[] convertToDataArray(){
		// Three octets for PD, CR length and type. Example: CR length 2 with 5 body octets gives
		// 10.
		short[] result = new short[messageHeader.getCRLength() + 3 + ieArray.length];
		int i = 0;
		result[i++] = messageHeader.getPD();
		result[i++] = messageHeader.getCRLength();
		switch(messageHeader.getCRLength()){
		case 1:
			result[i++] = (short)(messageHeader.getCallReference() & 0xFF);
			break;
		case 2:
			// Big-endian with the flag kept: 0x8123 becomes 0x81, 0x23.
			result[i++] = (short)((messageHeader.getCallReference() & 0xFF00) >> 8);
			result[i++] = (short)(messageHeader.getCallReference() & 0xFF);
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
