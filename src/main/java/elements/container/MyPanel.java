package elements.container;

import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/** A panel that is filled through {@code LayoutUtils}, so it starts with a {@code GridBagLayout}. */
public class MyPanel extends JPanel {

	private static final long serialVersionUID = 3925406522153480410L;

	public MyPanel() {
		this(new GridBagLayout());
	}

	public MyPanel(LayoutManager layout) {
		super(layout);
	}
}
