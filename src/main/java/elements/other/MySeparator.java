/*
 * Separator marked as IComponent, built only with an explicit orientation handed to JSeparator.
 */
package elements.other;

import elements.IComponent;

import javax.swing.JSeparator;

public class MySeparator extends JSeparator implements IComponent {

	private static final long serialVersionUID=-1917578199099586536L;

	public MySeparator(int orientation) {
		super(orientation);
	}
}
