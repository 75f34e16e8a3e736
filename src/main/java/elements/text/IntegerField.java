/*
 * Keeps an integer entry field in step with its last accepted text: a composite filter limits
 * typing to integer characters and at most maxDigits digits, and typed text is checked on focus
 * loss and Enter. Empty, lone "-", unparsable or out-of-range text is replaced by lastValidInput
 * with a beep. The mouse wheel steps by one, or with Ctrl alone jumps to getMax or getMin. Each
 * accepted change is reported through valueChanged.
 */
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
import filter.IntegerFilter;
import filter.LimitFilter;

public abstract class IntegerField extends MyTextField {

	private static final long serialVersionUID = 958027667242678808L;
	
	/**
	 * Cleared by the wheel handler so focus gained through scrolling does not select the text;
	 * focusLost sets it back.
	 */
	private boolean selectAllOnFocusGained = true;
	/**
	 * Text last accepted; getValue parses this rather than the live text, so it must stay
	 * parseable.
	 */
	private String lastValidInput;
	
	public IntegerField(int defaultNumber, int maxDigits) { this(String.valueOf(defaultNumber), maxDigits); }
	
	public IntegerField(String defaultNumber, int maxDigits) {
		super(defaultNumber);
		lastValidInput = defaultNumber;
		
		// Listener
    	Listener listener = new Listener();
    	addFocusListener(listener);
    	addMouseWheelListener(listener);
    	
    	// Filter
    	CompositeFilter filter = new CompositeFilter(new IntegerFilter(), new LimitFilter(maxDigits));
    	filter.addFilterListener(listener);
    	((AbstractDocument) getDocument()).setDocumentFilter(filter);
    	
    	// Enter event
    	addAction(this, NONE_ENTER_STROKE, "enter", new ActionEnter());
	}
	
	private final class Listener implements FilterListener, FocusListener, MouseWheelListener {
		@Override
		public final void mouseWheelMoved(MouseWheelEvent e) {
			// Can't do anything if the component is disabled
			if(!isEnabled()) return;
			
			// Make sure the field doesn't select automatically when it gains focus
			selectAllOnFocusGained = false;
			
			// Gain focus & remove possible selection
			IntegerField.this.focusWindowParent(IntegerField.this);
			IntegerField.this.focus(IntegerField.this);
			
			// Get modifier
			int modifiers = e.getModifiersEx();
			// Focus has already been taken at this point, even though a zero rotation changes
			// nothing.
			if(e.getWheelRotation() == 0) return;
			// Modifiers must equal the Ctrl mask exactly, so Ctrl+Shift scrolling does nothing.
			if(modifiers == InputEvent.CTRL_DOWN_MASK) {
				if(e.getWheelRotation() < 0) {
					int maxInput = getMax();
					if(getValue() == maxInput) {
						Toolkit.getDefaultToolkit().beep();						
					} else {
						setText(maxInput);
						valueChanged(maxInput);
					}
				} else {
					int minInput = getMin();
					if(getValue() == minInput) {
						Toolkit.getDefaultToolkit().beep();
					} else {
						setText(minInput);
						valueChanged(minInput);
					}
				}
			} else if(modifiers == 0) {
				// Negative rotation (wheel up) increases by one, positive decreases.
				if(e.getWheelRotation() < 0) increase(); else decrease();
			}
		}
		
		@Override
		public final void focusGained(FocusEvent e) { if(selectAllOnFocusGained) selectAll(); }
    	
    	@Override
		public final void focusLost(FocusEvent e) {
    		// Make sure the field will select it's content if it gains focus again
    		selectAllOnFocusGained = true;
    		
    		// Check input
    		if(validateInput()) valueChanged(getValue());
    	}
    	
    	@Override
		public final void inputBlocked(FilterEvent e) { Toolkit.getDefaultToolkit().beep(); }
	}
	
	private final class ActionEnter extends DefaultAction {	
		@Override
		public final void actionPerformed(ActionEvent e) {
			// Check input
			if(validateInput()) {
				valueChanged(IntegerField.this.getValue());
			} else {
				onEnter(e);
			}
		}
	}
	
	/**
	 * Returns false only when the text equals lastValidInput; rejected input also returns true. So
	 * Enter calls onEnter only for unchanged text, and focusLost reports the restored old value
	 * after a rejection.
	 */
	private final boolean validateInput() {
		String text = getText();
		
		// If the value didn't change nothing needs to be done
		if(lastValidInput.equals(text)) return false;
		
		// Invalid input
		if(text.isEmpty() || text.equals("-")) {
			Toolkit.getDefaultToolkit().beep();
    		super.setText(lastValidInput);
    		return true;
    	}
		
		// Get int
		int temp;
		try {
			// Catches digit strings the filter allows but int cannot hold, such as "99999999999".
			temp = Integer.parseInt(text);
		}
		catch(NumberFormatException e) {
			Toolkit.getDefaultToolkit().beep();
			super.setText(lastValidInput);
			return true;
		}
		if(temp < getMin() || temp > getMax()) {
			Toolkit.getDefaultToolkit().beep();
    		super.setText(lastValidInput);
    		return true;
		}
		
		// Everything seems fine
		lastValidInput = text;
		return true;
	}
	
	/**
	 * Validates first, so pending typed text is applied or reverted before lastValidInput is
	 * parsed.
	 */
	public final int getValue() {
		// Check input at first
		validateInput();
		
		// Return value
		return Integer.parseInt(lastValidInput);
	}
	
	@Override
	public final void setText(String text) {
		// Text set from code is recorded as valid without any bounds check.
		lastValidInput = text;
		super.setText(text);
	}
	
	private final boolean increase() {
		// Max reached?
		int newValue = getValue() + 1;
		// Example: value 10 with max 10 gives 11, so it beeps and leaves the text unchanged.
		if(newValue > getMax()) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		
		// Increase
		setText(newValue);
		valueChanged(newValue);
		return true;
	}
	
	private final boolean decrease() {
		// Min reached?
		int newValue = getValue() - 1;
		if(newValue < getMin()) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		
		// Decrease
		setText(newValue);
		valueChanged(newValue);
		return true;
	}
	
	/**
	 * Empty hook; subclasses override it to react to accepted values.
	 */
	public void valueChanged(int newvalue) {}
	public abstract int getMin();
	public abstract int getMax();
	
	/**
	 * Called when the enter key is pressed and the input didn't change
	 */
	public abstract void onEnter(ActionEvent e);
}
