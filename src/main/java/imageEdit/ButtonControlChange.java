/*
 * A control button that replaces the edited image with one the user picks from disk. Its action
 * ends any running cut, sets up the editor's file chooser for image files, reads the chosen file
 * with ImageIO and hands it to the editor. Unsupported formats and read errors are shown in a
 * message window and leave the current image untouched.
 */
package imageEdit;

import dialogs.popup.message.MessagePopup;
import dialogs.text.message.MessageText;

import elements.IFocusableComponent;

import fileChooser.FileChooser;

import inputHandling.TabHandler;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import utility.TextUtils;

final class ButtonControlChange extends ButtonControlAbstract implements ComponentSearch, TabHandler
{
	private static final long serialVersionUID = -1072110537500299615L;

	ButtonControlChange()
	{
		super("Ändern");

		setToolTipText("Bild ändern [Alt + C]");
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		return getImageEditor(this).controlBackground;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		return getImageEditor(this).redoButton;
	}

	@Override
	final void action()
	{
		final ImageEditor editor = getImageEditor(this);
		final Window ancestor = SwingUtilities.getWindowAncestor(this);

		// Ends a cut in progress before the image can be replaced.
		editor.abortCut(this);

		editor.fileChooser.setOwner(ancestor);
		editor.fileChooser.setOnlyDirectories(false);
		editor.fileChooser.addFileNameFilter(FileChooser.FILTER_IMAGE);
		editor.fileChooser.setAcceptText("Öffnen");
		editor.fileChooser.setAcceptTooltip("Bild öffnen");

		final boolean option = editor.fileChooser.open(null, ancestor);
		final String file = editor.fileChooser.getSelectedFile();

		// Nothing happens if the chooser was cancelled or returned no file.
		if (!option || file == null) return;

		try
		{
			final BufferedImage image = ImageIO.read(new File(file));

			// ImageIO.read gives null for formats without a reader, so that case gets its own
			// message instead of an exception.
			if (image == null)
			{
				final String text1 = "Fehler beim Laden des Bildes.";
				final String text2 = "Das Dateiformat wird nicht unterstützt.";
				new MessagePopup(0, ancestor, text1, text2);

				return;
			}

			editor.setDisplayText(file);
			editor.setOriginalImage(image);
		}
		catch (Exception exception)
		{
			final String text = TextUtils.prepareErrorForDisplay(exception, "Fehler beim Laden des Bildes.\n" + file);
			new MessageText(0, ancestor, text);
		}
	}
}
