/*
 * JList that also carries the IFocusableComponent interface, adding no members.
 */
package elements.other;

import elements.IFocusableComponent;

import javax.swing.JList;

public class MyList<T> extends JList<T> implements IFocusableComponent {

	private static final long serialVersionUID=2414819428009868999L;
}
