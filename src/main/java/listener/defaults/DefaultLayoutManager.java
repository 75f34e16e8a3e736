package listener.defaults;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/** {@code LayoutManager} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultLayoutManager extends LayoutManager {
	@Override default void addLayoutComponent(String name, Component comp) {}
	@Override default void removeLayoutComponent(Component comp) {}
	/**
	 * Returns a new 0 by 0 Dimension per call, so callers may change it, and a layout without
	 * overrides asks for no space.
	 */
	@Override default Dimension preferredLayoutSize(Container parent) { return new Dimension(0, 0); }
	@Override default Dimension minimumLayoutSize(Container parent) { return new Dimension(0, 0); }
	@Override default void layoutContainer(Container parent) {}
}
