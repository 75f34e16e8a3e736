/*
 * A control button that restores the image: it ends any running cut and passes the panel's stored
 * original image back to setOriginalImage, the same method used when a new file is opened.
 */
package imageEdit;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class ButtonControlReset extends ButtonControlAbstract implements ComponentSearch, TabHandler
{
	private static final long serialVersionUID = -7528270272038987365L;

	ButtonControlReset()
	{
		super("Reset");

		setToolTipText("Bild zurücksetzen [Alt + R]");
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		// Forward tabbing skips the cut toggle and goes straight to the horizontal mirror button.
		return getImageEditor(this).mirrorHorizontal;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		return getImageEditor(this).controlBackground;
	}

	@Override
	final void action()
	{
		final ImageEditor editor = getImageEditor(this);

		editor.abortCut(this);
		editor.setOriginalImage(editor.imagePanel.originalImage);
	}
}
