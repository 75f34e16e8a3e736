package listener.defaults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/** {@code MouseListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultMouseListener extends MouseListener {
	/**
	 * mouseClicked follows a press and release at one spot; drags go to MouseMotionListener
	 * instead.
	 */
	@Override default void mouseClicked(MouseEvent e) {}
	@Override default void mousePressed(MouseEvent e) {}
	@Override default void mouseReleased(MouseEvent e) {}
	@Override default void mouseEntered(MouseEvent e) {}
	@Override default void mouseExited(MouseEvent e) {}
}
