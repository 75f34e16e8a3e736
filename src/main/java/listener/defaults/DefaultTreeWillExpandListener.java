package listener.defaults;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

/** {@code TreeWillExpandListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultTreeWillExpandListener extends TreeWillExpandListener {
	/**
	 * The defaults throw no ExpandVetoException, so expanding and collapsing always go ahead; an
	 * override vetoes by throwing it.
	 */
	@Override default void treeWillExpand(TreeExpansionEvent e) throws ExpandVetoException {}
	@Override default void treeWillCollapse(TreeExpansionEvent e) throws ExpandVetoException {}
}
