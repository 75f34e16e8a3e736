package elements.windows;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * An interface for any {@link javax.swing.JComponent} to make it able to be added to a window
 */
public interface Popup {
	
	/**
	 * The method that is called when the popup is to be hidden
	 */
	public void close();
	
	/**
	 * Tells a parent {@link MyDialog} or {@link MyFrame} that this popup is now active and if possible activates a popup closer
	 */
	public default void activateCloser() {
		// Implementers must be Components; a popup not yet in a window, or in another window type,
		// does nothing.
		Window parentWindow = SwingUtilities.getWindowAncestor((Component)this);
		if (parentWindow instanceof MyDialog) {
			((MyDialog) parentWindow).activatePopupCloser();
		} else if (parentWindow instanceof MyFrame) {
			((MyFrame) parentWindow).activatePopupCloser();
		}
	}
	
	/**
	 * Tells a parent {@link MyDialog} or {@link MyFrame} to hide its popup closer
	 */
	public default void deactivateCloser() {
		// Implementers must be Components; a popup not yet in a window, or in another window type,
		// does nothing.
		Window parentWindow = SwingUtilities.getWindowAncestor((Component)this);
		if (parentWindow instanceof MyDialog) {
			((MyDialog) parentWindow).deactivatePopupCloser();
		} else if (parentWindow instanceof MyFrame) {
			((MyFrame) parentWindow).deactivatePopupCloser();
		}
	}
}
