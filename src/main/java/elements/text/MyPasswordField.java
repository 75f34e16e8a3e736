package elements.text;

import elements.other.MyScrollBar;

import inputHandling.Keys;

import interfaces.Dimensions;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BoundedRangeModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import other.EventFactory;

public class MyPasswordField extends JPasswordField implements ITextComponent, Keys {
		
	private static final long serialVersionUID = 6594689585192122990L;
	
	/**
	 * These are private maps used in processKeyBinding after Swing's own bindings; their parents
	 * chain to the container's maps.
	 */
	protected InputMap inputMap;
	protected ActionMap actionMap;
	protected Handler handler;
	
	public MyPasswordField() { this(null, LEFT); }
	public MyPasswordField(String text) { this(text, LEFT); }
	public MyPasswordField(int alignment) { this(null, alignment); }
	
	public MyPasswordField(String text, int alignment) {
		super(text);
		
		// Basic initialiazation
		// --------------------------------------------------------------------------------------
		inputMap = new InputMap();
		actionMap = new ActionMap();
		handler = createHandler();
		
		// Tab traversion
		// --------------------------------------------------------------------------------------
		setFocusTraversalKeysEnabled(false);
		
		// Text alignment
		// --------------------------------------------------------------------------------------
		setHorizontalAlignment(alignment);
		
		// Listener & filter
		// --------------------------------------------------------------------------------------
		addKeyListener(handler);
	}
	
	@Override
	public ITextComponent.Handler createHandler() { return new ITextComponent.Handler(); } 
	
	/**
	 * Apply a new scrollbar to this component by using the existing model and add mouse wheel support
	 * 
	 * @return The MyScrollBar instance that was installed
	 */
	public MyScrollBar installScrollBar() {
		ScrollBar bar = new ScrollBar();
		BoundedRangeModel model = getHorizontalVisibility();
		bar.setModel(model);
		model.addChangeListener(bar);
		addMouseWheelListener(bar);
		// Called once so the bar's visibility matches the current content before any change event
		// arrives.
		bar.stateChanged(null);
		return bar;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// INNER CLASSES
	///
	private final class ScrollBar extends MyScrollBar implements ChangeListener, Dimensions {

		private static final long serialVersionUID = 942638295799721129L;
		
		private ScrollBar() {
    		// Initial layout
    		putClientProperty("JScrollBar.showButtons", false);
    		setPreferredSize(D_0_5);
    	}

		/**
		 * The bar is painted only when the text is wider than the visible extent by more than one
		 * pixel; for example maximum 101 and extent 100 stay hidden.
		 */
		@Override
		public final void stateChanged(ChangeEvent e) { setPaintBar(model.getMaximum() > model.getExtent() + 1); }
    }
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// KEY BINDING
	///
	@Override
	public void clearMaps(JComponent component) {
		// Clear anything to apply fresh actions right afterwards
		inputMap.clear();
		actionMap.clear();
	}

	@Override
	public void setupMaps(JComponent component, InputMap inputMapParent, ActionMap actionMapParent) {
		// Clear anything to apply fresh actions right afterwards
		clearMaps(component);
		
    	// Link the created maps to the parent (in this order so it can directly be used)
		inputMap.setParent(inputMapParent);
		// Both maps must be parented together, because toParent stops as soon as either chain
		// ends.
		actionMap.setParent(actionMapParent);
	}
	
	@Override
    public void addAction(JComponent component, KeyStroke keyStroke, Object key, Action action) {
    	// Put the keys into the maps
    	inputMap.put(keyStroke, key);
    	actionMap.put(key, action);
    }
	
	@Override
    public boolean toParent(JComponent component, KeyStroke keyStroke) {
		// Locate the first parent's key map
		InputMap inputMap = this.inputMap.getParent();
		ActionMap actionMap = this.actionMap.getParent();
    	// Climbs the parent maps in step and runs the first action bound to the keystroke; it
    	// assumes the matching ActionMap level holds that key.
    	while(inputMap != null && actionMap != null) {
    		
			// Get key
			Object key = inputMap.get(keyStroke);
    	
	    	// Is there an associated action?
			if(key != null) {
	    	
		    	// Get Action
		    	Action action = actionMap.get(key);
		    	
		    	// Execute action
		    	action.actionPerformed(EventFactory.createActionEvent(component, keyStroke.getModifiers()));
		    	
		    	// The event got handled successfully
		    	return true;
			}
	    	
	    	// New maps
			inputMap = inputMap.getParent();
			actionMap = actionMap.getParent();
    	}
    	
    	// The event wasn't able to get consumed by the parents
    	return false;
    }
	
	/**
	 * Swing's standard bindings win; this field's own maps are consulted only for keystrokes they
	 * leave unhandled.
	 */
	@Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		// Just consume KeyEvents targeted to this TextField
		if(super.processKeyBinding(ks, e, condition, pressed)) return true;
		
		// Get the associated key
		Object binding = inputMap.get(ks);
			
		// Is there an associated key? (or else this event isn't interesting anyway)
		if(binding != null) {
					
			// Get the associated action
			Action action = actionMap.get(binding);
			
			// Does the action exist?
			if(action != null) {
							
				// Activate the associated action
				action.actionPerformed(EventFactory.createActionEvent(this, ks.getModifiers()));
					
				// This event has been consumed
				return true;
			}
		} 

		// This event hasn't been used
    	return false;
    }
}
