package filter;

import javax.swing.text.BadLocationException;

/**
 * The FloatFilter is used to allow only float values within a specific range.
 *
 * @see AbstractFilter
 * @see PositiveFloatFilter
 */   
public class FloatFilter extends AbstractFilter {

	
	private final float min, max;
	
	
	/**
	 * Constructs the new FloatFilter that allows all values, including negative values.
	 */
	public FloatFilter() {
		// Negative Float.MAX_VALUE is the most negative float. Float.MIN_VALUE would be the
		// smallest positive float.
		this(-Float.MAX_VALUE, Float.MAX_VALUE);
	}
	
	
	/**
	 * Constructs the new FloatFilter that only allows the values between the specified minimum and maximum values.
	 * 
	 * @param min		the minimum allowed value.
	 * @param max		the maximum allowed value.
	 */
	public FloatFilter(float min, float max) {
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
		// An empty text or a lone "-" is allowed, so typing can pass through incomplete states.
		if (text.isEmpty() || "-".equals(text)) {
			return true;
		} 
		
		// Rejects the suffixes, exponents, NaN and Infinity that Java number parsing would
		// otherwise accept.
		if (text.endsWith("d") || text.endsWith("D") || text.endsWith("f") || text.endsWith("F") || 
				text.contains("e") || text.contains("E") || text.startsWith("N") || text.startsWith("I")) {			
			setEventMessage();
			return false;
		} 
		
		try {
			// Parses as a double and compares against the float bounds, which are widened to
			// double for the comparison.
			var number = Double.parseDouble(text);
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
		var text = new StringBuilder("Nur Dezimalzahlen Zahlen zwischen einschließlich ").append(min).append(" und ").append(max).append(" erlaubt.");
		event.message = text.toString();
	}
}
