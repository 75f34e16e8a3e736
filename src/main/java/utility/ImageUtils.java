package utility;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Helpers for images. The methods that return a BufferedImage give a new copy; {@code null} in gives {@code null} out. */
public final class ImageUtils {

    /** The icon painted into an image icon of its size. */
    public final static ImageIcon iconToImageIcon(final Icon icon) {
        // An image icon is returned itself, not copied.
        if (icon instanceof ImageIcon) return (ImageIcon) icon;
        // Each side is at least 1 pixel, since a BufferedImage cannot have a zero or negative
        // size.
        final BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        // The icon is painted with no component, at the top left corner.
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return new ImageIcon(image);
    }

    /** The image scaled to fit into {@code width} x {@code height} without changing its aspect ratio. */
    public final static Image scaleWithRespectToRatio(final Image image, final int width, final int height) {
        final int imageWidth = image.getWidth(null), imageHeight = image.getHeight(null);
        // The smaller ratio makes both sides fit. For example, 400x200 into 100x100 gives
        // min(0.25, 0.5) = 0.25, so 100x50.
        final double scale = Math.min((double) width / imageWidth, (double) height / imageHeight);
        // Each side is at least 1 pixel, so a very flat image is not scaled down to nothing.
        return image.getScaledInstance(Math.max(1, (int) Math.round(imageWidth * scale)), Math.max(1, (int) Math.round(imageHeight * scale)), Image.SCALE_SMOOTH);
    }

    /** A new ARGB copy of the image; an image still loading is waited for. */
    public final static BufferedImage imageToBufferedImage(final Image image) {
        if (image == null) return null;
        // Wrapping the image in an ImageIcon waits until it is loaded, so its width and height are
        // known.
        final Image loaded = new ImageIcon(image).getImage();
        final BufferedImage result = new BufferedImage(loaded.getWidth(null), loaded.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = result.createGraphics();
        g.drawImage(loaded, 0, 0, null);
        g.dispose();
        return result;
    }

    public final static BufferedImage imageIconToBufferedImage(final ImageIcon icon) {
        return icon == null ? null : imageToBufferedImage(icon.getImage());
    }

    /** A deep copy of the image. */
    public final static BufferedImage cloneImage(final BufferedImage image) {
        // The copy is always ARGB, whatever the type of the source image.
        return imageToBufferedImage(image);
    }
}
