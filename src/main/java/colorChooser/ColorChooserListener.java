package colorChooser;

import java.awt.Color;

/** Is told each time the colour of a colour chooser changes. */
public interface ColorChooserListener {
	/**
	 * Called with the chooser's current colour, read once per notification.
	 */
	void colorChanged(Color color);
}
