/*
 * Walks up a component's parent chain to its enclosing GeneralUnit.
 */
package other.settings.general;

import java.awt.Component;

public interface ComponentSearch {
	default GeneralUnit getGeneralUnit(Component c) {
		while(!(c instanceof GeneralUnit))
			c = c.getParent();
		return (GeneralUnit) c;
	}
}
