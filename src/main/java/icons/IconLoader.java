/*
 * Loads icons and images for the UI and falls back to a generated placeholder when loading fails.
 * Bundled images are read from the classpath under an images/ folder beside this class, or
 * relative to a class the caller supplies. User files are read from disk through createImage,
 * which reports failures as MyException. The file loaders retry through a RetryHandler, and each
 * failure path ends in createDefaultImage, a red cross on black at the requested size. The string
 * constants are folder prefixes and file names that callers join, such as PATH_TO_ARROWS +
 * ARROWS_UNDO.
 */
package icons;

import exceptions.MyException;

import interfaces.Colors;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import lambdas.handlers.RetryHandler;

import utility.ImageUtils;
import utility.TextUtils;

public final class IconLoader implements Colors
{
	/**
	 * Folder prefixes end with a slash so they can be joined directly to one of the file names
	 * that follow them.
	 */
	public static final String PATH_TO_STATUS = "status/";

	public static final String STATUS_ERROR 	= "error.png";
	public static final String STATUS_WARN 		= "warn.png";
	public static final String STATUS_WARN_NOT 	= "warn_not.png";
	public static final String STATUS_INFO 		= "info.png";
	public static final String STATUS_SUCCESS 	= "success.png";

	public static final String PATH_TO_ARROWS = "arrows/";

	public static final String ARROWS_MIRROR_HORIZONTAL 				= "mirror_horizontal.png";
	public static final String ARROWS_MIRROR_HORIZONTAL_HOVER 			= "mirror_horizontal_hover.png";
	public static final String ARROWS_MIRROR_VERTICAL 					= "mirror_vertical.png";
	public static final String ARROWS_MIRROR_VERTICAL_HOVER 			= "mirror_vertical_hover.png";
	public static final String ARROWS_REDO 								= "redo.png";
	public static final String ARROWS_REDO_HOVER 						= "redo_hover.png";
	public static final String ARROWS_REFRESH 							= "refresh.png";
	public static final String ARROWS_REFRESH_HOVER 					= "refresh_hover.png";
	public static final String ARROWS_ROTATE_CLOCKWISE 					= "rotate_clockwise.png";
	public static final String ARROWS_ROTATE_CLOCKWISE_HOVER 			= "rotate_clockwise_hover.png";
	public static final String ARROWS_ROTATE_COUNTERCLOCKWISE 			= "rotate_counterclockwise.png";
	public static final String ARROWS_ROTATE_COUNTERCLOCKWISE_HOVER 	= "rotate_counterclockwise_hover.png";
	public static final String ARROWS_UNDO 								= "undo.png";
	public static final String ARROWS_UNDO_HOVER 						= "undo_hover.png";

	public static final String PATH_TO_MOUSE = "mouse/";

	public static final String MOUSE_CURSOR_COPY 	= "cursor_copy.png";
	public static final String MOUSE_CURSOR_MOVE 	= "cursor_move.png";
	public static final String MOUSE_POINTER_ONE 	= "pointer_one.png";
	public static final String MOUSE_POINTER_TWO 	= "pointer_two.png";

	public static final String PATH_TO_WINDOWS = "windows/";

	public static final String WINDOWS_EXPLORER = "explorer.png";
	public static final String WINDOWS_FOLDER 	= "folder.png";

	/**
	 * Names without a folder constant sit directly under images/, e.g. loadIcon(CUT) reads
	 * images/cut.png.
	 */
	public static final String COPY 		= "copy.png";
	public static final String COPY_HOVER 	= "copy_hover.png";
	public static final String CUT 			= "cut.png";
	public static final String CUT_HOVER 	= "cut_hover.png";
	public static final String HIDDEN 		= "hidden.png";
	public static final String HIDDEN_HOVER = "hidden_hover.png";
	public static final String LOADING 		= "loading.png";
	public static final String PIPETTE 		= "pipette.png";
	public static final String PIPETTE_HOVER = "pipette_hover.png";
	public static final String RENAME 		= "rename.png";
	public static final String RENAME_HOVER = "rename_hover.png";
	public static final String SAVE 		= "save.png";
	public static final String SAVE_HOVER 	= "save_hover.png";
	public static final String SEARCH 		= "search.png";
	public static final String SEARCH_COLORED = "search_colored.png";
	public static final String SEARCH_HOVER = "search_hover.png";
	public static final String SETTINGS 	= "settings.png";
	public static final String SETTINGS_HOVER = "settings_hover.png";
	public static final String VISIBLE 		= "visible.png";
	public static final String VISIBLE_HOVER = "visible_hover.png";

	/**
	 * Shorthand for a 15 by 15 icon from the bundled images folder.
	 */
	public static final ImageIcon loadIcon(String iconName)
	{
		return loadIcon(iconName, 15, 15);
	}

	public static final ImageIcon loadIcon(String iconName, int width, int height)
	{
		try
		{
			// The path is relative to this class's package, so "arrows/undo.png" becomes
			// images/arrows/undo.png beside IconLoader. A missing resource yields a null URL,
			// which makes ImageIO.read throw and lands in the catch below.
			final Image temp = ImageIO.read(IconLoader.class.getResource("images/" + iconName));

			// ImageIO.read returns null for a format no installed reader understands; that case
			// also falls through to the default image.
			if (temp != null) return new ImageIcon(ImageUtils.scaleWithRespectToRatio(temp, width, height));
		}
		catch (Exception ignored) {}

		// The fallback cross has the requested size, so layouts sized for the icon keep their
		// dimensions.
		return new ImageIcon(createDefaultImage(width, height));
	}

	public static final ImageIcon loadIcon(String iconpath, Class<?> clazz)
	{
		return loadIcon(iconpath, 15, 15, clazz);
	}

	/**
	 * Works like the path-based version above, but Class.getResource of the given class resolves
	 * the path, so it is relative to that class's package unless it starts with a slash.
	 */
	public static final ImageIcon loadIcon(String iconpath, int width, int height, Class<?> clazz)
	{
		try
		{
			final Image temp = ImageIO.read(clazz.getResource(iconpath));

			if (temp != null) return new ImageIcon(ImageUtils.scaleWithRespectToRatio(temp, width, height));
		}
		catch (Exception ignored) {}

		return new ImageIcon(createDefaultImage(width, height));
	}

	/**
	 * Width and height only size the fallback image; a loaded image keeps its own size.
	 */
	public static final ImageIcon loadIconWithoutScaling(String iconpath, int width, int height, Class<?> clazz)
	{
		try
		{
			final Image temp = ImageIO.read(clazz.getResource(iconpath));

			if (temp != null) return new ImageIcon(temp);
		}
		catch (Exception ignored) {}

		return new ImageIcon(createDefaultImage(width, height));
	}

	/**
	 * Each status helper joins PATH_TO_STATUS with one file name and uses the 15 by 15 default.
	 */
	public static final ImageIcon loadErrorIcon()
	{
		return loadIcon(PATH_TO_STATUS + STATUS_ERROR);
	}

	public static final ImageIcon loadWarnIcon()
	{
		return loadIcon(PATH_TO_STATUS + STATUS_WARN);
	}

	public static final ImageIcon loadInfoIcon()
	{
		return loadIcon(PATH_TO_STATUS + STATUS_INFO);
	}

	public static final ImageIcon loadSuccessIcon()
	{
		return loadIcon(PATH_TO_STATUS + STATUS_SUCCESS);
	}

	/**
	 * Reads a file from disk rather than the classpath; without a relative component the retry
	 * handler gets null for it.
	 */
	public static final ImageIcon loadIconFromFile(String path, int width, int height, RetryHandler loadingFailedHandler)
	{
		return loadIconFromFile(path, width, height, loadingFailedHandler, null);
	}

	public static final ImageIcon loadIconFromFile(String path, int width, int height, RetryHandler loadingFailedHandler, Component relative)
	{
		// The icon starts empty and is filled by loadFromFile, either with the scaled file or with
		// the default image.
		final ImageIcon icon = new ImageIcon();

		loadFromFile(icon, path, width, height, loadingFailedHandler, relative);

		return icon;
	}

	public static final void loadFromFile(ImageIcon icon, String path, int width, int height, RetryHandler loadingFailedHandler)
	{
		loadFromFile(icon, path, width, height, loadingFailedHandler, null);
	}

	/**
	 * Fills the given icon in place instead of building a new one; on success the loop returns at
	 * once and the default image is never set.
	 */
	public static final void loadFromFile(ImageIcon icon, String path, int width, int height, RetryHandler loadingFailedHandler, Component relative)
	{
		// i counts the retries still left, 3, 2, 1, 0, so there are at most four attempts, and the
		// handler is told how many remain.
		for (int i = 3; i >= 0; --i)
		{
			try
			{
				final Image loadedImage = createImage(path);
				final Image scaledImage = ImageUtils.scaleWithRespectToRatio(loadedImage, width, height);

				icon.setImage(scaledImage);

				return;
			}
			catch (MyException exception)
			{
				// Without a handler a single failure ends the loop.
				if (loadingFailedHandler == null) break; // No retry handler
				// The handler gets the MyException, the remaining count and the relative
				// component; a false answer stops retrying.
				if (!loadingFailedHandler.retry(exception, i, relative)) break; // Aborted by retry handler
			}
		}

		// Reached only after a failure, either when the handler stops or when the attempt with i
		// equal to 0 also fails.
		setDefaultImage(icon, width, height);
	}

	/**
	 * Works like loadIconWithoutScaling but returns the BufferedImage itself; width and height
	 * matter only for the fallback.
	 */
	public static final BufferedImage loadImageWithoutScaling(String imagePath, int width, int height, Class<?> clazz) {
		try {
			final BufferedImage temp = ImageIO.read(clazz.getResource(imagePath));

			if (temp != null) {
				return temp;
			}
		} catch (Exception ignored) {
		}

		return createDefaultImage(width, height);
	}

	public static final Image loadImageFromFile(String path, int width, int height, RetryHandler loadingFailedHandler)
	{
		return loadImageFromFile(path, width, height, loadingFailedHandler, null);
	}

	/**
	 * Uses the same retry scheme as loadFromFile, but returns the scaled image instead of storing
	 * it in an icon.
	 */
	public static final Image loadImageFromFile(String path, int width, int height, RetryHandler loadingFailedHandler, Component relative)
	{
		for (int i = 3; i >= 0; --i)
		{
			try
			{
				final Image loadedImage = createImage(path);
				final Image scaledImage = ImageUtils.scaleWithRespectToRatio(loadedImage, width, height);

				return scaledImage;
			}
			catch (MyException exception)
			{
				if (loadingFailedHandler == null) break; // No retry handler
				if (!loadingFailedHandler.retry(exception, i, relative)) break; // Aborted by retry handler
			}
		}

		return createDefaultImage(width, height);
	}

	/**
	 * Turns each way a file can fail to load into a MyException whose message starts with the
	 * error text and the path; the retry handlers receive this exception.
	 */
	private static final Image createImage(String path) throws MyException
	{
		final File file = new File(path);

		// Checked first so that a missing file gets its own reason instead of an I/O error from
		// ImageIO.
		if (!file.exists())
		{
			throw creationFailed(path).appendCause("\n\nDatei nicht gefunden.");
		}

		try
		{
			final Image temp = ImageIO.read(file);

			// ImageIO.read returns null rather than throwing when no reader recognises the format.
			if (temp == null)
			{
				throw creationFailed(path).appendCause("\n\nUnbekanntes Dateiformat.");
			}

			return temp;
		}
		catch (MyException exception)
		{
			// Passes the messages built above through unchanged so the generic handler below
			// doesn't rewrap them.
			throw exception;
		}
		catch (Exception exception)
		{
			// Any other error, such as an unreadable file, is turned into display text by
			// TextUtils together with the path.
			throw new MyException(TextUtils.prepareErrorForDisplay(exception, "Fehler beim Laden.\n" + path));
		}
	}

	private static final MyException creationFailed(String path)
	{
		return new MyException("Fehler beim Laden.\n" + path);
	}

	/**
	 * Replaces the icon's image with the red cross of the given size.
	 */
	public static final void setDefaultImage(ImageIcon icon, int width, int height)
	{
		icon.setImage(createDefaultImage(width, height));
	}

	public static final ImageIcon createDefaultIcon(int width, int height)
	{
		final ImageIcon icon = new ImageIcon();

		setDefaultImage(icon, width, height);

		return icon;
	}

	/**
	 * Either size may be -1 to mean the same as the other, e.g. (20, -1) gives 20 by 20; if both
	 * are -1, the clamp below makes a 1 by 1 image.
	 */
	public static final BufferedImage createDefaultImage(int width, int height)
	{
		height = height == -1 ? width : height;
		width  =  width == -1 ? height : width;

		// Keeps zero or negative sizes from reaching the BufferedImage constructor, which rejects
		// them.
		width = Math.max(width, 1);
		height = Math.max(height, 1);

		// The cross is inset by a fifth of each side, truncated to int: for 15 by 15, hor and ver
		// are 3 and right and bottom are 12, so the lines run from (3,3) to (12,12) and from
		// (12,3) to (3,12).
		final int hor = (int) (width * 0.2f);
		final int ver = (int) (height * 0.2f);
		final int right = width - hor;
		final int bottom = height - ver;

		/*
		*  |\-------/|
		*  | \     / |
		*  |  \   /  |
		*  |   \ /   |
		*  |    X    |
		*  |   / \   |
		*  |  /   \  |
		*  | /     \ |
		*  |/_______\|
		*
		*/

		final BufferedImage temp = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// TYPE_INT_RGB has no alpha, so pixels that are not drawn on stay black.
		final Graphics2D g2d = temp.createGraphics();

		// The C_RED color comes from the Colors interface this class implements.
		g2d.setColor(C_RED);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(2));
		g2d.drawLine(hor, ver, right, bottom);
		g2d.drawLine(right, ver, hor, bottom);
		// Releases the graphics context after drawing; the image keeps what was drawn.
		g2d.dispose();

		return temp;
	}
}
