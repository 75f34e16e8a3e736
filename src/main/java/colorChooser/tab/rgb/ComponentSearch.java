/*
 * Walks up the parent chain to the enclosing TabRGB; a component outside one reaches null and
 * throws NullPointerException.
 */
package colorChooser.tab.rgb;

import java.awt.Component;

import javax.swing.JComponent;

public interface ComponentSearch extends colorChooser.tab.ComponentSearch {
	
	public default TabRGB getTab(final JComponent thisComponent) {
		Component c = thisComponent;
		while(!(c instanceof TabRGB)) {
			c = c.getParent();
		}
		return (TabRGB)c;
	}
	
}
