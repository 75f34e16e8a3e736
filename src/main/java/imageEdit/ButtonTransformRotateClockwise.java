/*
 * Transform button that turns the panel's image clockwise through imagePanel.rotateClockwise. In
 * the tab order it sits between the vertical mirror button and the counterclockwise rotation
 * button.
 */
package imageEdit;

import elements.IFocusableComponent;

import icons.IconLoader;

import inputHandling.TabHandler;

final class ButtonTransformRotateClockwise extends ButtonTransformAbstract implements ComponentSearch, TabHandler
{
	private static final long serialVersionUID = -4442207006567127158L;

	ButtonTransformRotateClockwise()
	{
		super(IconLoader.PATH_TO_ARROWS + IconLoader.ARROWS_ROTATE_CLOCKWISE, IconLoader.PATH_TO_ARROWS + IconLoader.ARROWS_ROTATE_CLOCKWISE_HOVER);

		setToolTipText("Im Uhrzeigersinn drehen [Alt + +]");
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		return getImageEditor(this).rotateCounterclockwise;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		return getImageEditor(this).mirrorVertical;
	}

	@Override
	final void action(ImageEditor editor)
	{
		editor.imagePanel.rotateClockwise();
	}
}
