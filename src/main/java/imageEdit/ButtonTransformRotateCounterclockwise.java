/*
 * Transform button that turns the panel's image counterclockwise through
 * imagePanel.rotateCounterclockwise. It is the last control in the editor's tab chain.
 */
package imageEdit;

import elements.IFocusableComponent;

import icons.IconLoader;

import inputHandling.TabHandler;

final class ButtonTransformRotateCounterclockwise extends ButtonTransformAbstract implements ComponentSearch, TabHandler
{
	private static final long serialVersionUID = 1701301513745314758L;

	ButtonTransformRotateCounterclockwise()
	{
		super(IconLoader.PATH_TO_ARROWS + IconLoader.ARROWS_ROTATE_COUNTERCLOCKWISE, IconLoader.PATH_TO_ARROWS + IconLoader.ARROWS_ROTATE_COUNTERCLOCKWISE_HOVER);

		setToolTipText("Gegen den Uhrzeigersinn drehen [Alt + -]");
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		// Forward focus leaves the editor through the nearest ImageEditorParent ancestor, or goes
		// nowhere (null) if there is none.
		final ImageEditorParent parent = getImageEditorParent(this);

		return parent != null ? parent.tabForward() : null;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		return getImageEditor(this).rotateClockwise;
	}

	@Override
	final void action(ImageEditor editor)
	{
		editor.imagePanel.rotateCounterclockwise();
	}
}
