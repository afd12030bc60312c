/*
 * Decodes and checks one called party number element from an InformationElement's raw octets, then
 * renders it as indented text. checkIE masks the type of number and numbering plan out of the
 * first octet, then copies the following octets as ASCII digit codes, and every exit path sets
 * checkPassed to the value it returns. getOutput and getDigitsString only read the fields checkIE
 * filled, so they show decoded values only after it has run; the setters can overwrite those
 * fields directly.
 */
package q931.ies;

import java.util.Arrays;

import q931.InformationElement;

public class CS0_CalledPartyNumber
	implements InformationElementImp {
	
	
	private static final short IE_IDENTIFIER = CS0_CALLED_PARTY_NUMBER; // 0111 0000 - Called Party Number
	
	/**
	 * Both hold -1 until checkIE masks them out of the first octet, and they keep the masked value
	 * even when the check later fails.
	 */
	private int typeOfNumber = -1;
	private int	numberingPlan = -1;
	
	/**
	 * Holds raw ASCII codes (0x30 to 0x39), not digit values, and stays null until checkIE reaches
	 * the digit stage.
	 */
	private int[] digits = null;
	
	private boolean checkPassed = false;
	
	//***************************************
	// should be ASCII (0x30 to 0x39) otherwise returns false
	//***************************************
	public boolean checkIE( InformationElement ie )
	{
		boolean result = true;
		int digitCount = 0;
		int byteIndex = 0;
		short[] data = ie.getData();

		// A missing or empty payload returns before any decoded field is touched, so earlier
		// values stay in place.
		if( (data == null) || (data.length <= byteIndex) )
		{
			checkPassed = false;
			return false;
		};

		// A clear extension bit only marks the result false; decoding still continues, so the
		// fields are filled anyway.
		if( (data[byteIndex] & MASC_EXTENDED) == 0 )
		{
			result = false;
		};
		
		//***************************************
		// type of number
		//***************************************
		typeOfNumber = data[byteIndex] & MASC_TYPE_OF_NUMBER;
		switch( typeOfNumber )
		{
		case UNKNOWN_TYPE_OF_NUM:
		case INTERNATIONAL_TYPE_OF_NUM:
		case NATIONAL_TYPE_OF_NUM:
		case NETWORK_SPEC_TYPE_OF_NUM:
		case SUBSCRIBER_TYPE_OF_NUM:
			break;
		default:
			{
				result = false;
				break;
			}
		};
		
		//***************************************
		// numbering plan
		//***************************************
		numberingPlan = data[byteIndex] & MASC_NUMBERING_PLAN;
		switch( numberingPlan )
		{
		case UNKNOWN_NUMBERING_PLAN:
		case ISDN_NUMBERING_PLAN:
		case PRIVATE_NUMBERING_PLAN:
			break;
		default:
			{
				result = false;
				break;
			}
		};

		//***************************************
		// digits
		//***************************************
		byteIndex++;		
		// The declared length counts the header octet too, so with getLength() 5 and byteIndex 1
		// there are 4 digit octets; a length of 0 gives -1, and a length beyond the array fails
		// here instead of indexing past it.
		digitCount = (ie.getLength() - byteIndex);
		if( (digitCount < 0) || (digitCount > (data.length - byteIndex)) )
		{
			checkPassed = false;
			return false;
		};
		digits = new int[digitCount];
		for( int i = 0; i < digitCount; i ++ )
		{
			// Example: octets 0x31 0x41 0x32 stop at index 1, leaving digits as the single code
			// 0x31 and the result false.
			if( (data[byteIndex + i] < 0x30) || (data[byteIndex + i] > 0x39) )
			{
				result = false;
				// only the digits before it are kept
				digits = Arrays.copyOf( digits, i );
				break;
			};
			digits[i] = data[byteIndex + i];
		};
		
		checkPassed = result;
		return result;
	};
	
	public short getIEIdentifier()
	{
		return IE_IDENTIFIER;
	};

	public String getOutput( String tabs )
	{
		StringBuffer output = new StringBuffer();
		
		// Every line starts with tabs and ends with CRLF; a type or plan not among the cases falls
		// to the default branch and prints in hex, e.g. 26 as 0x1a.
		output.append( tabs + " - CALLED PARTY NUMBER" + "\r\n" );
		
		output.append( tabs + "      Type of Number: " );
 		switch( typeOfNumber )
 		{
 		case UNKNOWN_TYPE_OF_NUM:
 			{
 				output.append( "Unknown" + "\r\n" );
 				break;
 			}
 		case INTERNATIONAL_TYPE_OF_NUM:
 			{
 				output.append( "International number" + "\r\n" );
 				break;
 			}
 		case NATIONAL_TYPE_OF_NUM:
 			{
 				output.append( "National number" + "\r\n" );
 				break;
 			}
 		case NETWORK_SPEC_TYPE_OF_NUM:
 			{
 				output.append( "Network specific number" + "\r\n" );
 				break;
 			}
 		case SUBSCRIBER_TYPE_OF_NUM:
 			{
 				output.append( "Subscriber number" + "\r\n" );
 				break;
 			}
 		default:
 			{
 				output.append( "0x" + Integer.toHexString( typeOfNumber ) + "\r\n" );
 				break;
 			}
 		};
 		
		output.append( tabs + "      Numbering Plan: " );
 		switch( numberingPlan )
 		{
 		case UNKNOWN_NUMBERING_PLAN:
 			{
 				output.append( "Unknown" + "\r\n" );
 				break;
 			}
 		case ISDN_NUMBERING_PLAN:
 			{
 				output.append( "ISDN/Telephony numbering plan" + "\r\n" );
 				break;
 			}
 		case PRIVATE_NUMBERING_PLAN:
 			{
 				output.append( "Private numbering plan" + "\r\n" );
 				break;
 			}
 		default:
 			{
 				output.append( "0x" + Integer.toHexString( numberingPlan ) + "\r\n" );
 				break;
 			}
 		};
 		
 		output.append( tabs + "      Digit(s): " + getDigitsString() + "\r\n" );
		return output.toString();
	};

	/**
	 * @return Returns the numberingPlan.
	 */
	public int getNumberingPlan() {
		return numberingPlan;
	}
	/**
	 * @param numberingPlan The numberingPlan to set.
	 */
	public void setNumberingPlan(int numberingPlan) {
		this.numberingPlan = numberingPlan;
	}
	/**
	 * @return Returns the typeOfNumber.
	 */
	public int getTypeOfNumber() {
		return typeOfNumber;
	}
	/**
	 * @param typeOfNumber The typeOfNumber to set.
	 */
	public void setTypeOfNumber(int typeOfNumber) {
		this.typeOfNumber = typeOfNumber;
	}

	/**
	 * @return Returns the digits.
	 */
	public int[] getDigits() {
		return digits;
	}
	/**
	 * @param digits The digits to set.
	 */
	public void setDigits(int[] digits) {
		this.digits = digits;
	}

	/**
	 * @return Returns the checkPassed.
	 */
	public boolean isCheckPassed() {
		return checkPassed;
	}
	
	public String getDigitsString()
	{
		String result = "";
		if( digits != null )
		{
			for( int i = 0; i < digits.length; i ++ )
			{
				// Subtracting 0x30 turns each stored ASCII code back into its digit, so 0x37
				// becomes "7".
				result += String.valueOf( digits[i] - 0x30 );
			};
		};
		return result;
	}	
};
