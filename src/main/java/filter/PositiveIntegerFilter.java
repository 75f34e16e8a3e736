package filter;

/**
 * The PositiveIntegerFilter is used to allow only integer values of positive numbers.
 * 
 * @see AbstractFilter
 * @see IntegerFilter
 */   
public class PositiveIntegerFilter extends IntegerFilter {

	
	/**
	 * Constructs the new PositiveIntegerFilter and allows all positive integers from greater or equal to 0 
	 * to the maximum integer value.
	 */
	public PositiveIntegerFilter() {
		this(Integer.MAX_VALUE);
	}
	
	
	/**
	 * Constructs the new PositiveIntegerFilter that only allows the values between equal to 0 and the 
	 * specified maximum value.
	 * 
	 * @param max		the maximum allowed value.
	 */
	public PositiveIntegerFilter(int max) {
		// The lower bound is 0, inclusive, so only a lone "-" or an empty text passes while
		// negative integers are blocked.
		super(0, max);
	}
}
