/*
 * A control button that sets the image panel's background color and shows that color on itself.
 * While its action runs, the button is registered as a listener on the editor's color chooser, so
 * each colorChanged call recolors the button and the panel live. After open returns, the listener
 * is removed, and a null result restores the background the button had before.
 */
package imageEdit;

import colorChooser.ColorChooserListener;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import interfaces.Colors;

import java.awt.Color;
import java.awt.Window;

import javax.swing.SwingUtilities;

import utility.ColorUtils;

final class ButtonControlBackground extends ButtonControlAbstract implements ColorChooserListener, Colors, TabHandler
{
	private static final long serialVersionUID = 4829862429777382895L;

	ImageEditor editor;

	/**
	 * Background at the moment the chooser opened, used to undo the live preview when the chooser
	 * returns null.
	 */
	Color originalBackground;

	ButtonControlBackground(ImageEditor editor)
	{
		super("Hintergrund");

		this.editor = editor;

		setBackground(C_WHITE);
		setForeground(C_BLACK);

		setToolTipText("Hintergrund ändern [Alt + H]");
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		return editor.controlReset;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		return editor.controlChange;
	}

	@Override
	final void action()
	{
		final Window ancestor = SwingUtilities.getWindowAncestor(this);
		originalBackground = getBackground();

		editor.colorChooser.addColorChooserListener(this);
		editor.colorChooser.setOwner(ancestor);

		Color color = editor.colorChooser.open(getBackground(), ancestor);

		editor.colorChooser.removeColorChooserListener(this);

		// A null result puts back the saved color; a non-null one is left as whatever colorChanged
		// last applied.
		if (color == null)
		{
			color = ColorUtils.setAlpha(originalBackground, 255);

			setBackground(color);
			setForeground(ColorUtils.isDark(color) ? C_WHITE : C_BLACK);

			editor.imagePanel.setBackground(color);
		}
	}

	@Override
	public final void colorChanged(Color color)
	{
		// Alpha is forced to 255 so the panel is painted opaque; the text turns white on dark
		// colors and black on light ones.
		color = ColorUtils.setAlpha(color, 255);

		setBackground(color);
		setForeground(ColorUtils.isDark(color) ? C_WHITE : C_BLACK);

		editor.imagePanel.setBackground(color);
	}
}
