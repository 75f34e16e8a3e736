package dialogs;

import elements.container.MyPanel;
import elements.other.MyLabel;
import elements.other.MyProgressBar;
import elements.windows.MyDialog;

import fileHandling.ProgressDisplay;

import icons.IconLoader;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Constants;
import interfaces.Dimensions;
import interfaces.Fonts;
import interfaces.Spaces;

import java.awt.Cursor;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import utility.LayoutUtils;

/**
 * <b>StartDialog</b> creates a dialog that shows a fade-in of the icon in the
 * center of the screen and a progress bar that informs about the current status
 * of the loading process.
 */
public class StartDialog extends MyDialog implements Borders, Colors, Constants,
	Dimensions, Fonts, Spaces, ProgressDisplay {

	private static final long serialVersionUID = -4097747708608691902L;

	/**
	 * The main panel that contains all other components.
	 */
	private MyPanel mainPanel;

	/**
	 * The label that contains the icon.
	 */
	private MyLabel iconLabel;

	/**
	 * The progress bar that shows the currently loading process.
	 */
	private MyProgressBar progressBar;

	/**
	 * Label that describes the current status of the loading process.
	 */
	private MyLabel progressLabel;

	/**
	 * Constructor for {@code StartDialog}.
	 *
	 * @param pathToIcon the path of the icon image that has to be loaded
	 * @param iconClass the class that contains the icon
	 */
	public StartDialog(String pathToIcon, Class<?> iconClass) {
		this(pathToIcon, iconClass, null);
	}

	/**
	 * Constructor for {@code StartDialog}.
	 * 
	 * @param pathToIcon the path of the icon image that has to be loaded
	 * @param iconClass the class that contains the icon
	 * @param screenBounds the {@code Rectangle} that defines the screen bounds
	 */
	public StartDialog(String pathToIcon, Class<?> iconClass, Rectangle screenBounds) {
		createComponents(pathToIcon, iconClass, screenBounds);
		createGUI();
		setupThis(screenBounds);
	}

	/**
	 * Creates all components that will be used.
	 * 
	 * @param pathToIcon the path to the icon image that has to be loaded
	 * @param iconclass the class that contains the icon
	 * @param screenBounds the {@code Rectangle} that defines the screen bounds
	 */
	private final void createComponents(String pathToIcon, Class<?> iconclass, Rectangle screenBounds) {
		mainPanel = new MyPanel();
		mainPanel.setOpaque(false);

		iconLabel = new MyLabel(loadIcon(pathToIcon, iconclass, screenBounds));
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setVerticalAlignment(SwingConstants.CENTER);

		progressBar = new MyProgressBar(0, 100);
		progressBar.setPreferredSize(D_0_5);

		progressLabel = new MyLabel();
		progressLabel.setBorder(B_LINE_LAYOUT_1);
		progressLabel.setFont(SS_P_10);
		progressLabel.setOpaque(true);
		progressLabel.setPreferredSize(D_0_20);
	}

	/**
	 * @return {@code ImageIcon} that contains the icon that is loaded
	 */
	private final ImageIcon loadIcon(String pathToIcon, Class<?> iconClass, Rectangle screenBounds) {
		// Without given bounds the full screen size is used, so the icon scales to the main
		// screen.
		if(screenBounds == null) screenBounds = new Rectangle(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		// The icon takes a third of the bounds in each direction, with 25 pixels less height left
		// for the progress rows; for 1920x1080 it is 640x335.
		return IconLoader.loadIcon(pathToIcon, screenBounds.width / 3, screenBounds.height / 3 - 25, iconClass);
	}

	/**
	 * Adds all the created components to the panel and creates the GUI of the
	 * dialog.
	 */
	private final void createGUI() {
		LayoutUtils l = new LayoutUtils(mainPanel);
		// The icon row is the only one with vertical weight, so extra height goes to the icon and
		// the progress rows keep their preferred height.
		l.GBBoth(iconLabel, 0, 0, 11, 1.0, 1.0, 1, 1, S_0_0_0_0);
		l.GBHor(progressBar, 0, 1, 11, 1.0, 0.0, 1, 1, S_0_0_0_0);
		l.GBHor(progressLabel, 0, 2, 11, 1.0, 0.0, 1, 1, S_0_0_0_0);
		add(mainPanel);
	}

	/**
	 * Finishes the GUI of the dialog.
	 * 
	 * @param screenBounds the {@code Rectangle} that defines the screen bounds
	 */
	private final void setupThis(Rectangle screenBounds) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Undecorated must be set before pack, since a displayable dialog can no longer change its
		// decoration.
		setUndecorated(true);
		setBackground(C_TRANSPARENT);
		// The dialog starts fully transparent; open() raises the opacity step by step, so it is
		// not seen before the fade-in.
		setOpacity(0.0f);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		ensureScreenBounds();
		setLocationRelativeTo(null);
	}

	/**
	 * Shows the dialog and fades it in.
	 */
	public void open() {
		setVisible(true);
		// 100 steps of 5 ms give a fade of about half a second; the last step sets 0.99, never
		// full opacity.
		for(float i=0.0f; i<100.0f; i++) {
			setOpacity(i / 100.0f);
			try {
				Thread.sleep(5);
			} catch(Exception e) {}
		}
	}

	/**
	 * Sets the current progress in percent in the progress bar. A specific text
	 * can't be set.
	 * 
	 * @param percent the percent value of the process
	 */
	@Override
	public final void setProgress(final int percent) {
		// Every progress method runs the Swing update directly on the event thread and otherwise
		// waits for it there, so callers on a loader thread see the change applied before going
		// on.
		if(SwingUtilities.isEventDispatchThread())
			progressBar.setValue(percent);
		else {
			try {
				SwingUtilities.invokeAndWait(() -> progressBar.setValue(percent));
			} catch(Exception e) {
				// A failure or interruption while waiting ends the whole program.
				System.exit(0);
			}
		}
	}

	/**
	 * Adds another percent value to the progress.
	 * 
	 * @param percent the percent value that will be added to the current
	 *        progress
	 */
	@Override
	public final void addProgress(final int percent) {
		if(SwingUtilities.isEventDispatchThread())
			progressBar.setValue(progressBar.getValue() + percent);
		else {
			try {
				// Reading and writing the value both happen on the event thread, so the read and
				// the addition are not split across threads.
				SwingUtilities.invokeAndWait(() -> progressBar.setValue(progressBar.getValue() + percent));
			} catch(Exception e) {
				System.exit(0);
			}
		}
	}

	/**
	 * Adds another percent value to the progress and sets a text that describes
	 * what happens.
	 * 
	 * @param percent the percent value that will be added to the current
	 *        progress
	 * @param text the text that describes the current process
	 */
	@Override
	public final void addProgress(final int percent, final String text) {
		if(SwingUtilities.isEventDispatchThread()) {
			progressBar.setValue(progressBar.getValue() + percent);
			progressLabel.setText(" " + text);
		} else {
			try {
				SwingUtilities.invokeAndWait(() -> {
					progressBar.setValue(progressBar.getValue() + percent);
					progressLabel.setText(" " + text);
				});
			} catch(Exception e) {
				System.exit(0);
			}
		}
	}

	/**
	 * Sets a text which describes the current process.
	 * 
	 * @param text the text that describes the current process
	 */
	@Override
	public final void updateProgress(final String text) {
		if(SwingUtilities.isEventDispatchThread())
			progressLabel.setText(" " + text);
		else {
			try {
				SwingUtilities.invokeAndWait(() -> progressLabel.setText(" " + text));
			} catch(Exception e) {
				System.exit(0);
			}
		}
	}

	/**
	 * Resets the progress bar and the label.
	 */
	@Override
	public final void reset() {
		if(SwingUtilities.isEventDispatchThread()) {
			progressBar.setValue(0);
			progressLabel.setText("");
		} else {
			try {
				SwingUtilities.invokeAndWait(() -> {
					progressBar.setValue(0);
					progressLabel.setText("");
				});
			} catch(Exception e) {
				System.exit(0);
			}
		}
	}

	/**
	 * Sets whether the progress bar is indeterminate or not.
	 * 
	 * @param isIndeterminate {@code true} if the progress bar shows a moving
	 * process instead of a progress value
	 */
	@Override
	public final void setIndeterminate(final boolean isIndeterminate) {
		if(SwingUtilities.isEventDispatchThread())
			progressBar.setIndeterminate(isIndeterminate);
		else {
			try {
				SwingUtilities.invokeAndWait(() -> progressBar.setIndeterminate(isIndeterminate));
			} catch(Exception e) {
				System.exit(0);
			}
		}
	}
}
