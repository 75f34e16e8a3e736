/*
 * Callbacks a SlidePane fires during drag reordering; every method defaults to doing nothing, so
 * implementers override only the ones they need.
 */
package elements.slidePane;

import javax.swing.JComponent;

public interface SlideListener<T extends JComponent & SlideComponent> {
    public default void draggedUp(T newComponentTop, T newComponentBottom) {
        return;
    };

    public default void draggedDown(T newComponentTop, T newComponentBottom) {
        return;
    };

    public default void slideInactive() {
        return;
    };

    public default void slideStarted(T component) {
        return;
    };

    public default void slideEnded(T component) {
        return;
    };
}
