/*
 * Parses the same setup bytes twice and puts both headers in a HashSet; a size of one requires
 * MessageHeader to compare equal and hash alike by content, not by identity.
 */
package q931;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class MessageHeaderTest
{
	@Test
	void equalHeadersAreOneKey()
	{
		final short[] setup = {0x08, 0x01, 0x01, 0x05, 0x70, 0x05, 0x81, 0x34, 0x37, 0x31, 0x32};
		final MessageHeader first = new MessageAnalyzer(setup).getMessage().getMessageHeader();
		final MessageHeader second = new MessageAnalyzer(setup).getMessage().getMessageHeader();
		assertEquals(1, new HashSet<MessageHeader>(List.of(first, second)).size());
	}
}
