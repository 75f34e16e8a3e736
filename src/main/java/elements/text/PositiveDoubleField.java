package elements.text;

import inputHandling.DefaultAction;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.text.AbstractDocument;

import filter.CompositeFilter;
import filter.FilterEvent;
import filter.FilterListener;
import filter.LimitFilter;
import filter.PositiveDoubleFilter;

/**
 * A text field, which accept strings that contain numbers greater or equal to zero
 * <br> - The string length is limited to the given value
 * <br> - An input must not be valid, it corrects it independently
 * <br> - <i>do not use the getText method, but the getValue method instead</i>
 * <br>
 * <br> Input actions are:
 * <br> 'ENTER' : {@link #onEnter(ActionEvent)} 
 * <br> 
 */
@SuppressWarnings("serial")
public abstract class PositiveDoubleField extends MyTextField {
	
	/**
	 * @param defaultNumber default input string
	 * @param maxDigits maximum number of digits
	 */
	public PositiveDoubleField(double defaultNumber, int maxDigits) {
		this(String.valueOf(defaultNumber), maxDigits);
	}
	
	/**
	 * @param defaultNumber default input string
	 * @param maxDigits maximum number of digits
	 */
	public PositiveDoubleField(String defaultNumber, int maxDigits) {
		super(defaultNumber);
		
		// lastValidInput is the fallback restored on empty or out-of-range text; the default is
		// accepted unchecked.
		lastValidInput = defaultNumber;
		Listener l = new Listener();
		addFocusListener(l);
		addMouseWheelListener(l);
		
		// Character filtering comes first, then the length cap; a blocked insert beeps through the
		// listener.
		CompositeFilter filter = new CompositeFilter(new PositiveDoubleFilter(), new LimitFilter(maxDigits));
		filter.addFilterListener(l);
		((AbstractDocument)(getDocument())).setDocumentFilter(filter);
		
		// Enter goes through the local maps, reached only when no standard binding consumes it.
		addAction(this, NONE_ENTER_STROKE, "enter", new ActionEnter());
	}
	
	/**
	 * Checks if the input string matches the limits
	 * @return If the input string differed from the last valid input
	 */
	private final boolean validateInput() {
		// Returns true whenever the text differed, even if it was then reverted, so callers fire
		// valueChanged with the restored value.
		String input = getText();
		
		if(lastValidInput.equals(input)) {
			return false;
		}
		
		if(input.isEmpty() || input.equals("-")) {
			// -> The input was erased
			
			Toolkit.getDefaultToolkit().beep();
			super.setText(lastValidInput);
			return true;
		}
		
		// The text is parsed without a catch, so any text the filter lets through must be a number
		// Double.parseDouble accepts.
		double temp = Double.parseDouble(input);
		
		if(temp < getMin() || temp > getMax()) {
			// -> The input is not inside the given limits
			
			Toolkit.getDefaultToolkit().beep();
			super.setText(lastValidInput);
			return true;
		}
		
		// -> The input is inside the limits
		
		lastValidInput = input;
		return true;
	}
	
	/** @return The value of the current input string */
	public final double getValue() {
		validateInput();
		return Double.parseDouble(lastValidInput);
	}
	
	@Override
	public final void setText(String s) {
		// Bypasses range checks; text set here becomes the fallback directly if the document accepts
		// it, otherwise the previous fallback is shown again.
		String previous = lastValidInput;
		lastValidInput = s;
		super.setText(s);
		if(previous != null && !getText().equals(s)) {
			lastValidInput = previous;
			super.setText(previous);
		}
	}
	
	/** Increase the input string until the maximum value is reached */
	private final boolean increase() {
		// Each step adds getStep, so repeated steps can collect floating-point error, e.g. 0.1 +
		// 0.2 gives 0.30000000000000004.
		double newValue = getValue() + getStep();
		
		if(newValue > getMax()) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		
		setText(newValue);
		
		valueChanged(newValue);
		
		return true;
	}
	
	/** Decrease the input string until the minimum value is reached */
	private final boolean decrease() {
		double newValue = getValue() - getStep();
		
		if(newValue < getMin()) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		
		setText(newValue);
		
		valueChanged(newValue);
		
		return true;
	}
	
	public void valueChanged(double newvalue) {}
	
	/** A method calling, whenever the enter key was pressed */
	public abstract void onEnter(ActionEvent e);
	
	/** @return The maximum value */
	public abstract double getMax();
	
	/** @return The minimum value */
	public abstract double getMin();
	
	/** @return The value step */
	public abstract double getStep();
	
	
	/**
	 * A focus- and mouse wheel-listener for the text field
	 * <br> - The value will increase, when the mouse wheel is moved upwards
	 * <br> - The value will decrease, when the mouse wheel is moved downwards
	 */
	private final class Listener implements FilterListener, FocusListener, MouseWheelListener {
		
		@Override
		public final void mouseWheelMoved(MouseWheelEvent e) {
			if(!isEnabled()) return;
			
			// Focus comes from the wheel here, so the following focusGained must not select all
			// the text.
			selectAllOnFocusGained = false;
			focusWindowParent(PositiveDoubleField.this);
			focus(PositiveDoubleField.this);
			
			if(e.getWheelRotation() == 0) return;
			// Only plain wheel or Ctrl+wheel act; any other modifier combination does nothing.
			switch(e.getModifiersEx()) {
			case InputEvent.CTRL_DOWN_MASK	:{
				if(e.getWheelRotation() < 0) {
					
					double max = getMax();
					
					// The >= and <= comparisons stay correct for a value that is not exactly on a
					// step.
					if(getValue() >= max) {
						
						Toolkit.getDefaultToolkit().beep();
					}
					else {
						
						setText(max);
						valueChanged(max);
					}
				}
				else {
					
					double min = getMin();
					
					if(getValue() <= min) {
						
						Toolkit.getDefaultToolkit().beep();
					}
					else {
						
						setText(min);
						valueChanged(min);
					}
				}
			} break;
				
			case 0:{
				if(e.getWheelRotation() < 0) {
					
					increase();
				}
				else {
					
					decrease();
				}
			}
			}
		}
		
		@Override
		public final void focusGained(FocusEvent e) {
			if(selectAllOnFocusGained) {
				selectAll();
			}
		}
		
		@Override
		public final void focusLost(FocusEvent e) {
			// The next focus gained by keyboard or click selects all again.
			selectAllOnFocusGained = true;
			
			if(validateInput()) {
				valueChanged(getValue());
			}
		}
		
		@Override
		public final void inputBlocked(FilterEvent e) {
			Toolkit.getDefaultToolkit().beep();
		}
	}
	
	/**
	 * The action, executed, when the enter key is pressed
	 */
	private final class ActionEnter extends DefaultAction {
		
		@Override
		public final void actionPerformed(ActionEvent e) {
			// Enter first commits pending text; onEnter runs only when the text was already the
			// last valid value.
			if(validateInput()) {
				valueChanged(PositiveDoubleField.this.getValue());
			}
			else {
				
				onEnter(e);
			}
		}
	}
	
	
	/** Indicates, if the text has to be selected, whenever it gains the focus */
	private boolean selectAllOnFocusGained = true;
	
	/** The last valid input */
	private String lastValidInput;
	
	
	private static final long serialVersionUID = 8033715594258699465L;
}
