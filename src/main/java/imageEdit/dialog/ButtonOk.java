/*
 * Builds the Ok button of the image edit dialog. A mouse, Alt or unmodified action sets the
 * dialog's option to accept and closes the dialog. Tab wraps to the editor's first focusable
 * component, and Shift+Tab goes back to Abbrechen.
 */
package imageEdit.dialog;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.Modifiers;
import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;

class ButtonOk extends MyButton implements ActionListener,ComponentSearch,Dimensions,TabHandler {

	private static final long	serialVersionUID	= -5610207747299377472L;

    ButtonOk(final InputMap input,final ActionMap action) { super("Ok");
        setPreferredSize(D_BUTTON);
        setToolTipText("Änderungen übernehmen und Dialog schließen [Alt + O]");
        setupMapsAlt(this,input,action,KeyEvent.VK_O);
        addActionListener(this);
    }

    @Override
    public final IFocusableComponent tabForward(){
        // Ok is last in the Tab order, so Tab continues at the start of the editor.
        return getEditDialog(this).editor.getFirstFocusableComponent();
    };
    @Override
    public final IFocusableComponent tabPrevious(){
        return getEditDialog(this).cancelButton;
    };

    /**Markiert die Änderungen als übernommen und schließt den <code>ImageEditDialog</code>; nur mit Alt, Maus oder ohne modifiers_.
     *
     */
    @Override
    public final void actionPerformed(final ActionEvent event){ if(!Modifiers.isAltOrMouse(event)){ return; }
        final ImageEditDialog dialog=getEditDialog(this);
        // Must be set before closeWindow, because open(...) reads option after setVisible returns
        // and then returns the editor's edited image instead of null.
        dialog.option=ImageEditDialog.OPTION_ACCEPT;
        dialog.closeWindow(dialog);
    }

} // Ende class ButtonOk
