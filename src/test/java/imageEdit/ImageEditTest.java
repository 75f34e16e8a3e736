/*
 * Drives the image editor through its buttons and panel on the event thread and checks sizes and
 * single pixels of the results. redBlue's 200x100 image has a red half and a blue half, so a
 * rotation or mirror shows in one pixel read. find searches a component tree for the first match.
 * One test runs the modal dialog from the event thread and clicks its buttons in a later task. The
 * others crop through the cut selection and walk the undo cache to both ends.
 */
package imageEdit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import imageEdit.dialog.ImageEditDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class ImageEditTest {

	private static final int RED = Color.RED.getRGB(), BLUE = Color.BLUE.getRGB();

	/** 200x100, left half red, right half blue. */
	private static BufferedImage redBlue() {
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 100, 100);
		g.setColor(Color.BLUE);
		g.fillRect(100, 0, 100, 100);
		g.dispose();
		return image;
	}

	private static Component find(Container parent, Predicate<Component> match) {
		for (Component c : parent.getComponents()) {
			if (match.test(c)) return c;
			// Depth-first: a child's whole subtree is searched before the next sibling, and the
			// first match wins.
			Component found = c instanceof Container inner ? find(inner, match) : null;
			if (found != null) return found;
		}
		return null;
	}

	@Test
	@Timeout(60)
	void rotateMirrorUndoThenOkGivesTheEditedImage() throws Exception {
		// One-element arrays let lambdas that run on the event thread hand their values back to
		// the test thread.
		ImageEditDialog[] dialog = new ImageEditDialog[1];
		CompletableFuture<Image> result = new CompletableFuture<>();
		SwingUtilities.invokeAndWait(() -> dialog[0] = new ImageEditDialog());
		// open is modal: on the EDT it blocks in its own event loop, which runs the clicks below
		SwingUtilities.invokeLater(() -> result.complete(dialog[0].open(redBlue(), "Rot und Blau", null)));
		int[] mirroredTop = new int[1];
		try {
			while (!dialog[0].isShowing()) Thread.sleep(20);
			SwingUtilities.invokeAndWait(() -> {
				ImageEditor editor = (ImageEditor) find(dialog[0], c -> c instanceof ImageEditor);
				editor.rotateClockwise.doClick();
				editor.mirrorVertical.doClick();
				// The clockwise turn gives 100x200 with red on top, and the vertical mirror then
				// puts blue on top. The pixel is read before undo takes the mirror back.
				mirroredTop[0] = ((BufferedImage) editor.getEditedImage()).getRGB(50, 10);
				editor.undoButton.doClick();
				((AbstractButton) find(dialog[0], c -> c instanceof AbstractButton b && "Ok".equals(b.getText()))).doClick();
			});
			// The result completes when open returns after Ok, and the test waits at most 10
			// seconds for it.
			BufferedImage edited = (BufferedImage) result.get(10, TimeUnit.SECONDS);
			assertEquals(BLUE, mirroredTop[0]);
			// clockwise: 100x200 with the left (red) half on top; the mirror is undone
			assertEquals(100, edited.getWidth());
			assertEquals(200, edited.getHeight());
			assertEquals(RED, edited.getRGB(50, 10));
			assertEquals(BLUE, edited.getRGB(50, 190));
		} finally {
			// Runs even when an assertion fails, so the dialog is disposed.
			SwingUtilities.invokeLater(dialog[0]::dispose);
		}
	}

	/** The panel is 400x300, so the 200x100 image is drawn at 100,100. */
	private static BufferedImage cut(ImageEditor editor, int x, int y, int width, int height) {
		// Each cut starts from a fresh image, so the second cut is not applied to the first cut's
		// result.
		editor.setOriginalImage(redBlue());
		editor.imagePanel.setSize(400, 300);
		editor.startCut();
		// The selection rectangle is given in panel coordinates.
		editor.imagePanel.shapes[0].setBounds(x, y, width, height);
		editor.acceptCut.doClick();
		return (BufferedImage) editor.getEditedImage();
	}

	@Test
	void cutCropsToTheSelectionWithinTheImage() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ImageEditor editor = new ImageEditor();
			// Panel (150, 120) is image (50, 20), so the 100x50 crop covers image x 50 to 149.
			// Crop column 49 is image x 99 (red) and column 50 is image x 100 (blue).
			BufferedImage inside = cut(editor, 150, 120, 100, 50);
			assertEquals(100, inside.getWidth());
			assertEquals(50, inside.getHeight());
			assertEquals(RED, inside.getRGB(49, 0));
			assertEquals(BLUE, inside.getRGB(50, 49));
			// from 40 left of and 20 above the image to image x 110 and y 50
			BufferedImage overEdge = cut(editor, 60, 80, 150, 70);
			// Panel x 60 to 210 and y 80 to 150 clip to image x 0 to 110 and y 0 to 50, giving
			// 110x50. Its last column, image x 109, is blue.
			assertEquals(110, overEdge.getWidth());
			assertEquals(50, overEdge.getHeight());
			assertEquals(BLUE, overEdge.getRGB(109, 49));
		});
	}

	@Test
	void undoAndRedoStopAtTheEndsOfTheCache() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ImageEditor editor = new ImageEditor();
			editor.setCacheSize(3);
			editor.setOriginalImage(redBlue());
			Image original = editor.getEditedImage();
			editor.imagePanel.undo();
			// Undo with no earlier state keeps the very same image object.
			assertSame(original, editor.getEditedImage());

			editor.rotateClockwise.doClick();
			Image rotated = editor.getEditedImage();
			// Redo right after an edit has nothing ahead of it and keeps the rotated image.
			editor.imagePanel.redo();
			assertSame(rotated, editor.getEditedImage());
			editor.imagePanel.undo();
			// Undo returns to the 200-wide original, and redo brings back the 100-wide rotation.
			assertEquals(200, editor.getEditedImage().getWidth(null));
			editor.imagePanel.redo();
			assertEquals(100, editor.getEditedImage().getWidth(null));

			// a full cache drops its oldest entry: after three more rotations only two undos are left
			editor.rotateClockwise.doClick();
			editor.rotateClockwise.doClick();
			editor.rotateClockwise.doClick();
			editor.imagePanel.undo();
			editor.imagePanel.undo();
			Image oldest = editor.getEditedImage();
			// Four turns in all leave the last three states, the 180-, 270- and 360-degree turns,
			// in the cache of 3. Two undos reach the 180-degree image, which is 200 wide with blue
			// on the left.
			assertEquals(200, oldest.getWidth(null));
			assertEquals(BLUE, ((BufferedImage) oldest).getRGB(10, 50));
			editor.imagePanel.undo();
			assertSame(oldest, editor.getEditedImage());
		});
	}
}
