package elements.windows;

import elements.IFocusableComponent;

import interfaces.Constants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This interface consists of default helper methods for windows
 */
public interface IWindow extends Constants {

	/**
	 * Sets an {@link IFocusableComponent} on a {@link Window} such that when
	 * this window parent gains focus, it is set to focus the {@link IFocusableComponent}.
	 * 
	 * @param thisWindow - the window that gains focus
	 * 
	 * @param component - the component that will get the focus
	 */
	public default void initFocus(Window thisWindow, IFocusableComponent component) {
		// The previous policy is kept so every traversal query except the default component is
		// delegated to it unchanged.
		FocusTraversalPolicy ftp = thisWindow.getFocusTraversalPolicy();
		thisWindow.setFocusTraversalPolicy(new FocusTraversalPolicy() {
			@Override public Component getDefaultComponent(Container container) {
				// Focus is requested later on the event thread, after the window has finished its
				// own activation, so the request is not overridden by it.
				SwingUtilities.invokeLater(() -> component.focus(component));
				// The component must itself be a Component, otherwise this cast fails when the
				// window asks for its default component.
				return (Component) component;
			}
			@Override public Component getFirstComponent(Container container) {
				return ftp.getFirstComponent(container);
			}
			@Override public Component getLastComponent(Container container) {
				return ftp.getLastComponent(container);
			}
			@Override public Component getComponentBefore(Container container, Component component) {
				return ftp.getComponentBefore(container, component);
			}
			@Override public Component getComponentAfter(Container container, Component component) {
				return ftp.getComponentAfter(container, component);
			}
		});
	}
	
	/**
	 * Sets the location of the window to the current mouse location, so often it looks like that window is a
	 * Tooltip. Note that this must be used after setLocation otherwise the location is overwritten
	 * 
	 * @param thisWindow - the window that changes the location
	 * 
	 * @param component - whose locationOnScreen is basis for the tooltip location
	 */
	public default void setToTooltipLocation(Window thisWindow, JComponent component) {
		int width = thisWindow.getWidth();
		int height = thisWindow.getHeight();
		Rectangle compRect = component.getVisibleRect();
		Point compLocation = component.getLocationOnScreen();
		Point mouseLocation = MouseInfo.getPointerInfo().getLocation();
		int x = mouseLocation.x;
		// Clamp so the right edge stays on the screen, for example a 300 wide window at x 1800 on
		// a 1920 wide screen moves to 1620.
		if (x + width > SCREEN_WIDTH) x = SCREEN_WIDTH - width;
		x = Math.max(x, 0);
		// The window goes 20 pixels below the pointer, but no lower than the bottom of the visible
		// part of the component.
		int y = Math.min(mouseLocation.y + 20, compLocation.y + compRect.height);
		// If the window would run off the bottom, it is placed above the component instead.
		if (y + height > SCREEN_HEIGHT) y = compLocation.y - height;
		// The minimum y location is the height of the title pane buttons
		y = Math.max(y, ((Dimension) UIManager.get("TitlePane.buttonSize")).height);
		thisWindow.setLocation(x, y);
	}
	
	/**
	 * Closes a {@link Window}
	 * 
	 * @param window - the window closing
	 */
	public default void closeWindow(Window window) {
		// Dispatching WINDOW_CLOSING runs the window's close operation and listeners, as if the
		// user had pressed the close button.
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
	}
}
