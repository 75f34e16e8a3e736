package elements.spinner;

import elements.IFocusableComponent;
import elements.text.MyTextField;

import inputHandling.Keys;
import inputHandling.TabHandler;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.AbstractSpinnerModel;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;

import listener.defaults.DefaultFocusListener;

import filter.AbstractFilter;
import filter.FilterEvent;
import filter.FilterListener;

/**
 * 
 * Base class to create a spinner that provides support for mouse wheel and key events
 * 
 * @param <T> The type of the spinner's value
 */
public abstract class AbstractSpinner<T> extends MySpinner implements IFocusableComponent {
	
	private static final long serialVersionUID = -2694615718703706350L;

	protected Model model;
	protected Editor editor;
	
	/**
	 * The subclass's createModel and createEditor run here, before any subclass field
	 * initialisers; the model is built first because the Editor constructor reads
	 * model.currentValue.
	 */
	protected AbstractSpinner(T minValue, T currentValue, T maxValue) {
		// Create new model
		// --------------------------------------------------------------------------------------
		model = createModel(minValue, currentValue, maxValue);

		// Create new editor
		// --------------------------------------------------------------------------------------
		editor = createEditor();
		// The editor is installed before the model so that Model.setValue, which writes to the
		// editor, never runs while editor is null.
		setEditor(editor);

		// Set new model
		// --------------------------------------------------------------------------------------
		setModel(model);
	}
	
	@Override
	public T getValue() { return model == null ? null : model.currentValue; }
	
	/**
	 * Create a new instance of type T that represent the textfield's content
	 * 
	 * @param text The textfield's content
	 * @return The converted value
	 */
	public abstract T stringToT(String text);
	
	/**
	 * Called by the constructor of this class
	 * 
	 * @return A new instance of the abstract class, Editor
	 */
	protected abstract Editor createEditor();
	
	/**
	 * Called by the constructor of this class
	 * 
	 * @return A new instance of the abstract class, Model
	 */
	protected abstract Model createModel(T minValue, T currentValue, T maxValue);
	
	/**
	 * 
	 * @return -1 if #first is smaller, 0 if both are equal and 1 if #first is bigger than #last
	 */
	protected abstract int compare(T first, T last);

	/**
	 * Holds the last accepted text so that empty or out-of-range input can be rolled back, and
	 * routes focus, Enter and wheel events into the model.
	 */
	protected abstract class Editor extends MyTextField implements ActionListener, DefaultFocusListener, FilterListener, Keys, MouseWheelListener, TabHandler {
		
		private static final long serialVersionUID = -7397500288969969334L;

		/**
		 * Keeps track if the next call of #focusGained can perform a #selectAll, necessary for other methods
		 * 
		 * @return If the next call of #focusGained can perform a #selectAll
		 */
		protected boolean shouldSelect;

		/**
		 * The last valid input this component has received
		 */
        protected String lastValidInput;
					
		/**
		 * Create a new instance of type Editor that allows the user to modify the spinner's input, provided by other
		 * method calls
		 */
		@SuppressWarnings("unchecked")
		protected Editor() {
    		// Basic initialisation
    		super(4);
    		// Starts true so the first focus selects everything; mouseWheelMoved turns it off for
    		// a single focus change.
    		shouldSelect = true;
    		setText(String.valueOf(model.currentValue));

    		// Create filter
    		AbstractFilter filter = getEditorFilter();
    		// The editor receives inputBlocked callbacks so that every character the filter
    		// rejects beeps.
    		filter.addFilterListener(this);
    		
    		// Apply filter
    		((AbstractDocument) getDocument()).setDocumentFilter(filter);
    		
    		// Add listeners
    		addActionListener(this);
    		addFocusListener(this);
    		addMouseWheelListener(this);
    	}
		
		@Override
	    public final IFocusableComponent tabForward() {
			// Tabbing is passed on to the enclosing spinner; null is returned when the spinner
			// does not handle tabbing itself.
			if(AbstractSpinner.this instanceof TabHandler) return ((TabHandler) AbstractSpinner.this).tabForward();	
			return null;
	    }
	    
	    @Override
	    public final IFocusableComponent tabPrevious() {
	    	if(AbstractSpinner.this instanceof TabHandler) return ((TabHandler) AbstractSpinner.this).tabPrevious();	
			return null;
		}
	    
	    @Override
		public void setText(String text) {
	    	// Programmatic text counts as valid, so validateInput will not re-check or beep on it
	    	// later.
	    	lastValidInput = text;
	    	super.setText(text);
	    }
		
	    /**
	     * Validate & apply input
	     * 
	     * @return True if input is valid
	     */
	    protected boolean validateInput() {
	    	// Get text field content
			String text = getText();
			
			// Don't do anything if the input is the same as the last time
	    	if(lastValidInput.equals(text)) return false;
    		
	    	// Empty text?
    		if(text.isEmpty() || text.equals("-")) {
    			// Notify the user
    			Toolkit.getDefaultToolkit().beep();
    			
    			// Restore text
        		super.setText(lastValidInput);
        		
        		// Done
        		return true;
    		}
    		
    		// Convert String to T
    		T val = stringToT(text);
    			
    		// Check if the input is within defined bounds
    		if(compare(val, model.getMinValue()) == -1 || compare(val, model.getMaxValue()) == 1) {
    			// Notify the user
    			Toolkit.getDefaultToolkit().beep();
    			
    			// Restore text
        		super.setText(lastValidInput);
        		
        		// Done
        		return true;
    		}
    		
    		// Apply new value to model
    		model.setValue(val);
    		
    		// Store
    		lastValidInput = text;
    		
    		// This is a valid input
    		return true;
	    }
			
		/**
		 * validateInput returns false only when the text equals lastValidInput, so only unchanged
		 * input hands Enter to the parent; beeped and restored input still counts as handled.
		 */
		@Override
		public final void focusGained(FocusEvent e) { 
			// The spinner needs to be repainted
			AbstractSpinner.this.repaint();
			
			// Select the spinners content if necessary
			if(shouldSelect) selectAll();
		}

		@Override
		public final void actionPerformed(ActionEvent e) {
			// If the input is valid no other actions are necessary
			if(validateInput()) return;
			
    		// Give parent the opportunity to react
    		toParent(this, NONE_ENTER_STROKE);
		}
		
		@Override
		public final void focusLost(FocusEvent e) {
			// The spinner needs to be repainted
			AbstractSpinner.this.repaint();
			
			// Validate input
			validateInput();
		}
		
		/**
		 * Pending typed text is applied first, so the wheel steps from the typed value and not
		 * from the stale model value.
		 */
		@Override
		public final void mouseWheelMoved(MouseWheelEvent e) {
			// Validate input
			validateInput();
			
			// Focus window
			focusWindowParent(this);
			
			// No need to select anything in this case
			shouldSelect = false;
			// shouldSelect is reset in a later event so that the focusGained caused by this call
			// skips selectAll.
			focus(this);
			SwingUtilities.invokeLater(() -> shouldSelect = true);
			
    		// A negative rotation means wheel up, which increases the value; the modifier must
    		// match exactly, so for example Ctrl+Shift with the wheel does nothing.
    		if(e.getWheelRotation() < 0) mouseWheelUp(e.getModifiersEx()); else if(e.getWheelRotation() > 0) mouseWheelDown(e.getModifiersEx());
    	}
    	
    	/**
    	 * Without modifiers this steps once; with Ctrl only it jumps to the maximum and beeps when
    	 * already there.
    	 */
    	private final void mouseWheelUp(int modifier) {
    		if(modifier == 0) {
        		// Go to the next value
    			T n = model.getNextValue();
    			if(n != null) model.setValue(n); else Toolkit.getDefaultToolkit().beep();
    		} else if(modifier == InputEvent.CTRL_DOWN_MASK) {    			
    			// Set value to max
    			T max = model.getMaxValue();
    			// The value must be non-null here, because equals is called on it.
    			if(!max.equals(model.getValue())) model.setValue(max); else Toolkit.getDefaultToolkit().beep();
    		}
    	}
    	
    	/**
    	 * Mirrors mouseWheelUp. Every path that changes nothing, including other modifier
    	 * combinations, reaches the beep at the end.
    	 */
    	private final void mouseWheelDown(int modifier) {
    		if(modifier == 0) {
    			// Go to the previous value
    			T p = model.getPreviousValue();
    			if(p != null) {
    				model.setValue(p); 
    				return;
    			}
    		} else if(modifier == InputEvent.CTRL_DOWN_MASK) {    			
    			// Set value to min
    			T min = model.getMinValue();
    			if(!min.equals(model.getValue())) {
    				model.setValue(min);
    				return;
    			}
    		} 
    		Toolkit.getDefaultToolkit().beep();
    	}
    	
		@Override
		public final void inputBlocked(FilterEvent e) { 
			// Notify the user that his input couldn't be accepted
			Toolkit.getDefaultToolkit().beep();
		}
		
		/**
		 * Needs to be implemented to create a new filter that accepts valid input
		 * 
		 * @return A new instance of AbstractFilter
		 */
		protected abstract AbstractFilter getEditorFilter();
	}
	
	/**
	 * The bounds and value are plain fields that setMin and setMax in subclasses write directly;
	 * stepping and clamping are left to the subclasses.
	 */
	protected abstract class Model extends AbstractSpinnerModel {

		private static final long serialVersionUID = 1576185696304238646L;
        protected T currentValue;
		protected T maxValue;
		protected T minValue;
		
		/**
		 * Create a new instance of type Model with the given bounds and current value
		 */
        protected Model(T minValue, T currentValue, T maxValue) {
        	this.minValue = minValue;
        	this.currentValue = currentValue;
        	this.maxValue = maxValue;
		}

		@Override
		public T getValue() { return currentValue; }

		@Override
		public abstract T getNextValue();

		@Override
		public abstract T getPreviousValue();

		/**
		 * currentValue must never be null, because equals is called on it. The editor is updated
		 * before listeners are notified, so they see matching text.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public void setValue(Object o) {
			// Don't do anything if the value doesn't change
			if(currentValue.equals(o)) return;
			
			// Apply new value
            currentValue = (T) o;
            
            // Synchronize editor
            editor.setText(String.valueOf(o));
            
            // Notify all listener
            fireStateChanged();
		}
		
		public T getMinValue() { return minValue; }
		
		public T getMaxValue() { return maxValue; }
    }
}
