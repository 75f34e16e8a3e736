package listener.defaults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/** {@code MouseMotionListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultMouseMotionListener extends MouseMotionListener {
	/**
	 * mouseDragged is sent while a button is held, mouseMoved only without one.
	 */
	@Override default void mouseDragged(MouseEvent e) {}
	@Override default void mouseMoved(MouseEvent e) {}
}
