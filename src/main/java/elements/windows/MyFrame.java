package elements.windows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import listener.defaults.DefaultLayoutManager;
import listener.defaults.DefaultMouseListener;

/**
 * This class has the same functionality of JFrame, but can additionally hold popups on its layered pane
 */
public class MyFrame extends JFrame implements IWindow {
	
	private static final long serialVersionUID = 5103387228655290575L;
	
	/**
	 * Creates a new {@link MyFrame}
	 */
	public MyFrame() {
		// Darken the root pane background
		Color color = UIManager.getColor("RootPane.background");
		if (color != null) getRootPane().setBackground(color.darker());
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	////////////////// Below code is for a second layer of JPopups ///////////////////
	//////////////////////////////////////////////////////////////////////////////////
	
	private final class LayeredPaneLayout implements DefaultLayoutManager {
		@Override
		public void layoutContainer(Container parent) {
			// Searches from the end and stops at the first PopupCloser, which spans the content
			// pane; other children keep their own bounds.
			Component[] c = parent.getComponents();
			for (int i = c.length - 1; i >= 0; i--) {
	    		Component comp = c[i];
	    		if (comp instanceof PopupCloser) {
	    			comp.setBounds(getContentPane().getBounds());
	    			break;
	    		}
	    	}
		}
	}

	private final class PopupCloser extends JPanel implements DefaultMouseListener {
		private static final long serialVersionUID = -7353067938380054883L;

		private PopupCloser() {
			// A null layout, no opacity and initial invisibility make it a transparent catcher
			// shown only while a popup is active.
			super(null);
			setOpaque(false);
			setVisible(false);
			addMouseListener(this);
		}
		@Override
		public final void mousePressed(MouseEvent event) {
			// Close all visible popups first
			Component[] c = getLayeredPane().getComponents();
	    	// Closing goes from top layer down; only visible popups are closed.
	    	for (int i = c.length - 1; i >= 0; i--) {
	    		Component comp = c[i];
	    		if (comp.isVisible() && comp instanceof Popup) {
	    			Popup popup = (Popup) comp;
	    			popup.close();
	    		}
	    	}
			// Hide myself away
			setVisible(false);
		}
	}

	/**
	 * Closes all popups that are stored in the layered pane
	 */
	public void closeAllPopups() {
		Component[] c = getLayeredPane().getComponents();
    	// Unlike the closer, this calls close on every popup, visible or not.
    	for (int i = 0; i < c.length; i++) {
    		Component component;
    		if ((component = c[i]) instanceof Popup) {
    			Popup popup = (Popup) component;
    			popup.close();
    		}
    	}
	}
	
	final void activatePopupCloser() {
		Component[] c = getLayeredPane().getComponents();
    	for (int i = c.length - 1; i >= 0; i--) {
    		Component comp = c[i];
    		if (comp instanceof PopupCloser) {
    			comp.setVisible(true);
    			break;
    		}
    	}
	}
	
	final void deactivatePopupCloser() {
		Component[] c = getLayeredPane().getComponents();
    	for (int i = c.length - 1; i >= 0; i--) {
    		Component comp = c[i];
    		if (comp instanceof PopupCloser) {
    			comp.setVisible(false);
    			break;
    		}
    	}
	}

	/**
	 * Adds any element extending both {@link Popup} and {@link JComponent} to this Window getLayeredPane().
	 * @param <T> - a type that is both a {@link javax.swing.JComponent} and implements the {@link Popup} interface 
	 * @param popup - the popup to add
	 */
	public <T extends JComponent & Popup> void addPopup(T popup) {
		JLayeredPane jlp = getLayeredPane();
		LayoutManager layout = jlp.getLayout();
		if (!(layout instanceof LayeredPaneLayout)) {
			jlp.setLayout(new LayeredPaneLayout());
			// The closer is added once, on layer 0, when the layout is first replaced, so it lies
			// below every popup.
			jlp.add(new PopupCloser(), Integer.valueOf(0));
		}
    	// Each popup gets a layer equal to the current child count, so later popups sit above
    	// earlier ones.
    	jlp.add(popup, Integer.valueOf(jlp.getComponentCount()));
	}

}
