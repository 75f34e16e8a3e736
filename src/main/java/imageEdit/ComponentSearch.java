/*
 * Lets editor parts find their containers by walking up the AWT parent chain, starting with the
 * component itself.
 */
package imageEdit;

import java.awt.Component;

import javax.swing.JComponent;

public interface ComponentSearch
{
	/**
	 * The loop has no end condition, so the component must be an ImageEditor or have one as an
	 * ancestor.
	 */
	default ImageEditor getImageEditor(JComponent thisComponent)
	{
		for (Component component = thisComponent; ; component = component.getParent())
		{
			if (component instanceof ImageEditor editor)
			{
				return editor;
			}
		}
	}

	/**
	 * Returns null when the chain runs out without an ImageEditorParent.
	 */
	default ImageEditorParent getImageEditorParent(Component component)
	{
		for (Component parent = component; parent != null; parent = parent.getParent())
		{
			if (parent instanceof final ImageEditorParent imageEditorParent)
			{
				return imageEditorParent;
			}
		}

		return null;
	}
}
