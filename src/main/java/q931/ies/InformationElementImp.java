/*
 * Common contract for element decoders: check a raw element, report the outcome, identifier and
 * text.
 */
package q931.ies;

import q931.InformationElement;

public interface InformationElementImp
	extends InformationElementDefinitions {
	public boolean checkIE( InformationElement ie );
	public boolean isCheckPassed();
	public short getIEIdentifier();
	public String getOutput( String tabs );
};
