/*
 * Writes the throwable to the log folder, then shuts down on the Swing event thread. It closes the
 * main frame if one is given, and otherwise calls the ProgramEnder.
 */
package other.defaults;

import elements.windows.MyFrame;

import javax.swing.SwingUtilities;

import lambdas.handlers.ProgramEnder;

import utility.FileUtils;

/**
 * Provides the default handling of a program crash.
 */
public class DefaultMain {
	public static final void crash(final Throwable throwable, final String pathToLogFolder, final MyFrame mainframe,
			final ProgramEnder ender) {
		FileUtils.logException(throwable, pathToLogFolder);

		if (mainframe != null) {
			// On the event thread the shutdown is only queued, because invokeAndWait cannot be
			// called from that thread. Any other thread waits for it, and falls back to
			// System.exit if the call throws.
			if (SwingUtilities.isEventDispatchThread()) {
				SwingUtilities.invokeLater(() -> mainframe.closeWindow(mainframe));
			} else {
				try {
					SwingUtilities.invokeAndWait(() -> mainframe.closeWindow(mainframe));
				} catch (final Exception exception) {
					System.exit(0);
				}
			}
		} else {
			if (SwingUtilities.isEventDispatchThread()) {
				SwingUtilities.invokeLater(() -> ender.endProgram());
			} else {
				try {
					SwingUtilities.invokeAndWait(() -> ender.endProgram());
				} catch (final Exception exception) {
					System.exit(0);
				}
			}
		}
	}
}
