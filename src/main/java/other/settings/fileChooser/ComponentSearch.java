/*
 * Finds the nearest enclosing FileUnit by walking up the parent chain, starting with the component
 * itself.
 */
package other.settings.fileChooser;

import java.awt.Component;

public interface ComponentSearch {

	//default methods
	public default FileUnit getFileUnit(Component component){
		// Without a FileUnit ancestor c becomes null and c.getParent() throws a
		// NullPointerException.
		for(Component c = component; ; c = c.getParent()) if(c instanceof FileUnit) return (FileUnit)c;
	}
}
