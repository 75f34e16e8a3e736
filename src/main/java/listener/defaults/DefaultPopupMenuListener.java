package listener.defaults;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** {@code PopupMenuListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultPopupMenuListener extends PopupMenuListener {
	@Override default void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
	@Override default void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
	/**
	 * Not a functional interface, since all three methods have defaults; implement with an
	 * anonymous class.
	 */
	@Override default void popupMenuCanceled(PopupMenuEvent e) {}
}
