package colorChooser.dialog;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Sucht für eine Komponente den umgebenden ColorChooser Dialog.
 */
interface ComponentSearch
{
	/**
	 * Walks up the parent chain to the enclosing dialog; a component outside any ColorChooserDialog
	 * reaches a null parent and throws.
	 */
	default ColorChooserDialog getChooserDialog(final JComponent thisComponent)
	{
		Component component = thisComponent;
		while(!(component instanceof ColorChooserDialog))
			component = component.getParent();
		// The cast cannot fail, because the loop only stops on a ColorChooserDialog.
		return (ColorChooserDialog) component;
	}
}
