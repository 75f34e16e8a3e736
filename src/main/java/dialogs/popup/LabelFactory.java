package dialogs.popup;

import elements.other.MyLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

import utility.TextUtils;

/**
 * <b>LabelFactory</b> is a factory class that creates labels for the popup
 * dialogs.
 */
public final class LabelFactory {

	/**
	 * Creates two labels for the given texts that have the same width.
	 * 
	 * @param text1 the text for the first label
	 * @param text2 the text for the second label
	 * @return the {@code MyLabel[]}
	 */
	public static final MyLabel[] createLabels(String text1, String text2) {
		MyLabel[] labels = new MyLabel[2];
		// A 1x1 image only supplies a Graphics for measuring text; nothing is drawn on it.
		Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		Font font = UIManager.getFont("Label.font");
		int maxWidth = Math.max(TextUtils.stringWidth(text1, font, g), TextUtils.stringWidth(text2, font, g));
		// Both labels get the width of the wider text, so they line up; the height is fixed at 20.
		Dimension size = new Dimension(maxWidth, 20);

		labels[0] = createLabel(text1, size);
		labels[1] = createLabel(text2, size);
		return labels;
	}

	/**
	 * @return a {@code MyLabel} with a centered text and a certain
	 * {@code Dimension}
	 */
	private static final MyLabel createLabel(String text, Dimension dimension) {
		MyLabel label = new MyLabel(text, SwingConstants.CENTER);
		label.setPreferredSize(dimension);
		return label;
	}
}
