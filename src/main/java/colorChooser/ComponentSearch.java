package colorChooser;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Liefert die Methoden, um von jedem {@link JComponent} aus
 * auf den {@link ColorChooser} oder den {@link ColorChooserParent} zuzugreifen.
 */
public interface ComponentSearch
{
	/**
	 * Walks up the parents to the enclosing ColorChooser; a component outside one reaches a null
	 * parent and throws.
	 */
	public default ColorChooser getChooser(final JComponent thisComponent)
	{
		Component c = thisComponent;
		// Starts with the component itself, so a ColorChooser passed in is returned unchanged.
		while(!(c instanceof ColorChooser))
			c = c.getParent();
		return (ColorChooser) c;
	}
	
	/**
	 * Sucht den umgebenden {@link ColorChooserParent}.
	 * 
	 * @return {@link ColorChooserParent} oder {@code null}
	 */
	public default ColorChooserParent getChooserParent(final JComponent thisComponent)
	{
		// The first match wins: the component itself, then the nearest enclosing parent.
		Component c = thisComponent;
		while(c != null)
		{
			if(c instanceof ColorChooserParent parent)
				return parent;
			c = c.getParent();
		}
		return null;
	}
}
