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
import filter.PositiveIntegerFilter;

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
public abstract class PositiveIntegerField extends MyTextField {
	
	/**
	 * @param defaultNumber default input string
	 * @param maxDigits maximum number of digits
	 */
	public PositiveIntegerField(int defaultNumber, int maxDigits) {
		this(String.valueOf(defaultNumber), maxDigits);
	}
	
	/**
	 * @param defaultNumber default input string
	 * @param maxLength maximum number of digits
	 */
	public PositiveIntegerField(String defaultNumber, int maxLength) {
		super(defaultNumber);
		
		// Fallback value for empty or out-of-range input; the default is accepted unchecked.
		lastValidInput = defaultNumber;
		Listener l = new Listener();
		addFocusListener(l);
		addMouseWheelListener(l);
		
		// Digit filtering comes first, then the length cap; blocked input beeps through the
		// listener.
		CompositeFilter filter = new CompositeFilter(new PositiveIntegerFilter(), new LimitFilter(maxLength));
		filter.addFilterListener(l);
		((AbstractDocument)(getDocument())).setDocumentFilter(filter);
		
		addAction(this, NONE_ENTER_STROKE, "enter", new ActionEnter());
	}
	
	/**
	 * Checks if the input string matches the limits
	 * @return If the input string differed from the last valid input
	 */
	private final boolean validateInput() {
		// Returns true whenever the text differed, even after reverting, so callers fire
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
		
		// Integer.parseInt throws for values over Integer.MAX_VALUE, e.g. eleven digits when the
		// cap allows them; such input is reverted like input out of the limits.
		int temp;
		try {
			temp = Integer.parseInt(input);
		}
		catch(NumberFormatException e) {
			Toolkit.getDefaultToolkit().beep();
			super.setText(lastValidInput);
			return true;
		}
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
	public final int getValue() {
		validateInput();
		return Integer.parseInt(lastValidInput);
	}
	
	/**
	 * Skips range checks; the given text becomes the fallback directly.
	 */
	public final void setText(String s) {
		lastValidInput = s;
		super.setText(s);
	}
	
	/** Increase the input string until the maximum value is reached */
	private final boolean increase() {
		// The step is fixed at 1, unlike the double field's getStep.
		int newValue = getValue() + 1;
		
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
		int newValue = getValue() - 1;
		
		if(newValue < getMin()) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		setText(newValue);
		
		valueChanged(newValue);
		
		return true;
	}
	
	public void valueChanged(int newvalue) {}
	
	/** A method calling, whenever the enter key was pressed */
	public abstract void onEnter(ActionEvent e);
	
	/** @return The maximum value */
	public abstract int getMax();
	
	/** @return The minimum value */
	public abstract int getMin();
	
	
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
			focusWindowParent(PositiveIntegerField.this);
			focus(PositiveIntegerField.this);
			
			if(e.getWheelRotation() == 0) return;
			switch(e.getModifiersEx()) {
			case InputEvent.CTRL_DOWN_MASK	:{
				if(e.getWheelRotation() < 0) {
					
					int max = getMax();
					
					// Exact equality suffices because a committed value always lies within min and
					// max.
					if(getValue() == max) {
						
						Toolkit.getDefaultToolkit().beep();
					}
					else {
						
						setText(max);
						valueChanged(max);
					}
				}
				else {
					
					int min = getMin();
					
					if(getValue() == min) {
						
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
			// The next keyboard or click focus selects all again.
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
			// Enter first commits pending text; onEnter runs only when nothing changed.
			if(validateInput()) {
				valueChanged(PositiveIntegerField.this.getValue());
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
	
	
	private static final long serialVersionUID = 6043894535743601466L;
}
