package colorChooser.tab;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Liefert alle allgemeinen Methoden, um von
 * jedem {@link JComponent} aus auf den {@link ColorChooser},
 * den {@link Tab Registerkarten-Container}
 * oder den {@link ColorChooserParent}
 * zuzugreifen.
 */
public interface ComponentSearch extends colorChooser.ComponentSearch
{
	/**
	 * Sucht von der übergebenen Komponente ausgehend,
	 * den passenden {@link Tab Registerkarten-Container}
	 * und gibt diesen zurück.
	 * 
	 * @param thisComponent Ausgehende Komponente
	 * 
	 * @return {@link Tab Registerkarten-Container} oder {@code null}
	 */
	public default Tab getTabbedPane(final JComponent thisComponent)
	{
		// Walks up the parent chain from the given component; a component not inside a Tab reaches
		// a null parent and yields null.
		Component c = thisComponent;
		while(c != null)
		{
			if(c instanceof Tab tab)
				return tab;
			c = c.getParent();
		}
		return null;
	}
}
