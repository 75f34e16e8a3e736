package colorChooser.tab.hex;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Liefert alle allgemeinen Methoden, um von
 * jedem {@link JComponent} aus auf den {@link colorChooser.ColorChooser},
 * den {@link colorChooser.tab.AbstractTab Farbraum-Tab}
 * bzw. {@link colorChooser.tab.Tab}|{@link TabHEX HEX}
 * zuzugreifen.
 */
public interface ComponentSearch extends colorChooser.tab.ComponentSearch
{
	/**
	 * Sucht von der übergebenen Komponente ausgehend,
	 * den passenden {@link colorChooser.tab.Tab}-Farbraum-Tab {@link TabHEX HEX}.
	 * und gibt diesen zurück.
	 * 
	 * @param thisComponent Ausgehende Komponente
	 * 
	 * @return HEX-Farbraum-Tab
	 */
	public default TabHEX getTab(final JComponent thisComponent)
	{
		// Unlike getTabbedPane this loop has no null stop: called on a component outside a TabHEX
		// it ends in a NullPointerException once the parent chain runs out.
		Component c = thisComponent;
		while(!(c instanceof TabHEX tab))
			c = c.getParent();
		return tab;
	}
}
