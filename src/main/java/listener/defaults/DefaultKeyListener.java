package listener.defaults;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/** {@code KeyListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultKeyListener extends KeyListener {
	/**
	 * keyTyped gives characters; keyPressed and keyReleased give key codes.
	 */
	@Override default void keyTyped(KeyEvent e) {}
	@Override default void keyPressed(KeyEvent e) {}
	@Override default void keyReleased(KeyEvent e) {}
}
