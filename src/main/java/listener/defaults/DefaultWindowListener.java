package listener.defaults;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/** {@code WindowListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultWindowListener extends WindowListener {
	@Override default void windowOpened(WindowEvent e) {}
	/**
	 * The default does nothing, so closing follows the window's default close operation alone;
	 * windowClosed comes only after dispose.
	 */
	@Override default void windowClosing(WindowEvent e) {}
	@Override default void windowClosed(WindowEvent e) {}
	@Override default void windowIconified(WindowEvent e) {}
	@Override default void windowDeiconified(WindowEvent e) {}
	@Override default void windowActivated(WindowEvent e) {}
	@Override default void windowDeactivated(WindowEvent e) {}
}
