package elements.container;

import elements.IFocusableComponent;

import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JPanel;

/** A panel that is filled through {@code LayoutUtils}, so it starts with a {@code GridBagLayout}. */
public class MyPanel extends JPanel {

	private static final long serialVersionUID = 3925406522153480410L;

	public MyPanel() {
		this(new GridBagLayout());
	}

	/**
	 * Lets subclasses such as MultiSplitPane install their own layout instead of GridBagLayout.
	 */
	public MyPanel(LayoutManager layout) {
		super(layout);
	}

	/** Links the maps of the panel's parts to the given parents, for subclasses with key bindings; nothing by default. */
	public void setupMaps(InputMap inputMapParent, ActionMap actionMapParent) {
	}

	/** Focus targets inside the panel, for subclasses that hold focusable parts; none by default. */
	public IFocusableComponent getFirstFocusableComponent() {
		return null;
	}

	public IFocusableComponent getLastFocusableComponent() {
		return null;
	}

	/**
	 * Returns null unless a subclass overrides it, so callers must handle null.
	 */
	public IFocusableComponent getDefaultFocusableComponent() {
		return null;
	}
}
