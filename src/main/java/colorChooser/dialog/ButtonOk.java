/*
 * Ok button of the colour chooser dialog: it ends the dialog with the accept result, so open
 * returns the chooser's colour, and forward Tab from it wraps round to the chooser's first
 * focusable part.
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

class ButtonOk extends MyButton implements ActionListener, ComponentSearch, Dimensions, TabHandler
{
	private static final long serialVersionUID = 3302417753420857418L;
	
	ButtonOk(final InputMap input, final ActionMap action)
	{
		super("Ok");
		setPreferredSize(D_BUTTON);
		setToolTipText("Farbe übernehmen und Dialog schließen [Alt + O]");
		// Alt+O is bound in the dialog's shared maps, as Alt+A is for Cancel.
		setupMapsAlt(this, input, action, KeyEvent.VK_O);
		addActionListener(this);
	}
	
	@Override
	public final IFocusableComponent tabForward()
	{
		return getChooserDialog(this).chooser.getFirstFocusableComponent();
	}
	
	@Override
	public final IFocusableComponent tabPrevious()
	{
		return getChooserDialog(this).cancelButton;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event)
	{
		if(!Modifiers.isAltOrMouse(event)) return;
		final ColorChooserDialog dialog = getChooserDialog(this);
		// Must come before closeWindow, since open reads option after setVisible returns.
		dialog.option = ColorChooserDialog.OPTION_ACCEPT;
		dialog.closeWindow(dialog);
	}
}
