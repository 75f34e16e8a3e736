package filter;

/**
 * The PositiveDoubleFilter is used to allow only double values of positive numbers.
 * 
 * @see AbstractFilter
 * @see DoubleFilter
 */   
public class PositiveDoubleFilter extends DoubleFilter {

	
	/**
	 * Constructs the new PositiveDoubleFilter and allows all positive doubles from greater or equal to 0 
	 * to the maximum double value.
	 */
	public PositiveDoubleFilter() {
		this(Double.MAX_VALUE);
	}
	
	
	/**
	 * Constructs the new PositiveDoubleFilter that only allows the values between equal to 0 and the 
	 * specified maximum value.
	 * 
	 * @param max		the maximum allowed value.
	 */
	public PositiveDoubleFilter(double max) {
		// The lower bound is 0, inclusive, so only a lone "-" or an empty text passes while
		// negative values are blocked.
		super(0, max);
	}
}
