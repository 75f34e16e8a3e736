/*
 * Button that moves the chooser to the directory FileSystemView reports as home, which is the
 * desktop on Windows. Its icon is that directory's system icon when it is an ImageIcon, and the
 * supplied default otherwise. Tab order is fixed between Roots and Explorer.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.TabHandler;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

final class NavigateDesktop extends MyButton implements ComponentSearch, NavigateButton, TabHandler {

	private static final long serialVersionUID = 8222905147612800541L;

	NavigateDesktop(final ImageIcon defaultIcon) {
		putClientProperty("JButton.buttonType", "borderless");
		setup(this);
		Icon icon = FileSystemView.getFileSystemView()
				.getSystemIcon(FileSystemView.getFileSystemView().getHomeDirectory().getAbsoluteFile());
		setIcon(icon instanceof ImageIcon i ? i : defaultIcon);
	}

	@Override
	public final String getToolTipText() {
		return "Desktop [Alt + D]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateExplorer;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateRoots;
	}

	@Override
	public final void action() {
		FileChooser chooser = getFileChooser(this);
		// Ends any running search before the path changes.
		chooser.exitSearch(null, false);

		try {
			chooser.setPath(FileSystemView.getFileSystemView().getHomeDirectory().toPath());
		} catch (Exception exception) {
			chooser.showErrorTextDialog(exception, "Fehler beim Auswählen des Desktop-Verzeichnisses.");
			// On any exception, including one from setPath, the error is shown and then
			// resetToRoots is called.
			chooser.resetToRoots();
		}
	}
}
