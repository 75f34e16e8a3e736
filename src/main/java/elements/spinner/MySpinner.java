package elements.spinner;

import elements.IFocusableComponent;
import elements.text.MyTextField;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;

public class MySpinner extends JSpinner implements IFocusableComponent, Keys {

	private static final long serialVersionUID = -8354038127134279544L;

	/**
	 * Only necessary in combination with #setValueWithoutListener
	 * 
	 * @return True if listener are allowed to be notified of changes this component experiences
	 */
	protected boolean listenerActive;

	public MySpinner() {
		// Set initial values
		// --------------------------------------------------------------------------------------
		listenerActive = true;
		
		// Ensure to override all java default bindings that could interfere with this components custom bindings
		// --------------------------------------------------------------------------------------
		setFocusTraversalKeysEnabled(false);
	}
	
	/**
	 * Suppressed while setValueWithoutListener runs, so registered ChangeListeners do not hear
	 * programmatic changes.
	 */
	@Override
	public void fireStateChanged()	{ if(listenerActive) super.fireStateChanged(); }
	
	/**
	 * The editor holds the real keyboard focus, so focus queries and requests go through it.
	 */
	@Override
    public boolean hasFocus() { return getEditor().hasFocus(); }
	
	@Override
    public boolean requestFocusInWindow() { return getEditor().requestFocusInWindow(); }
	
	
	/**
	 * Change this spinner's value without notifying any listener about the change
	 * 
	 * @param o
	 */
	public void setValueWithoutListener(Object o) {
		// The flag is restored only if setValue returns normally; an exception would leave
		// notifications switched off.
		listenerActive = false;
		setValue(o);
		listenerActive = true;
	}
	
	/**
	 * The editor builds and parents its own maps first, so the bindings added afterwards by
	 * setupDefaultActions go into maps that are already linked.
	 */
	@Override
	public void setupMaps(JComponent component, InputMap inputMapParent, ActionMap actionMapParent) {
		// Get editor
		MyTextField editor = (MyTextField) getEditor();
		
		// Forward this call to the editor so it can create & apply its own internal maps before the base implementation applies them to itself
		editor.setupMaps(editor, inputMapParent, actionMapParent);
		
    	// Initialize
    	IFocusableComponent.super.setupMaps(component, inputMapParent, actionMapParent);
    	
    	// Apply default action
    	setupDefaultActions();
	}

	/**
	 * Setup ActionMap- & InputMap-Bindings for the up and down keys
	 */
	protected void setupDefaultActions() {
		// Key Listener
		// --------------------------------------------------------------------------------------
		addAction(this, NONE_UP_STROKE, "up", new ActionUp());
		// Bindings are stored in the editor's maps, because addAction is overridden to forward
		// there.
		addAction(this, NONE_DOWN_STROKE, "down", new ActionDown());
	}
	
	@Override
    public void addAction(JComponent component, KeyStroke keyStroke, Object key, Action action) {
		// Get editor
		MyTextField editor = (MyTextField) getEditor();
		
		// Forward call to editor
		editor.addAction(editor, keyStroke, key, action);
    }
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// INNER CLASSES
	///
	protected class ActionUp extends DefaultAction {
		/**
		 * Models in this package beep when they return null, so reaching a bound beeps twice.
		 */
		@Override
		public final void actionPerformed(ActionEvent e) {
			// Get next value
			Object o = getModel().getNextValue();
			
			// If null is returned, the spinner has reached it's maximum
			if(o == null) { 
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			// Set value
			getModel().setValue(o);
		}
	}
	
	protected class ActionDown extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent e) {
			// Get previous value
			Object o = getModel().getPreviousValue();
			
			// If null is returned, the spinner has reached it's minimum
			if(o == null) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			// Set value
			getModel().setValue(o);
		}
	}
}
