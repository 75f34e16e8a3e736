package interfaces;

import java.awt.Dimension;
import java.awt.Toolkit;

/** Values of the machine the program runs on. */
public interface Constants {
	/** Size of the primary screen, read once when the interface is first used. */
	static final Dimension SCREEN_SIZE = Toolkit.getDefaultToolkit().getScreenSize();
	/**
	 * Copied once with SCREEN_SIZE, so they never follow a resolution change.
	 */
	static final int SCREEN_WIDTH = SCREEN_SIZE.width;
	static final int SCREEN_HEIGHT = SCREEN_SIZE.height;
}
