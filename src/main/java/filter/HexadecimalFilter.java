/*
 * Allows an insert, replace or removal only when the full text the document would hold afterwards,
 * built with the inherited prepare helpers, passes TextUtils.isHex. On failure it stores a German
 * message in the shared event and returns false, so the inherited entry points block the edit and
 * notify listeners.
 */
package filter;

import javax.swing.text.BadLocationException;

import utility.TextUtils;

/**
 * The HexadecimalFilter is used to allow only hexadecimal numbers.
 * 
 * @see AbstractFilter
 */   
public class HexadecimalFilter extends AbstractFilter {

	
	@Override
	protected final boolean checkInsert(FilterBypass fb, int offset, String string) throws BadLocationException {
		if (TextUtils.isHex(prepareInsert(getCurrentText(fb), offset, string))) {
			return true;
		}
		
		setEventMessage();
		return false;
	}

	
	@Override
	protected final boolean checkReplace(FilterBypass fb, int offset, int length, String string) throws BadLocationException {
		if (TextUtils.isHex(prepareReplace(getCurrentText(fb), offset, length, string))) {
			return true;
		}
		
		setEventMessage();
		return false;
	}

	
	@Override
	protected final boolean checkRemove(FilterBypass fb, int offset, int length) throws BadLocationException {
		// Removals are checked too, so deleting characters can be refused when the text left
		// behind does not pass the hex test.
		if (TextUtils.isHex(prepareRemove(getCurrentText(fb), offset, length))) {
			return true;
		}
		
		setEventMessage();
		return false;
	}
	
	
	/**
	 * Sets the event message for this filter.
	 */
	private final void setEventMessage() {
		var text = new StringBuilder("Nur Hexadezimale Zahlen erlaubt.");
		event.message = text.toString();
	}
}
