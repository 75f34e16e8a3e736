/*
 * Button that switches the chooser to the drive overview by calling setPath(null), after ending
 * any search. Its icon is the system icon of the first file-system root when that is an ImageIcon,
 * and the supplied default otherwise. Shift+Tab goes to displayTree, the same component Refresh
 * tabs forward into, and Tab goes to Desktop.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.TabHandler;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

final class NavigateRoots extends MyButton implements ComponentSearch, NavigateButton, TabHandler {

	private static final long serialVersionUID = 2020845947836001803L;

	NavigateRoots(final ImageIcon defaultIcon) {
		putClientProperty("JButton.buttonType", "borderless");
		setup(this);
		File[] roots = File.listRoots();
		// File.listRoots can return an empty array; then there is no root to take an icon from, so
		// the default is used.
		if (roots.length == 0) {
			setIcon(defaultIcon);
		} else {
			Icon icon = FileSystemView.getFileSystemView().getSystemIcon(roots[0].getAbsoluteFile());
			setIcon(icon instanceof ImageIcon i ? i : defaultIcon);
		}
	}

	@Override
	public final String getToolTipText() {
		return "Laufwerke [Alt + L]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateDesktop;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).displayTree;
	}

	@Override
	public final void action() {
		FileChooser chooser = getFileChooser(this);
		// Passes false to exitSearch like the Desktop button, while Explorer, NewFolder and Rename
		// pass true.
		chooser.exitSearch(null, false);
		chooser.setPath(null);
	}
}
