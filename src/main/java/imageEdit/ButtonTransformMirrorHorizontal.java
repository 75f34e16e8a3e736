/*
 * Transform button that mirrors the panel's image horizontally through
 * imagePanel.mirrorHorizontally. It comes after the cut toggle in the tab order and before the
 * vertical mirror button.
 */
package imageEdit;

import elements.IFocusableComponent;

import icons.IconLoader;

import inputHandling.TabHandler;

final class ButtonTransformMirrorHorizontal extends ButtonTransformAbstract implements ComponentSearch, TabHandler
{
	private static final long serialVersionUID = 351842288424198592L;

	ButtonTransformMirrorHorizontal()
	{
		super(IconLoader.PATH_TO_ARROWS + IconLoader.ARROWS_MIRROR_HORIZONTAL, IconLoader.PATH_TO_ARROWS + IconLoader.ARROWS_MIRROR_HORIZONTAL_HOVER);

		setToolTipText("Horizontal spiegeln [Alt + Links] | [Alt + Rechts]");
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		return getImageEditor(this).mirrorVertical;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		// Going back leads to the cut toggle, although the accept button and the reset button also
		// tab forward to here.
		return getImageEditor(this).cut;
	}

	@Override
	final void action(ImageEditor editor)
	{
		editor.imagePanel.mirrorHorizontally();
	}
}
