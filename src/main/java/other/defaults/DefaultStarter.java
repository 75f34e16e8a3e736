/*
 * Provides the startup steps a program thread runs one after another. They find the application
 * path, install the FlatLaf dark look with custom UI defaults, lock a file so only one instance
 * runs, open the start dialog and build the main window. The Swing steps use invokeAndWait, so
 * this thread blocks until the event thread has finished each one. Failures go to ErrorHandler
 * retries or to the CrashHandler. createStartDialog stores the dialog in a protected field for
 * later progress updates.
 */
package other.defaults;

import com.formdev.flatlaf.FlatDarculaLaf;

import dialogs.StartDialog;
import dialogs.popup.message.MessagePopup;

import exceptions.EmptyException;

import interfaces.Colors;
import interfaces.Dimensions;
import interfaces.Fonts;
import interfaces.Spaces;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import lambdas.handlers.CrashHandler;
import lambdas.handlers.DefaultLambda;

import other.ErrorHandler;

import utility.FileUtils;

public class DefaultStarter extends Thread implements Colors, Dimensions, Fonts, Spaces {
	protected StartDialog startDialog;

	protected String determineProgramPath(final Class<?> clazz) {
		// Allows at most four attempts to find the path. If ErrorHandler gives up, the program
		// exits.
		for (int i = 3; i >= 0; i--) {
			try {
				return FileUtils.determineApplicationPath(clazz);
			} catch (final Exception exception) {
				if (!ErrorHandler.retryPathDetermination(exception, i)) {
					break;
				}
			}
		}

		// System.exit does not return normally, so the null below is never seen by a caller.
		System.exit(0);
		return null;
	}

	protected void initializeLayout() {
		try {
			SwingUtilities.invokeAndWait(() -> {
				// Only installing the look and feel is retried. The keys below are set even if
				// installing it failed.
				for (int i = 3; i >= 0; i--) {
					try {
						UIManager.setLookAndFeel(new FlatDarculaLaf());
						break;
					} catch (final Exception exception) {
						if (!ErrorHandler.retryLayoutInitialization(exception, i)) {
							break;
						}
					}
				}

				UIManager.put("Button.font", SS_P_12);

				UIManager.put("CheckBox.font", SS_P_12);

				UIManager.put("ComboBox.font", SS_P_12);

				UIManager.put("Component.arrowType", "chevron");
				UIManager.put("Component.focusWidth", 1);

				UIManager.put("Label.font", SS_P_12);

				UIManager.put("Menu.acceleratorFont", SS_P_0);
				UIManager.put("Menu.font", SS_P_12);
				UIManager.put("Menu.iconTextGap", 0);
				UIManager.put("Menu.margin", S_0_2_0_2);
				UIManager.put("Menu.minimumIconSize", D_0_0);

				// Copies the active selection colour to inactive selections, so a selected tree
				// node looks the same after the tree loses focus. This reads the installed look
				// and feel, so it must come after setLookAndFeel.
				UIManager.put("Tree.selectionInactiveBackground", UIManager.getColor("Tree.selectionBackground"));

				UIManager.put("MenuItem.acceleratorFont", SS_P_0);
				UIManager.put("MenuItem.font", SS_P_12);
				UIManager.put("MenuItem.iconTextGap", 0);
				UIManager.put("MenuItem.margin", S_0_2_0_2);
				UIManager.put("MenuItem.minimumIconSize", D_0_0);

				UIManager.put("PasswordField.font", SS_P_12);

				UIManager.put("PopupMenu.borderInsets", S_5_5_5_5);

				UIManager.put("ProgressBar.foreground", C_UI_PROGRESS_BAR);

				UIManager.put("RadioButton.font", SS_P_12);

				UIManager.put("ScrollBar.showButtons", true);
				UIManager.put("ScrollBar.width", 15);
				UIManager.put("ScrollBar.track", C_UI_SCROLL_BAR_TRACK);
				UIManager.put("ScrollBar.background", C_UI_SCROLL_BAR_BACKGROUND);
				UIManager.put("ScrollBar.thumb", C_UI_SCROLL_BAR_THUMB);

				// Also reads a value from the installed look and feel, so it depends on the
				// install above.
				UIManager.put("Separator.foreground", UIManager.get("Component.borderColor"));

				UIManager.put("TabbedPane.tabAreaAlignment", "fill");
				UIManager.put("TabbedPane.tabInsets", S_2_2_2_2);
				UIManager.put("TabbedPane.rotateTabRuns", false);
				UIManager.put("TabbedPane.showTabSeparators", true);

				UIManager.put("TableHeader.sortIconPosition", "left");

				UIManager.put("Table.alternateRowColor", C_UI_BACKGROUND_DARKER);
				UIManager.put("Table.cellMargin", S_2_2_2_2);
				UIManager.put("Table.gridColor", C_BLACK);
				UIManager.put("Table.intercellSpacing", D_1_1);

				UIManager.put("TextComponent.selectAllOnFocusPolicy", "never");

				UIManager.put("TextField.font", SS_P_12);

				UIManager.put("ToggleButton.font", SS_P_12);
			});
		} catch (final Exception exception) {
			// A failure of invokeAndWait itself is reported with zero retries left, so nothing is
			// repeated.
			ErrorHandler.retryLayoutInitialization(exception, 0);
		}
	}

	protected Object[] tryStartProgram(final String pathToLockFile, final CrashHandler handler) {
		// The lock file's folder must exist before the file can be opened. If it cannot be
		// created, that is handled as a crash with an EmptyException.
		if (!DefaultData.createDirectory(Paths.get(pathToLockFile).getParent(), null)) {
			handler.crash(new EmptyException());
			return null;
		}

		// A lock on this file ensures that only one instance runs at a time.
		try {
			final File file = new File(pathToLockFile);
			final RandomAccessFile access = new RandomAccessFile(file, "rw");
			// tryLock does not wait. It returns null at once when another process already holds
			// the lock, and that case falls through to the message below.
			final FileLock lock = access.getChannel().tryLock();

			if (lock != null) {
				final Runnable run = () -> {
					try {
						lock.release();
						access.close();
					} catch (final Exception exception) {
						// Ignored.
					}
				};

				// The hook releases the lock and closes the file when the JVM shuts down. The
				// returned array holds the RandomAccessFile and the FileLock, in that order.
				Runtime.getRuntime().addShutdownHook(new Thread(run));
				return new Object[] { access, lock };
			}
		} catch (final Exception exception) {
			// Handled below.
		}

		try {
			// Reached when the lock is held elsewhere or opening the file failed. A message popup
			// is shown on the event thread and then the program exits.
			SwingUtilities.invokeAndWait(() -> {
				final String text1 = "Fehler beim Programmstart.";
				final String text2 = "Es kann nur eine Instanz zur selben Zeit ausgef\u00fchrt werden.";

				new MessagePopup(text1, text2);

				System.exit(0);
			});
		} catch (final Exception exception) {
			handler.crash(exception);
		}
		return null;
	}

	protected void createStartDialog(final String pathToSplashIcon, final Class<?> iconClass, final int startPercent,
			final CrashHandler handler) {
		try {
			SwingUtilities.invokeAndWait(() -> {
				// The dialog is created, opened and given its starting percentage on the event
				// thread. Because invokeAndWait blocks, the field is set before this method
				// returns.
				this.startDialog = new StartDialog(pathToSplashIcon, iconClass);
				this.startDialog.open();
				this.startDialog.setProgress(startPercent);
			});
		} catch (final Exception exception) {
			handler.crash(exception);
		}
	}

	protected void createWindow(final DefaultLambda lambda, final CrashHandler handler) {
		try {
			// lambda.doStuff builds the window on the event thread. Any exception it throws
			// reaches the CrashHandler.
			SwingUtilities.invokeAndWait(() -> lambda.doStuff());
		} catch (final Exception exception) {
			handler.crash(exception);
		}
	}
}
