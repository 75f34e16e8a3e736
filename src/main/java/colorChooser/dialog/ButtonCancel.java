/*
 * Cancel button of the colour chooser dialog: it ends the dialog with the cancel result, so open
 * returns null, and it sits between the chooser and the Ok button in the Tab cycle.
 */
package colorChooser.dialog;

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

class ButtonCancel extends MyButton implements ActionListener, ComponentSearch, Dimensions, TabHandler
{
	private static final long serialVersionUID = -5203917748026651437L;
	
	ButtonCancel(final InputMap input, final ActionMap action)
	{
		super("Abbrechen");
		setPreferredSize(D_BUTTON);
		setToolTipText("Dialog schließen ohne eine Farbe zu wählen [Alt + A]");
		// Alt+A is bound in the dialog's shared input and action maps.
		setupMapsAlt(this, input, action, KeyEvent.VK_A);
		addActionListener(this);
	}
	
	@Override
	public final IFocusableComponent tabForward()
	{
		return getChooserDialog(this).okButton;
	}
	
	@Override
	public final IFocusableComponent tabPrevious()
	{
		// Backward Tab wraps into the chooser's last focusable part.
		return getChooserDialog(this).chooser.getLastFocusableComponent();
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event)
	{
		if(!Modifiers.isAltOrMouse(event)) return;
		final ColorChooserDialog dialog = getChooserDialog(this);
		// Set before closing, because open reads option once setVisible returns.
		dialog.option = ColorChooserDialog.OPTION_CANCEL;
		dialog.closeWindow(dialog);
	}
}
