package imageEdit;

import elements.IFocusableComponent;

import inputHandling.Modifiers;
import inputHandling.TabHandler;

import java.awt.event.ActionEvent;

/**Verknüpft {@link ImageEditor#imagePanel imagePanel.undo(…)} mit {@link ActionEvent}.
 *
 */
final class UndoUndoButton extends elements.buttons.UndoUndoButton implements ComponentSearch,TabHandler {

	/**
	 * UndoUndoButton in imageEdit extends the same-named class in elements.buttons, so the
	 * superclass is named with its full package.
	 */
	private static final long	serialVersionUID	= 8937224832546150615L;


    @Override
    public final IFocusableComponent tabForward(){
        // TAB always goes on to the redo button of the same editor.
        return getImageEditor(this).redoButton;
    };
    @Override
    public final IFocusableComponent tabPrevious(){
        final ImageEditorParent parent=getImageEditorParent(this);
        // Without a parent, null is returned; MainActionMap then beeps and focus stays put.
        return parent==null ? null : parent.tabPrevious();
    };

	/**
	 * Ruft <code>imagePanel.undo()</code> auf.
     * <p>
     * Ohne modifiers_, mit Maustaste 1 oder mit CTRL.
     *
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
    @Override
    public final void actionPerformed(final ActionEvent event){ if(!Modifiers.isCtrlOrMouse(event)){ return; }
		// Mouse and CTRL are allowed here; other modifiers have already beeped in isCtrlOrMouse.
		getImageEditor(this).imagePanel.undo();
	}

} // Ende class UndoUndoButton
