package listener.defaults;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/** {@code FocusListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultFocusListener extends FocusListener {
	/**
	 * Not a functional interface: both methods have defaults, so lambdas do not fit.
	 */
	@Override default void focusGained(FocusEvent e) {}
	@Override default void focusLost(FocusEvent e) {}
}
