package filter;

import javax.swing.text.BadLocationException;

/**
 * The LimitFilter is used to limit a text component to the amount of characters 
 * inserted. Text component with a limit are often combined with the <i>CompositeFilter</i>.
 * 
 * @see AbstractFilter
 */
public class LimitFilter extends AbstractFilter { 

	
	private final int limit;
	
	
	/**
	 * Constructs the limit filter.
	 * 
	 * @param limit		the maximum amount of characters allowed.
	 */
	public LimitFilter(int limit) {
		this.limit = limit;
	}
	
	
	/**
	 * Removing text can never exceed the limit, so removals always pass.
	 */
	@Override
	protected boolean checkRemove(FilterBypass fb, int offset, int length) throws BadLocationException {
		return true;
	}


	@Override
	protected boolean checkInsert(FilterBypass fb, int offset, String string) throws BadLocationException {
		// Compares the length after the edit. Example: limit 5, current length 4: one inserted
		// character passes, two are blocked.
		if (fb.getDocument().getLength() + string.length() <= limit) {
			return true;
		}
		
		setEventMessage();
		return false;
	}

	
	@Override
	protected boolean checkReplace(FilterBypass fb, int offset, int length, String string) throws BadLocationException {
		// The replaced range is subtracted first. A null string counts as zero characters.
		if (fb.getDocument().getLength() - length + (string != null ? string.length() : 0) <= limit) {
			return true;
		}
		
		setEventMessage();
		return false;
	}
	
	
	/**
	 * Sets the event message for this filter.
	 */
	private final void setEventMessage() {
		var text = new StringBuilder("Maximal ").append(limit).append(" Zeichen erlaubt.");
		event.message = text.toString();
	}
}
