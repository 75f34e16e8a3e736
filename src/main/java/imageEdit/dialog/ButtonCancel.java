/*
 * Builds the Abbrechen button of the image edit dialog. A mouse, Alt or unmodified action sets the
 * dialog's option to cancel and closes the dialog. Tab moves focus to the Ok button, and Shift+Tab
 * moves it to the editor's last focusable component.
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

class ButtonCancel extends MyButton implements ActionListener,ComponentSearch,Dimensions,TabHandler {

	private static final long	serialVersionUID	= -1928709665051802930L;

    /**
     * Receives the dialog's shared input and action maps, the same pair given to ButtonOk, so both
     * Alt shortcuts live in one pair of maps.
     */
    ButtonCancel(final InputMap input,final ActionMap action) { super("Abbrechen");
        setPreferredSize(D_BUTTON);
        setToolTipText("Dialog schließen ohne Änderungen zu übernehmen [Alt + A]");
        setupMapsAlt(this,input,action,KeyEvent.VK_A);
        addActionListener(this);
    }

    @Override
    public final IFocusableComponent tabForward(){
        return getEditDialog(this).okButton;
    };
    @Override
    public final IFocusableComponent tabPrevious(){
        return getEditDialog(this).editor.getLastFocusableComponent();
    };

    /**Schließt den <code>ImageEditDialog</code> ohne Übernahme der Änderungen; nur mit Alt, Maus oder ohne modifiers_.
     *
     */
    @Override
    public final void actionPerformed(final ActionEvent event){ if(!Modifiers.isAltOrMouse(event)){ return; }
        final ImageEditDialog dialog=getEditDialog(this);
        // open(...) reads option after setVisible returns, so with this value it returns null.
        dialog.option=ImageEditDialog.OPTION_CANCEL;
        dialog.closeWindow(dialog);
    }

} // Ende class ButtonCancel
