package application;

import elements.container.MyPanel;
import elements.other.MyLabel;
import elements.other.MyProgressBar;
import elements.windows.MyFrame;

import fileHandling.ProgressDisplay;

import interfaces.Borders;
import interfaces.Dimensions;
import interfaces.Fonts;
import interfaces.Spaces;

import java.awt.Cursor;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import utility.LayoutUtils;

/**
 * <b>LauncherFrame</b> is the splash frame of the launcher. It shows itself on creation with the
 * splash icon, a progress bar from 0 to 100 and the text of the current step, like
 * {@link dialogs.StartDialog} does in a dialog.
 */
public class LauncherFrame extends MyFrame implements Borders, Dimensions, Fonts, Spaces, ProgressDisplay {

	private static final long serialVersionUID = 2318641902537263516L;

	/**
	 * The progress bar that shows the currently loading process.
	 */
	private MyProgressBar progressBar;

	/**
	 * Label that describes the current status of the loading process.
	 */
	private MyLabel progressLabel;

	/**
	 * Creates and shows the {@code LauncherFrame}.
	 *
	 * @param splashIcon the icon shown above the progress bar
	 */
	public LauncherFrame(ImageIcon splashIcon) {
		MyPanel mainPanel = new MyPanel();

		MyLabel iconLabel = new MyLabel(splashIcon, SwingConstants.CENTER);

		progressBar = new MyProgressBar(0, 100);
		progressBar.setPreferredSize(D_0_5);

		progressLabel = new MyLabel();
		progressLabel.setBorder(B_LINE_LAYOUT_1);
		progressLabel.setFont(SS_P_10);
		progressLabel.setOpaque(true);
		progressLabel.setPreferredSize(D_0_20);

		LayoutUtils l = new LayoutUtils(mainPanel);
		l.GBBoth(iconLabel, 0, 0, 11, 1.0, 1.0, 1, 1, S_0_0_0_0);
		l.GBHor(progressBar, 0, 1, 11, 1.0, 0.0, 1, 1, S_0_0_0_0);
		l.GBHor(progressLabel, 0, 2, 11, 1.0, 0.0, 1, 1, S_0_0_0_0);
		add(mainPanel);

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Must come before pack and setVisible: setUndecorated throws once the frame is
		// displayable.
		setUndecorated(true);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Adds another percent value to the progress. Other threads wait until the event thread has
	 * applied it.
	 *
	 * @param percent the percent value that will be added to the current progress
	 */
	@Override
	public final void addProgress(final int percent) {
		// Reading and setting the value in one step on the event thread means concurrent calls add
		// up without losing an increment.
		runOnEventThread(() -> progressBar.setValue(progressBar.getValue() + percent));
	}

	/**
	 * Sets a text which describes the current process.
	 *
	 * @param text the text that describes the current process
	 */
	@Override
	public final void updateProgress(final String text) {
		// The leading space keeps the text off the label's border.
		runOnEventThread(() -> progressLabel.setText(" " + text));
	}

	private final void runOnEventThread(Runnable update) {
		// On the event thread the update runs directly, because invokeAndWait called from that
		// thread throws an Error.
		if(SwingUtilities.isEventDispatchThread())
			update.run();
		else {
			try {
				SwingUtilities.invokeAndWait(update);
			} catch(Exception e) {
				// A failure or interruption while waiting ends the whole program.
				System.exit(0);
			}
		}
	}
}
