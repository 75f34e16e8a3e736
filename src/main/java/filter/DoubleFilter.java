package filter;

import javax.swing.text.BadLocationException;

/**
 * The DoubleFilter is used to allow only double values within a specific range.
 * 
 * @see AbstractFilter
 * @see PositiveDoubleFilter
 */   
public class DoubleFilter extends AbstractFilter {

	
	private final double min, max;
	
	
	/**
	 * Constructs the new DoubleFilter and allows all values, including negative values.
	 */
	public DoubleFilter() {
		// The lowest value uses -Double.MAX_VALUE, because Double.MIN_VALUE is the smallest
		// positive number, not the most negative one.
		this(-Double.MAX_VALUE, Double.MAX_VALUE);
	}
	
	
	/**
	 * Constructs the new DoubleFilter that only allows the values between the specified minimum and maximum values.
	 * 
	 * @param min		the minimum allowed value.
	 * @param max		the maximum allowed value.
	 */
	public DoubleFilter(double min, double max) {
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
		// An empty text or a lone minus sign is allowed as an intermediate state, so the user can
		// clear the field or start typing a negative number.
		if (text.isEmpty() || "-".equals(text)) {
			return true;
		} 
		
		// Double.parseDouble would otherwise accept type suffixes, exponents, "NaN" and
		// "Infinity"; these forms are rejected before parsing.
		if (text.endsWith("d") || text.endsWith("D") || text.endsWith("f") || text.endsWith("F") || 
				text.contains("e") || text.contains("E") || text.startsWith("N") || text.startsWith("I")) {			
			setEventMessage();
			return false;
		} 
		
		try {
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
		// The message is German, like the other filter messages, and shows the bounds through
		// StringBuilder's double formatting.
		var text = new StringBuilder("Nur Dezimalzahlen Zahlen zwischen einschließlich ").append(min).append(" und ").append(max).append(" erlaubt.");
		event.message = text.toString();
	}
}
