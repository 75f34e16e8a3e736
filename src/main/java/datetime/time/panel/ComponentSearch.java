package datetime.time.panel;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Traverses the component hierarchy upwards from the passed component until a time panel is reached.
 */
public interface ComponentSearch {
	/**
	 * Assumes a TimePanel ancestor exists; without one, getParent eventually returns null and the
	 * loop throws a NullPointerException.
	 */
	default TimePanel getTimePanel( JComponent thisComponent ) {
		Component test = thisComponent;
		Component result;
		while ( !((result = test) instanceof TimePanel) ) {
			test = test.getParent();
		}
		return (TimePanel)result;
	}
}
