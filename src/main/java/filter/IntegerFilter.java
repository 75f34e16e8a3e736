package filter;

import javax.swing.text.BadLocationException;

/**
 * The IntegerFilter is used to allow only integer values within a specific range.
 * 
 * @see AbstractFilter
 * @see PositiveIntegerFilter
 */   
public class IntegerFilter extends AbstractFilter {

	
	private final int min, max;
	
	
	/**
	 * Constructs the new IntegerFilter and allows all values, including negative values.
	 */
	public IntegerFilter() {
		// With no bounds given, the filter allows the full int range.
		this(Integer.MIN_VALUE, Integer.MAX_VALUE);
	}
	
	
	/**
	 * Constructs the new IntegerFilter that only allows the values between the specified minimum and maximum values.
	 * 
	 * @param min		the minimum allowed value.
	 * @param max		the maximum allowed value.
	 */
	public IntegerFilter(int min, int max) {
		this.min = min;
		this.max = max;
	}
	
	
	@Override
	protected boolean checkInsert(FilterBypass fb, int offset, String string) throws BadLocationException {
		return checkNumber(prepareInsert(getCurrentText(fb), offset, string));
	}

	
	@Override
	protected boolean checkReplace(FilterBypass fb, int offset, int length, String string) throws BadLocationException {
		return checkNumber(prepareReplace(getCurrentText(fb), offset, length, string));
	}

	
	@Override
	protected boolean checkRemove(FilterBypass fb, int offset, int length) throws BadLocationException {
		return checkNumber(prepareRemove(getCurrentText(fb), offset, length));
	}
	

	/**
	 * Tests whether the specified text meets requirements.
	 * 
	 * @return			true if the text meets requirements, false otherwise.
	 */
	private final boolean checkNumber(String text) {
		// An empty text or a lone "-" passes, so the user can clear the field or start a negative
		// number.
		if (text.isEmpty() || "-".equals(text)) {
			return true;
		} 
		
		try {
			// Fails on decimals, on spaces and on values outside the int range, and each of these
			// blocks the edit. A leading "+" parses.
			var number = Integer.parseInt(text);
			if (number < min || number > max) {
				setEventMessage();
				return false;
			}
		} catch (Exception exception) {
			setEventMessage();
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Sets the event message for this filter.
	 */
	private final void setEventMessage() {
		var text = new StringBuilder("Nur Ganze Zahlen zwischen einschließlich ").append(min).append(" und ").append(max).append(" erlaubt.");
		event.message = text.toString();
	}
}
