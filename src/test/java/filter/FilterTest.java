/*
 * Checks the document filters by typing into a PlainDocument. type writes the start text first and
 * only then installs the filter, so the start text is never checked. It then inserts each piece at
 * the end. A refused piece is missing from the returned text while later pieces are still tried.
 * The last test also records the messages a CompositeFilter reports to its listener.
 */
package filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.junit.jupiter.api.Test;

class FilterTest {

	/** Types each piece at the end of a document that starts with the given text and holds the filter. */
	private static String type(AbstractFilter filter, String start, String... pieces) throws BadLocationException {
		PlainDocument doc = new PlainDocument();
		doc.insertString(0, start, null);
		// Installed after the start text is written, so a start such as "1A2B" is in place before
		// any check.
		doc.setDocumentFilter(filter);
		for (String piece : pieces) doc.insertString(doc.getLength(), piece, null);
		return doc.getText(0, doc.getLength());
	}

	@Test
	void integerFiltersKeepNumbersInRangeAndRefuseTheRest() throws Exception {
		// "-" alone is kept as the start of a negative number, while "a" and "." are refused.
		assertEquals("-12", type(new IntegerFilter(), "", "-", "1", "a", ".", "2"));
		// "3" is refused because 123 exceeds the upper bound of 50.
		assertEquals("12", type(new IntegerFilter(-50, 50), "", "1", "2", "3"));
		// The minus sign is refused, and typing goes on with "8".
		assertEquals("78", type(new PositiveIntegerFilter(), "", "7", "-", "8"));
	}

	@Test
	void decimalFiltersRefuseASecondPointExponentsAndSuffixes() throws Exception {
		// The second ".", the exponent "e" and the suffix "d" are refused, although Java's double
		// parsing would accept an exponent or suffix.
		assertEquals("2.57", type(new PositiveDoubleFilter(), "", "2", ".", "5", ".", "7", "e", "d"));
		assertEquals("-1.5", type(new DoubleFilter(), "", "-", "1", ".", "5", "f"));
		// After digits, "-" is refused, and so is "N".
		assertEquals("3.5", type(new PositiveFloatFilter(), "", "3", ".", "5", "-", "N"));
	}

	@Test
	void hexFilterRefusesOtherCharactersAndAnEmptyText() throws Exception {
		// "G" is not a hex digit, and "-" is refused as well.
		assertEquals("1AF", type(new HexadecimalFilter(), "", "1", "G", "A", "F", "-"));
		PlainDocument doc = new PlainDocument();
		doc.insertString(0, "FF", null);
		doc.setDocumentFilter(new HexadecimalFilter());
		// Removing both characters would leave an empty text, which this filter refuses, so "FF"
		// stays.
		doc.remove(0, 2);
		assertEquals("FF", doc.getText(0, doc.getLength()));
	}

	@Test
	void limitAndCompositeFiltersReportTheBlockingFilter() throws Exception {
		// "cd" would make four characters and is refused as a whole, not cut to fit, so the later
		// "c" still fits as the third.
		assertEquals("abc", type(new LimitFilter(3), "", "ab", "cd", "c"));
		// A one-element array lets the anonymous listener hand the last blocking message back to
		// the test.
		String[] blocked = new String[1];
		CompositeFilter composite = new CompositeFilter(new LimitFilter(6), new HexadecimalFilter());
		composite.addFilterListener(new FilterListener() {
			public void inputAllowed(FilterEvent e) { assertNull(e.message); }
			public void inputBlocked(FilterEvent e) { blocked[0] = e.message; }
		});
		// The start text "1A2B" bypasses the filters. "C" and "D" bring the length to 6, and "E"
		// is blocked by the limit filter, whose message is recorded.
		assertEquals("1A2BCD", type(composite, "1A2B", "C", "D", "E"));
		assertEquals("Maximal 6 Zeichen erlaubt.", blocked[0]);
		// "x" passes the limit but fails the hex check, so the recorded message now comes from the
		// second filter.
		type(composite, "", "x");
		assertEquals("Nur Hexadezimale Zahlen erlaubt.", blocked[0]);
	}
}
