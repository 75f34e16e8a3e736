/*
 * Transform button that mirrors the panel's image vertically through imagePanel.mirrorVertically.
 * In the tab order it sits between the horizontal mirror button and the clockwise rotation button.
 */
package imageEdit;

import elements.IFocusableComponent;

import icons.IconLoader;

import inputHandling.TabHandler;

final class ButtonTransformMirrorVertical extends ButtonTransformAbstract implements ComponentSearch, TabHandler
{
	private static final long serialVersionUID = -5536878693396294697L;

	ButtonTransformMirrorVertical()
	{
		super(IconLoader.PATH_TO_ARROWS + IconLoader.ARROWS_MIRROR_VERTICAL, IconLoader.PATH_TO_ARROWS + IconLoader.ARROWS_MIRROR_VERTICAL_HOVER);

		setToolTipText("Vertical spiegeln [Alt + Oben] | [Alt + Unten]");
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		return getImageEditor(this).rotateClockwise;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		return getImageEditor(this).mirrorHorizontal;
	}

	@Override
	final void action(ImageEditor editor)
	{
		editor.imagePanel.mirrorVertically();
	}
}
