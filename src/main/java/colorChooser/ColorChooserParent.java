/*
 * Supplies Tab targets outside a colour chooser; both defaults return null.
 */
package colorChooser;

import elements.IFocusableComponent;

public interface ColorChooserParent
{
	public default IFocusableComponent tabPrevious()
	{
		return null;
	}
	
	public default IFocusableComponent tabForward()
	{
		return null;
	}
}
