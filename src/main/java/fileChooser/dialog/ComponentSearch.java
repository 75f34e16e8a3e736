/*
 * Walks up the Swing parent chain from a component until it reaches the enclosing
 * FileChooserDialog.
 */
package fileChooser.dialog;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Sucht für eine Komponente den umgebenden FileChooser Dialog.
 */
public interface ComponentSearch {
	
	default FileChooserDialog getChooserDialog(final JComponent thisComponent) {
		Component component = thisComponent;
		while (!(component instanceof FileChooserDialog)) {
			// For a component outside any FileChooserDialog, the walk reaches a null parent, and
			// the next getParent call throws a NullPointerException.
			component = component.getParent();
		}
		return (FileChooserDialog) component;
	}
}
