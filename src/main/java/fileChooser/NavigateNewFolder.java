/*
 * Button that starts creating a new folder in the chooser's list view. It first ends any search.
 * createPath returns null while the drive overview is shown, the state NavigateRoots sets with
 * setPath(null). In that case it beeps and shows a popup instead of calling
 * displayList.addNewFolder. Tab order is fixed between Explorer and Rename.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.TabHandler;

import java.awt.Toolkit;
import java.nio.file.Path;

final class NavigateNewFolder extends MyButton implements ComponentSearch, NavigateButton, TabHandler {

	private static final long serialVersionUID = -7344359032466583660L;

	NavigateNewFolder() {
		putClientProperty("JButton.buttonType", "borderless");
		setup(this, "windows/folder.png");
	}

	@Override
	public final String getToolTipText() {
		return "Neuer Order [Alt + N]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateRename;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateExplorer;
	}

	@Override
	public final void action() {
		FileChooser chooser = getFileChooser(this);
		chooser.exitSearch(null, true);

		Path path = chooser.createPath();
		// Folders can't be created in the drive overview, so the null case stops here before the
		// list is touched.
		if (path == null) {
			Toolkit.getDefaultToolkit().beep();
			chooser.showMessagePopup("Fehler beim Erstellen eines neuen Ordners.",
					"Ordner können nicht im Laufwerkverzeichnis erstellt werden.");
			return;
		}
		chooser.displayList.addNewFolder();
	}
}
