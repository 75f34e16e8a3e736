package elements.spinner;

import java.awt.Toolkit;

import filter.AbstractFilter;
import filter.CompositeFilter;
import filter.LimitFilter;
import filter.PositiveIntegerFilter;

import utility.NumberUtils;

public class PositiveIntegerSpinner extends AbstractSpinner<Integer> {

	private static final long serialVersionUID = 60649242814358783L;
	
	/**
	 * Steps by one within the inclusive bounds. The int arithmetic would wrap at
	 * Integer.MAX_VALUE, but such a value fails the bound check only if maxValue is below it.
	 */
	protected class Model extends AbstractSpinner<Integer>.Model {
		
		private static final long serialVersionUID = 6101229578356599L;

		protected Model(Integer minValue, Integer currentValue, Integer maxValue) { super(minValue, currentValue, maxValue); }
		
        /**
         * Typed text is applied before stepping, so the step starts from what the user sees.
         */
        @Override
		public Integer getNextValue() {
        	// Validate input
        	editor.validateInput();
        	
        	// Next value
        	int next = currentValue + 1;
        	
        	// Check requirements
        	if(next <= maxValue) return next;
        	
        	// Warning
    		Toolkit.getDefaultToolkit().beep();
    		
        	// Should return null if the next value can't be called
        	return null;
        }

        @Override
		public Integer getPreviousValue() {
        	// Validate input
        	editor.validateInput();
        	
        	// Previous value
        	int previous = currentValue - 1;
        	
        	// Check requirements
        	if(previous >= minValue) return previous;
        	
        	// Warning
    		Toolkit.getDefaultToolkit().beep();
    		
        	// Return null
        	return null;
        }
	}
	
	/**
	 * The argument order (min, max, current) differs from the super constructor order (min,
	 * current, max).
	 */
	public PositiveIntegerSpinner(int min, int max, int current) {
		super(min, current, max);
    }
	
	@Override
	public Integer stringToT(String text) { return Integer.parseInt(text); }

	@Override
	protected Editor createEditor() { return new Editor(); }

	@Override
	protected Model createModel(Integer minValue, Integer currentValue, Integer maxValue) { return new Model(minValue, currentValue, maxValue); }
	
	@Override
	protected int compare(Integer first, Integer last) {
		if(first < last) return -1;
		if(first > last) return 1;
		return 0;
	}
	
	/**
	 * Set new maximum and update coherently the current value if it exceeds this limit
	 * 
	 * @param max
	 */
	public void setMax(Integer max) {
		// The value is clamped while the old bound is still in place, so the model's setValue
		// accepts it. For example, value 12 with a new max of 10 becomes 10.
		if(model.currentValue > max) setValue(max);
		model.maxValue = max;
	}
	
	/**
	 * Set new minimum and update coherently the current value if it falls below this limit
	 * 
	 * @param min
	 */
	public void setMin(Integer min) {
		if(model.currentValue < min) setValue(min);
		model.minValue = min;
	}
	
	protected class Editor extends AbstractSpinner<Integer>.Editor {

		private static final long serialVersionUID = -5106037901340363345L;
		
		protected Editor() { super(); }
		
		@Override
		protected AbstractFilter getEditorFilter() {
			// The digit limit is taken from the max once, when the editor is created, so a later
			// setMax does not widen it; a max of 250 allows 3 digits.
			return new CompositeFilter(new PositiveIntegerFilter(), new LimitFilter(NumberUtils.numberOfDigits(model.getMaxValue())));
		}
    }

}
