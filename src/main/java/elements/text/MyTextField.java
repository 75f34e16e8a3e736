package elements.text;

import elements.other.MyLabel;
import elements.other.MyScrollBar;

import inputHandling.Keys;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Dimensions;

import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BoundedRangeModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AbstractDocument;

import listener.TextListener;

import other.EventFactory;

import filter.LimitFilter;

/**
 * Equals a normal JTextField, but has some improvements<br>
 * <code>- set font</code><br>
 * <code>- set the default text, which will be shown after losing focus, when the input is empty</code><br>
 * <code>- install an input counter</code><br>
 * <code>- edit the input and action map</code><br>
 * 
 * @see JTextField
 * @see Colors
 * @see Borders
 * @see ITextComponent
 * @see Keys
 * @see Dimensions
 */
@SuppressWarnings("serial")
public class MyTextField extends JTextField implements Colors, Borders, ITextComponent, Keys {
	
	/**
	 * Local bindings looked up after the standard Swing maps, as in MyTextArea.
	 */
	protected InputMap	inputMap	= new InputMap();
	protected ActionMap	actionMap	= new ActionMap();
	
	/**
	 * Evaluated before the constructor body runs, so an overriding createHandler sees subclass
	 * fields still unset.
	 */
	protected Handler handler = createHandler();
	
	/**
	 * Creates a new empty component
	 */
	public MyTextField() {
		this(null, LEFT);
	}
	
	/**
	 * Creates a new component displaying the given text
	 */
	public MyTextField(String text) {
		this(text, LEFT);
	}
	
	/**
	 * Creates a new empty component with a specific horizontal alignment
	 */
	public MyTextField(int alignment) {
		this(null, alignment);
	}
	
	/**
	 * Creates a new component displaying the given text with a specific horizontal alignment
	 */
	public MyTextField(String text, int alignment) {
		super(text);
		
		// Tab and Shift+Tab then reach the key listener and bindings instead of moving focus.
		setFocusTraversalKeysEnabled(false);
		setHorizontalAlignment(alignment);
		
		addKeyListener(handler);
	}
	
	@Override
	public Handler createHandler() {
		return new ITextComponent.Handler();
	}
	
	/**
	 * Sets the text to the number value
	 */
	public void setText(int value) {
		// Goes through setText(String), so subclasses overriding that method also see numeric
		// updates.
		setText(String.valueOf(value));
	}
	
	/**
	 * Sets the text to the number value
	 */
	public void setText(double value) {
		setText(String.valueOf(value));
	}
	
	/**
	 * Adds a document filter blocking an input of more than the limit quantity of chars
	 */
	public void addLimitFilter(int limit) {
		((AbstractDocument)(getDocument())).setDocumentFilter(new LimitFilter(limit));
	}
	
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		
		// The counter sits in the trailing-component client property; it follows font changes so
		// both texts match in size.
		if(getClientProperty("JTextField.trailingComponent") instanceof InputCounter ic) {
			ic.setFont(font);
		}
	}
	
	/**
	 * Displays the default text as long as this component has not the focus and the input string is empty
	 */
	public void setDefaultText(String text) {
		// The placeholder is drawn by the look and feel from this client property; null removes
		// it.
		putClientProperty("JTextField.placeholderText", text);
	}
	
	/**
	 * Installs a label to the text component, displaying the number of chars remaining before the text string reaches the limit
	 */
	public void installInputCounter(int dim, boolean addFilter) {
		InputCounter counter = new InputCounter(dim);
		
		getDocument().addDocumentListener(counter.new Listener());
		// Replaces any earlier trailing component, so only one counter can be shown at a time.
		putClientProperty("JTextField.trailingComponent", counter);
		counter.setForeground(UIManager.getColor("TextField.placeholderForeground"));
		
		// Without the filter the counter can go negative once the text exceeds dim.
		if(addFilter) {
			addLimitFilter(dim);
		}
	}
	
	private final class InputCounter extends MyLabel {
		
		private InputCounter(int maxInputLength) {
			this.maxInputLength = maxInputLength;
			update();
		}
		
		private final void update() {
			// Remaining chars, e.g. limit 20 with 5 chars typed shows "(15) ".
			setText("("+(maxInputLength - MyTextField.this.getText().length())+") ");
		}
		
		private final class Listener extends TextListener {
			
			@Override
			protected final void textChanged(DocumentEvent e) {
				update();
			}
		}
		
		private final int maxInputLength;
		
		private static final long serialVersionUID = -169730588536061418L;
	}
	
	/**
	 * Installs a scroll bar in the text field
	 * 
	 * @return A scroll bar connected to the text field with the ability to change the text visibility
	 */
	public MyScrollBar installScrollBar() {
		ScrollBar bar = new ScrollBar();
		
		// The bar shares the field's horizontal visibility model, so dragging the bar and moving
		// the caret scroll the same text.
		BoundedRangeModel model = getHorizontalVisibility();
		bar.setModel(model);
		model.addChangeListener(bar);
		
		addMouseWheelListener(bar);
		
		return bar;
	}
	
	private final class ScrollBar extends MyScrollBar implements ChangeListener, Dimensions {
		
		private ScrollBar() {
			putClientProperty("JScrollBar.showButtons", false);
			// D_0_5 sets the bar's preferred size; its value comes from Dimensions.
			setPreferredSize(D_0_5);
		}
		
		@Override
		public final void stateChanged(ChangeEvent e) {
			// The bar is painted only while the text is wider than the visible part; the +1
			// ignores a one-pixel difference.
			setPaintBar(model.getMaximum() > model.getExtent() + 1);
		}
		
		private static final long serialVersionUID = 942638295799721129L;
	}
	
	@Override
	public void clearMaps(JComponent component) {
		inputMap.clear();
		actionMap.clear();
	}
	
	@Override
	public void setupMaps(JComponent component, InputMap im, ActionMap am) {
		// Old local bindings are dropped first, so repeated setup never mixes two parent chains.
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
		InputMap	im	= inputMap.getParent();
		ActionMap	am	= actionMap.getParent();
		
		// Input and action parents are walked in step; the loop ends when either chain runs out.
		while(im != null && am != null) {
			Object key = im.get(ks);
			
			if(key != null) {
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
		// Standard bindings take precedence over the local maps.
		if(super.processKeyBinding(ks, e, condition, pressed)) return true;
		
		Object	key;
		Action	action;
		
		if((key = inputMap.get(ks)) != null && ((action = actionMap.get(key)) != null)) {
			action.actionPerformed(EventFactory.createActionEvent(this, ks.getModifiers()));
			return true;
		}
		
		return false;
	}
	
	private static final long serialVersionUID = 7755239920872616508L;
}
