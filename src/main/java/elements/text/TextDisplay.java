package elements.text;

import elements.IComponent;
import elements.container.MyPanel;
import elements.container.MyScrollPane;

import interfaces.Borders;
import interfaces.Constants;
import interfaces.Dimensions;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.UIManager;

/**
 * A display pane that shows text that is not editable
 * 
 * @see MyScrollPane
 * @see MyTextArea
 */
@SuppressWarnings("serial")
public class TextDisplay extends MyScrollPane implements Borders, Constants, Dimensions, IComponent {
	
	/**
	 * Constructor
	 */
	public TextDisplay() {
		this(null);
	}
	
	/**
	 * Constructor
	 * 
	 * @param text What the text pane shows
	 */
	public TextDisplay(String text) {
		this(text, 30, 30);
	}
	
	/**
	 * Constructor
	 * 
	 * @param vertical The steps of vertical scrolling adjustment
	 * @param horizontal The steps of horizontal scrolling adjustment
	 */
	public TextDisplay(int vertical, int horizontal) {
		this(null, vertical, horizontal);
	}
	
	/**
	 * Constructor
	 * 
	 * @param text What the text pane shows
	 * @param vertical The steps of vertical scrolling adjustment
	 * @param horizontal The steps of horizontal scrolling adjustment
	 */
	public TextDisplay(String text, int vertical, int horizontal) {
		super(vertical, horizontal);
		
		// Tooltip background color together with setEditable(false) marks the area as read-only.
		display.setBackground(UIManager.getColor("ToolTip.background"));
		display.setEditable(false);
		display.setWrapStyleWord(true);
		// The area sits in a panel, and the panel, not the area, is placed in the viewport.
		mainPanel.add(display, BorderLayout.CENTER);
		
		setBorder(B_EMPTY);
		setViewportView(mainPanel);
		
		setText(text);
	}
	
	public void setText(String text) {
		display.setText(text);
		// Caret at 0 keeps the view scrolled to the start after a text change.
		display.setCaretPosition(0);
		
		Dimension pref = display.getPreferredSize();
		
		// Size is capped at half the screen each way, e.g. 3000x400 text on a 1920x1080 screen
		// gives 960x400.
		Dimension size = new Dimension(Math.min(pref.width, SCREEN_WIDTH / 2), Math.min(pref.height, SCREEN_HEIGHT / 2));
		int length = UIManager.getInt("ScrollBar.width");
		// A clipped width adds a horizontal scroll bar, so its width is added to the height; a
		// clipped height adds room for the vertical bar the same way.
		if(size.width < pref.width) {
			size.height += length;
		}
		if(size.height < pref.height) {
			size.width += length;
		}
		
		setPreferredSize(size);
	}
	
	/**
	 * Equals the setText(String) method, only without changing the preferred size of the component
	 * 
	 * @param text The new text string
	 */
	public void setTextWithoutSize(String text) {
		display.setText(text);
		display.setCaretPosition(0);
	}
	
	/**
	 * @return The text displayed
	 */
	public String getText() {
		return display.getText();
	}
	
	/**
	 * @return The text area for configuring
	 */
	public MyTextArea getTextArea() {
		return display;
	}
	
	/** The panel for the text area */
	MyPanel mainPanel = new MyPanel(new BorderLayout());
	
	/** The text area used as display */
	MyTextArea display = new MyTextArea();
	
	private static final long serialVersionUID = 3943218564207526344L;
}
