/*
 * Redo button for the image editor dialog: an accepted action redoes the last undone change in the
 * editor's image panel, and tab focus moves from it to the change control or back to the undo
 * button.
 */
package imageEdit;

import elements.IFocusableComponent;

import inputHandling.Modifiers;
import inputHandling.TabHandler;

import java.awt.event.ActionEvent;

/**
 * Schaltfläche zum wiederherstellen einer rückgängig gemachten Änderung im
 * Bildbearbeitungsdialog
 */
final class UndoRedoButton extends elements.buttons.UndoRedoButton implements ComponentSearch, TabHandler {

	private static final long serialVersionUID = -8903700391528289069L;

	@Override public final IFocusableComponent tabForward() {
		return getImageEditor(this).controlChange;
	}

	@Override public final IFocusableComponent tabPrevious() {
		return getImageEditor(this).undoButton;
	}

	@Override public final void actionPerformed(ActionEvent event) {
		if (!Modifiers.isCtrlOrMouse(event)) return;
		// ImagePanel.redo beeps when the cache has nothing to redo; otherwise it ends any open
		// cut, then restores the stored image and zoom.
		getImageEditor(this).imagePanel.redo();
	}

}
