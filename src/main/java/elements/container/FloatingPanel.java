package elements.container;

import javax.swing.border.Border;

/** A panel that floats over other content, for example in a layered pane, framed by its (shadow) border. */
public class FloatingPanel extends MyPanel {

	private static final long serialVersionUID = -6510738264920312411L;

	/**
	 * The border is the only frame. The content is laid out by MyPanel's GridBagLayout.
	 */
	public FloatingPanel(Border border) {
		setBorder(border);
	}
}
