package listener.defaults;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/** {@code DropTargetListener} with an empty default for every method, so an implementation overrides only what it needs. */
public interface DefaultDropTargetListener extends DropTargetListener {
	@Override default void dragEnter(DropTargetDragEvent e) {}
	@Override default void dragOver(DropTargetDragEvent e) {}
	@Override default void dropActionChanged(DropTargetDragEvent e) {}
	@Override default void dragExit(DropTargetEvent e) {}
	/**
	 * An override that takes the data calls acceptDrop or rejectDrop on the event, then
	 * dropComplete.
	 */
	@Override default void drop(DropTargetDropEvent e) {}
}
