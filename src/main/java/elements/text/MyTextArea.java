package elements.text;

import elements.other.MyLabel;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Fonts;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AbstractDocument;

import listener.TextListener;

import other.EventFactory;

import filter.LimitFilter;

/**
 * Equals a normal JTextArea, but has some improvements<br>
 * <code>- install an input limit filter</code><br>
 * <code>- install an input counter</code><br>
 * <code>- edit the input and action map</code><br>
 * 
 * @see JTextArea
 * @see Colors
 * @see Fonts
 * @see Borders
 * @see ITextComponent
 */
@SuppressWarnings("serial")
public class MyTextArea extends JTextArea implements Colors, Fonts, Borders, ITextComponent {
	
	/**
	 * Own key bindings, kept apart from the component's Swing maps; processKeyBinding consults
	 * them only after the standard bindings did not consume the key.
	 */
	protected InputMap		inputMap	= new InputMap();
	protected ActionMap	actionMap	= new ActionMap();
	/**
	 * Runs during field initialization, before the constructor body, so an overriding
	 * createHandler must not rely on subclass fields, which are still unset at that point.
	 */
	protected Handler		handler		= createHandler();
	
	/**
	 * Creates a new empty component
	 */
	public MyTextArea() {
		this(null);
	}
	
	/**
	 * Creates a new component displaying the given text
	 */
	public MyTextArea(String text) {
		super(text);
		
		addKeyListener(handler);
	}
	
	@Override
	public Handler createHandler() {
		return new ITextComponent.Handler();
	}
	
	/**
	 * Adds a document filter blocking an input of more than the limit quantity of chars
	 */
	public void addLimitFilter(int limit) {
		((AbstractDocument)(getDocument())).setDocumentFilter(new LimitFilter(limit));
	}
	
	/**
	 * Installs a label to the text component, displaying the number of chars remaining before the text string reaches the limit
	 */
	public MyLabel installInputCounter(int dim, boolean addFilter) {
		InputCounter counter = new InputCounter(dim);
		
		// The listener refreshes the counter on every document change, so the label stays in step
		// with typing, pasting and setText.
		getDocument().addDocumentListener(counter.new Listener());
		counter.setForeground(UIManager.getColor("TextField.placeholderForeground"));
		
		// Without the filter the counter can go negative once the text exceeds dim.
		if(addFilter) {
			addLimitFilter(dim);
		}
		
		return counter;
	}
	
	private final class InputCounter extends MyLabel {
		
		private InputCounter(int dim) {
			// The counter passes 4 to the label constructor; the area's own limit is kept
			// separately in maxInputLength.
			super(4);
			
			maxInputLength = dim;
			update();
		}
		
		private final void update() {
			// Remaining chars, e.g. limit 100 with 37 chars shows "(63) ".
			setText("("+(maxInputLength - MyTextArea.this.getText().length())+") ");
		}
		
		private final class Listener extends TextListener {
			
			@Override
			protected final void textChanged(DocumentEvent e) {
				update();
			}
		}
		
		private final int maxInputLength;
		
		private static final long serialVersionUID = 4507068198023207794L;
	}
	
	@Override
	public void clearMaps(JComponent component) {
		inputMap.clear();
		actionMap.clear();
	}
	
	@Override
	public void setupMaps(JComponent component, InputMap im, ActionMap am) {
		// Old local bindings are dropped first, so a second setup never mixes entries from two
		// parent chains.
		clearMaps(component);
		inputMap.setParent(im);
		actionMap.setParent(am);
	}
	
	@Override
	public void addAction(JComponent component, KeyStroke ks, Object key, Action action) {
		inputMap.put(ks, key);
		actionMap.put(key, action);
	}
	
	@Override
	public boolean toParent(JComponent component, KeyStroke ks) {
		// Input and action parents are walked in step; the loop stops as soon as either chain
		// ends.
		InputMap	im	= inputMap.getParent();
		ActionMap	am	= actionMap.getParent();
		
		while(im != null && am != null) {
			Object key = im.get(ks);
			
			if(key != null) {
				// A key found in the input map whose action map at the same level has no entry
				// makes get return null here.
				am.get(key).actionPerformed(EventFactory.createActionEvent(component, ks.getModifiers()));
				return true;
			}
			
			im = im.getParent();
			am = am.getParent();
		}
		
		return false;
	}
	
	@Override
	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		// Standard Swing bindings win; the local maps only handle strokes that super left
		// unconsumed.
		if(super.processKeyBinding(ks, e, condition, pressed)) return true;
		
		Object	key;
		Action	action;
		
		if((key = inputMap.get(ks)) != null && ((action = actionMap.get(key)) != null)) {
			action.actionPerformed(EventFactory.createActionEvent(this, ks.getModifiers()));
			return true;
		}
		
		return false;
	}
	
	private static final long serialVersionUID = -1451052601667834019L;
}
