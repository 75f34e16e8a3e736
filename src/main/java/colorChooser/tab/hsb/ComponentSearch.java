package colorChooser.tab.hsb;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Liefert alle allgemeinen Methoden, um von
 * jedem {@link JComponent} aus auf den {@link colorChooser.ColorChooser},
 * den {@link colorChooser.tab.AbstractTab Farbraum-Tab}
 * bzw. {@link colorChooser.tab.Tab}|{@link TabHSB HSB}
 * zuzugreifen.
 */
public interface ComponentSearch extends colorChooser.tab.ComponentSearch
{
	/**
	 * Sucht von der übergebenen Komponente ausgehend,
	 * den passenden {@link colorChooser.tab.Tab}-Farbraum-Tab {@link TabHSB HSB}.
	 * und gibt diesen zurück.
	 * 
	 * @param thisComponent Ausgehende Komponente
	 * 
	 * @return HSB-Farbraum-Tab
	 */
	public default TabHSB getTab(final JComponent thisComponent)
	{
		Component c = thisComponent;
		// No null stop: a component outside a TabHSB runs off the parent chain and throws a
		// NullPointerException.
		while(!(c instanceof TabHSB tab))
			c = c.getParent();
		return tab;
	}
}
