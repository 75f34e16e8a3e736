package elements.windows;

import interfaces.Colors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import listener.defaults.DefaultLayoutManager;
import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

/**
 * This class has the same functionality of JDialog, but can additionally disable itself and hold popups on its layered pane
 */
public class MyDialog extends JDialog implements IWindow {
	
	private static final long serialVersionUID = 405410322241913939L;
	
	/**
	 * The window that is used as owner, if set
	 */
	protected Window owner;
	
	/**
	 * Creates a new {@link MyDialog}. Without {@link #setOwner} the {@link #getOwner()} of JDialog is used
	 */
	public MyDialog() {
		// Null means getOwner falls back to the owner given by JDialog.
		owner = null;
		Color color = UIManager.getColor("RootPane.background");
		if (color != null) getRootPane().setBackground(color.darker());
	}
	
	/**
	 * Sets the owner returned by the getOwner() method
	 * 
	 * @param owner - the new owner of this MyDialog
	 */
	public void setOwner(Window owner) {
		this.owner = owner;
	}
	
	@Override public Window getOwner() {
		// An owner set through setOwner takes precedence over the real AWT owner.
		return owner == null ? super.getOwner() : owner;	
	}
	
	/**
	 * Method to give the MyDialog an reputation on whether it is dominant over the rest of the windows or not.
	 * If dominant, then it is application modal and always on top
	 *
	 * @param isDominant - tells whether the dialog should be dominant over the window or not
	 */
	public void setDominant(boolean isDominant) {
		// Only a switch to or from application modal is handled; other modality types stay
		// unchanged when not dominant.
		if (isDominant && getModalityType() != ModalityType.APPLICATION_MODAL) {
			setModalityType(ModalityType.APPLICATION_MODAL);
		} else if (!isDominant && getModalityType() == ModalityType.APPLICATION_MODAL) {
			setModalityType(ModalityType.MODELESS);
		}
		if (isAlwaysOnTop() != isDominant) {
			setAlwaysOnTop(isDominant);
		}
	}
	
	/**
	 * Enables or disables this {@link MyDialog} using the glass pane. If disabled then a panel on the glass pane
	 * blocks all mouse input and a focus listener blocks all key events. If enabled they are removed again
	 * 
	 * @param isEnabled - whether the {@link MyDialog} accepts user input
	 */
	public void setDialogEnabled(boolean isEnabled) {
		// This assumes the glass pane is still the default JPanel; a glass pane of another type
		// makes this cast fail.
		JPanel glass = (JPanel) getGlassPane();
		if (!isEnabled) {
			// The layout is set before the panel is added so the panel is sized to the content
			// pane on the next layout.
			glass.setLayout(new GlassLayout());
			glass.add(new DisablePanel());
			glass.setVisible(true);
			// Calls must alternate: the enable branch removes the glass child at index 0 and the
			// first window focus listener, so it expects exactly the panel and KeyBlocker added
			// here.
			addWindowFocusListener(new KeyBlocker());
		} else {
			glass.setLayout(null);
			glass.remove(0);
			glass.setVisible(false);
			WindowFocusListener blocker = getWindowFocusListeners()[0];
			removeWindowFocusListener(blocker);
			if (blocker instanceof KeyBlocker) KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher((KeyBlocker) blocker);
		}
	}
	
	private final class GlassLayout implements DefaultLayoutManager {
		@Override
		public final void layoutContainer(Container parent) {
			// Only the first glass child is sized, and it covers the content pane, leaving the
			// title pane area outside it.
			parent.getComponent(0).setBounds(getContentPane().getBounds());
		}
	}
	
	/**
	 * Registering itself as mouse, motion and wheel listener makes this panel consume those events
	 * so nothing below it receives them.
	 */
	private final class DisablePanel extends JPanel implements Colors, DefaultMouseListener, DefaultMouseMotionListener, MouseWheelListener {
		private static final long serialVersionUID = -1236155488566675517L;
		
		private DisablePanel() {
			addMouseListener(this);
			addMouseMotionListener(this);
			addMouseWheelListener(this);
			setBackground(C_WINDOW_DISABLED);
		}
		
		@Override
		public final void mouseWheelMoved(MouseWheelEvent event) {
			
		}
	}
	
	private final class KeyBlocker implements KeyEventDispatcher, WindowFocusListener {
		private KeyBlocker() {
			// If the dialog already has focus no gained event will follow, so the dispatcher is
			// registered at once.
			if (isFocused()) KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
		}
		@Override
		public final boolean dispatchKeyEvent(KeyEvent event) {
		   // Returning true marks every key event as handled, so no component gets it while this
		   // dispatcher is registered.
		   return true;
		}
		@Override
		public final void windowGainedFocus(WindowEvent event) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
		}
		@Override
		public final void windowLostFocus(WindowEvent event) {
			// The dispatcher is global, so it is removed on focus loss to keep other windows
			// receiving keys.
			KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
		}
	}
	
	/**
	 * Ensure that this Window is not larger than it's screen size.
	 */
	public void ensureScreenBounds() {
		boolean change = false;
		// Used when no graphics configuration is known, either from this dialog or its owner.
		Rectangle screenBounds = new Rectangle(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		GraphicsConfiguration gc = getGraphicsConfiguration();
		if (gc == null && owner != null) {
			gc = owner.getGraphicsConfiguration();
		}
		if (gc != null) {
			screenBounds = gc.getBounds();
		}
		Dimension size = getSize();
		// Only the size is capped; the location is not changed here.
		if (size.width > screenBounds.width) {
			size.width = screenBounds.width;
			change = true;
		}
		if (size.height > screenBounds.height) {
			size.height = screenBounds.height;
			change = true;
		}
		if (change) {
			setSize(size);
		}
	}
	
	@Override public void setLocationRelativeTo(Component c) {
		int dx = 0, dy = 0;
		GraphicsConfiguration gc = getGraphicsConfiguration();
		// This initial configuration is replaced in every branch below and only read here.
		Rectangle gcBounds = gc.getBounds();
		Dimension windowSize = getSize();
		Window componentWindow = null;
		if (c instanceof Window && ((Window) c).isShowing()) {
			componentWindow = (Window) c;
		} else if(c != null) {
			componentWindow = SwingUtilities.getWindowAncestor(c);
			if (componentWindow != null) {
				// Walk up the owner chain until a showing window is found, or none remains.
				do {
					if (componentWindow.isShowing()) {
						break;
					} else {
						componentWindow = componentWindow.getOwner();
					}
				} while (componentWindow != null);
			}
		}
		if (c != null && componentWindow != null) {
			if (!c.isShowing()) {
				// The component is not showing, so center on the screen of its window
				gc = componentWindow.getGraphicsConfiguration();
				gcBounds = gc.getBounds();
				// Centred on that screen, for example a 1920 by 1080 screen at origin and a 400 by
				// 300 window gives 760, 390.
				dx = gcBounds.x + (gcBounds.width - windowSize.width) / 2;
				dy = gcBounds.y + (gcBounds.height - windowSize.height) / 2;
			} else {
				gc = componentWindow.getGraphicsConfiguration();
				gcBounds = gc.getBounds();
				Dimension compSize = c.getSize();
				Point compLocation = c.getLocationOnScreen();
				// Centred over the component, for example a component at 100, 100 of size 600 by
				// 400 and a 400 by 300 window gives 200, 150.
				dx = compLocation.x + (compSize.width - windowSize.width) / 2;
				dy = compLocation.y + (compSize.height - windowSize.height) / 2;
				if (dy + windowSize.height > gcBounds.y + gcBounds.height) {
					// Try to keep in part of parent
					dy = gcBounds.y + gcBounds.height - windowSize.height;
				}
			}
		} else {
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
			gcBounds = gc.getBounds();
			Point centerPoint = ge.getCenterPoint();
			dx = centerPoint.x - windowSize.width / 2;
			dy = centerPoint.y - windowSize.height / 2;
		}
		// The bottom and right are clamped before the top and left, so a window larger than the
		// screen ends up aligned to the top left.
		if (dy + windowSize.height > gcBounds.y + gcBounds.height) {
			// Try to keep in part of parent screen
			dy = gcBounds.y + gcBounds.height - windowSize.height;
		}
		if (dy < gcBounds.y) {
			dy = gcBounds.y;
		}
		if (dx + windowSize.width > gcBounds.x + gcBounds.width) {
			// Try to keep in part of parent screen
			dx = gcBounds.x + gcBounds.width - windowSize.width;
		}
		if (dx < gcBounds.x) {
			dx = gcBounds.x;
		}
		setLocation(dx, dy);
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	////////////////// Below code is for a second layer of JPopups ///////////////////
	//////////////////////////////////////////////////////////////////////////////////
	
	private final class LayeredPaneLayout implements DefaultLayoutManager {
		@Override
		public void layoutContainer(Container parent) {
			Component[] c = parent.getComponents();
			// Searches from the end and stops at the first PopupCloser, which spans the content
			// pane; other children keep their own bounds.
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
		private static final long serialVersionUID = -713236096786309509L;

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
	 * Closes all popups that are stored on the layered pane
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
