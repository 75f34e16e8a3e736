package filter;

/**
 * The PositiveFloatFilter is used to allow only float values of positive numbers.
 * 
 * @see AbstractFilter
 * @see FloatFilter
 */   
public class PositiveFloatFilter extends FloatFilter {

	
	/**
	 * Constructs the new PositiveFloatFilter and allows all positive floats from greater or equal to 0 
	 * to the maximum float value.
	 */
	public PositiveFloatFilter() {
		this(Float.MAX_VALUE);
	}
	
	
	/**
	 * Constructs the new PositiveFloatFilter that only allows the values between equal to 0 and the 
	 * specified maximum value.
	 * 
	 * @param max		the maximum allowed value.
	 */
	public PositiveFloatFilter(float max) {
		// The lower bound is 0, inclusive, so only a lone "-" or an empty text passes while
		// negative values are blocked.
		super(0, max);
	}
}
