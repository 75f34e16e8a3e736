package listener.defaults;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/** {@code ComponentListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultComponentListener extends ComponentListener {
	/**
	 * With no abstract method left, this is not a functional interface; an anonymous class
	 * overrides what it needs.
	 */
	@Override default void componentResized(ComponentEvent e) {}
	@Override default void componentMoved(ComponentEvent e) {}
	@Override default void componentShown(ComponentEvent e) {}
	@Override default void componentHidden(ComponentEvent e) {}
}
