/*
 * Climbs a component's parent chain to its enclosing ImageUnit.
 */
package other.settings.imageEdit;

import java.awt.Component;

public interface ComponentSearch {
	default ImageUnit getImageUnit(Component c) {
		while(!(c instanceof ImageUnit))
			c = c.getParent();
		return (ImageUnit) c;
	}
}
