package fileChooser;

import java.awt.Component;

public interface ComponentSearch {

	// walks up the component tree to search for/return the FileChooser
	public default FileChooser getFileChooser(Component comp) {
		// Assumes a FileChooser ancestor exists; otherwise getParent() eventually yields null and
		// the instanceof check then throws.
		while (!(comp instanceof FileChooser)) {
			comp = comp.getParent();
		}
		return (FileChooser) comp;
	}

	// walks up the component tree to search for a parent implementing FileChooserParent,
	// returns null if there is none
	public default FileChooserParent getFileChooserParent(Component comp) {
		// Starts with comp itself, so a component that is its own FileChooserParent is returned.
		while (comp != null) {
			if (comp instanceof FileChooserParent chooserParent) {
				return chooserParent;
			}
			comp = comp.getParent();
		}
		return null;
	}
}
