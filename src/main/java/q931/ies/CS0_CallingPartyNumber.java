/*
 * Decodes and checks one calling party number element, then renders it as indented text. checkIE
 * takes type of number and numbering plan from the first octet; when that octet's extension bit is
 * clear it reads one more octet for the presentation and screening indicators before copying the
 * remaining octets as ASCII digit codes. A value outside its accepted set only turns the result
 * false, while a too-short payload or inconsistent length returns false at once. getOutput and
 * getDigitsString read the fields checkIE leaves behind, and the setters can replace them
 * directly.
 */
package q931.ies;

import java.util.Arrays;

import q931.InformationElement;

public class CS0_CallingPartyNumber
	implements InformationElementImp {

	private static final short IE_IDENTIFIER = CS0_CALLING_PARTY_NUMBER; // 0110 1100 - Calling Party Number
	
	private int typeOfNumber = -1;
	private int	numberingPlan = -1;
	/**
	 * Both indicators stay -1 unless checkIE meets a first octet with a clear extension bit;
	 * getOutput uses -1 to skip printing them.
	 */
	private int	presentationIndicator = -1;
	private int	screeningIndicator = -1;
	
	/**
	 * Raw ASCII digit codes, turned into text only by getDigitsString.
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

		// A missing or empty payload fails before any decoded field changes, apart from
		// checkPassed.
		if( (data == null) || (data.length <= byteIndex) )
		{
			checkPassed = false;
			return false;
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

		// A clear extension bit means a second octet follows; unlike the called party element, a
		// set bit is accepted and simply means the digits start at the next octet.
		if( (data[byteIndex] & MASC_EXTENDED) == 0 )
		{
			byteIndex++;		
			// Guards the read of the second octet: a one-octet payload with a clear extension bit
			// fails here rather than indexing past the array.
			if( data.length <= byteIndex )
			{
				checkPassed = false;
				return false;
			};
			//***************************************
			// presentation indicator
			//***************************************
			presentationIndicator = data[byteIndex] & MASC_PRESENTATION_INDICATOR;
			
			// An unknown presentation value does not stop decoding; screening is still masked out
			// of the same octet.
			switch( presentationIndicator )
			{
			case PRESENTATION_ALLOWED:
			case PRESENTATION_RESTRICTED:
			case NUMBER_NOT_AVAILABLE:
				break;
			default:
				{
					result = false;
					break;
				}
			};

			//***************************************
			// screening indicator
			//***************************************
			screeningIndicator = data[byteIndex] & MASC_SCREENING_INDICATOR;

			switch( screeningIndicator )
			{
			case USER_PROVIDED_NOT_SCREENED:
			case USER_PROVIDED_PASSED:
			case NETWORK_PROVIDED:
				break;
			default:
				{
					result = false;
					break;
				}
			};
		};
		
		//***************************************
		// digits
		//***************************************
		byteIndex++;		
		// byteIndex is 1 or 2 here depending on the extension bit, so with getLength() 6 the
		// digits span 5 octets without the extra octet and 4 with it; a negative count or one
		// longer than the array returns false.
		digitCount = (ie.getLength() - byteIndex);
		if( (digitCount < 0) || (digitCount > (data.length - byteIndex)) )
		{
			checkPassed = false;
			return false;
		};
		digits = new int[digitCount];
		for( int i = 0; i < digitCount; i ++ )
		{
			// A non-digit octet ends the copy; e.g. codes 0x39 0x2A leave digits as just 0x39 and
			// the result false.
			if( (data[byteIndex + i] < 0x30) || (data[byteIndex + i] > 0x39) )
			{
				result = false;
				// only the digits before it are kept
				digits = Arrays.copyOf( digits, i );
				break;
			};
			digits[i] = data[byteIndex + i];
		};
		
		// checkPassed mirrors the return value, so callers can query the outcome later through
		// isCheckPassed.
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
		
		// Each line starts with tabs and ends with CRLF; a type or plan not among the cases prints
		// in hex in the default branch, e.g. 26 as 0x1a.
		output.append( tabs + " - CALLING PARTY NUMBER" + "\r\n" );
		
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
 		
 		// The indicator lines appear only when checkIE decoded the second octet, or a setter
 		// supplied a value other than -1.
 		if( presentationIndicator != -1 )
 		{
 			output.append( tabs + "      Presentation Indicator: " );
	 		switch( presentationIndicator )
	 		{
	 		case PRESENTATION_ALLOWED:
	 			{
	 				output.append( "Presentation allowed" + "\r\n" );
	 				break;
	 			}
	 		case PRESENTATION_RESTRICTED:
	 			{
	 				output.append( "Presentation restricted" + "\r\n" );
	 				break;
	 			}
	 		case NUMBER_NOT_AVAILABLE:
	 			{
	 				output.append( "Number not available" + "\r\n" );
	 				break;
	 			}
	 		};
	 		
	 		output.append( tabs + "      Screening Indicator: " );
	 		switch( screeningIndicator )
	 		{
	 		case USER_PROVIDED_NOT_SCREENED:
	 			{
	 				output.append( "User provided, not screened" + "\r\n" );
	 				break;
	 			}
	 		case USER_PROVIDED_PASSED:
	 			{
	 				output.append( "User provided, verified and passed" + "\r\n" );
	 				break;
	 			}
	 		case NETWORK_PROVIDED:
	 			{
	 				output.append( "Network provided" + "\r\n" );
	 				break;
	 			}
	 		};
 		};
 		
 		output.append( tabs + "      Digit(s): " + getDigitsString() + "\r\n" );
		return output.toString();
	};

	/**
	 * @return Returns the checkPassed.
	 */
	public boolean isCheckPassed() {
		return checkPassed;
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
	 * @return Returns the presentationIndicator.
	 */
	public int getPresentationIndicator() {
		return presentationIndicator;
	}
	/**
	 * @param presentationIndicator The presentationIndicator to set.
	 */
	public void setPresentationIndicator(int presentationIndicator) {
		this.presentationIndicator = presentationIndicator;
	}
	/**
	 * @return Returns the screeningIndicator.
	 */
	public int getScreeningIndicator() {
		return screeningIndicator;
	}
	/**
	 * @param screeningIndicator The screeningIndicator to set.
	 */
	public void setScreeningIndicator(int screeningIndicator) {
		this.screeningIndicator = screeningIndicator;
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
	
	public String getDigitsString()
	{
		String result = "";
		if( digits != null )
		{
			for( int i = 0; i < digits.length; i ++ )
			{
				// Each stored code minus 0x30 is its digit, so codes 0x34 0x32 give "42"; null
				// digits give an empty string.
				result += String.valueOf( digits[i] - 0x30 );
			};
		};
		return result;
	}	
};
