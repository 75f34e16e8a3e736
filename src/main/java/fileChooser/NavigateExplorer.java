/*
 * Opens the chooser's current location in the system file manager. It first ends any search, then
 * shows a popup if java.awt.Desktop is unsupported. A null path runs explorer on the This PC view.
 * A path that no longer exists beeps and shows the missing-file dialog, and any other path goes to
 * Desktop.open. Exceptions from exec or open end in an error dialog.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.TabHandler;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

final class NavigateExplorer extends MyButton implements ComponentSearch, NavigateButton, TabHandler {

	private static final long serialVersionUID = -5108132823780776977L;

	NavigateExplorer() {
		putClientProperty("JButton.buttonType", "borderless");
		setup(this, "windows/explorer.png");
	}

	@Override
	public final String getToolTipText() {
		return "Explorer öffnen [Alt + E]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateNewFolder;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateDesktop;
	}

	@Override
	public final void action() {
		FileChooser chooser = getFileChooser(this);
		chooser.exitSearch(null, true);

		if (!Desktop.isDesktopSupported()) {
			chooser.showMessagePopup("Fehler beim Öffnen des Dateiexplorers.", "Das Öffnen wird aktuell nicht unterstützt.");
			return;
		}
		// null while the drive overview is shown
		Path path = chooser.createPath();
		try {
			if (path == null) {
				// open This PC view in Explorer
				String[] command = new String[] { "explorer", "shell:::{20D04FE0-3AEA-1069-A2D8-08002B30309D}" };
				// exec with an argument array starts the program directly, without a shell, and
				// doesn't wait for it to finish.
				Runtime.getRuntime().exec(command);
			} else if (Files.notExists(path, LinkOption.NOFOLLOW_LINKS)) {
				Toolkit.getDefaultToolkit().beep();
				// A root such as C:\ has zero name elements and no file name, so the root string
				// is shown; C:\Users\Docs shows "Docs".
				chooser.showFileMissingDialog(path.getNameCount() == 0 ? path.getRoot().toString() : path.getFileName().toString());
			} else {
				Desktop.getDesktop().open(path.toFile());
			}
		} catch (Exception exception) {
			chooser.showErrorTextDialog(exception, "Fehler beim Öffnen des Dateiexplorers.");
		}
	}
}
