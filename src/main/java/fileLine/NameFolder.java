/*
 * Folder-path label that acts as a link. Underlining, the hand cursor and the tooltip apply only
 * while the pointer's x is within the inherited textWidth. Clicking opens Windows Explorer,
 * opening a directory or selecting a file. A path that does not exist shows a popup, and any
 * exception from the launch is shown in a message dialog.
 */
package fileLine;

import dialogs.popup.message.MessagePopup;
import dialogs.text.message.MessageText;

import elements.other.MyLabelSlide;

import interfaces.Dimensions;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.SwingUtilities;

import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

import utility.LayoutUtils;
import utility.TextUtils;

public final class NameFolder extends MyLabelSlide implements DefaultMouseListener, DefaultMouseMotionListener,
		Dimensions {
	private static final long serialVersionUID = -9213460024351333110L;
	protected static final Cursor CURSOR_DEFAULT = new Cursor(Cursor.DEFAULT_CURSOR);
	protected static final Cursor CURSOR_HAND = new Cursor(Cursor.HAND_CURSOR);

	protected boolean mouseIn = false;

	NameFolder() {
		registerForTooltip(this);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	@Override
	public String getToolTipText() {
		// Returning null outside the text width suppresses the tooltip over the empty part of the
		// label.
		return LayoutUtils.mouseFromScreenToComponent(this).x <= textWidth ? "Datei im Explorer öffnen" : null;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (mouseIn && textWidth > 0) {
			g.setColor(getForeground());
			// Underline at y 19, inside the 25-pixel row that FileLine assigns to this label.
			g.drawLine(0, 19, textWidth, 19);
		}
	}
	
	//////////////////////////////////////////////////////// Listener ////////////////////////////////////////////////////////

	@Override
	public void mouseMoved(MouseEvent event) {
		// The cursor and the repaint change only when the pointer crosses the text edge, not on
		// every move.
		if (event.getX() > textWidth && mouseIn) {
			setCursor(CURSOR_DEFAULT);
			mouseIn = false;
			repaint();
		} else if (event.getX() <= textWidth && !mouseIn) {
			mouseIn = true;
			setCursor(CURSOR_HAND);
			repaint();
		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		setCursor(CURSOR_DEFAULT);
		mouseIn = false;
		repaint();
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		// Nothing happens unless the pointer is over the text. A non-BUTTON1 click is ignored only
		// when an extended modifier is also down.
		if ((event.getButton() != MouseEvent.BUTTON1 && event.getModifiersEx() != 0) || !mouseIn)
			return;

		String path = getText();
		if (path == null || path.isEmpty())
			return;
		// One trailing separator is removed; for example "dir" plus separator becomes "dir".
		if (path.endsWith(File.separator))
			path = path.substring(0, path.length() - 1);

		try {
			File file = new File(path);
			if (file.exists()) {
				// Passing the arguments as an array keeps spaces in the path within a single
				// argument. "/open," is used for directories and "/select," for files, and doubled
				// separators are collapsed.
				Runtime.getRuntime().exec(
						new String[] {
								"explorer.exe",
								"/" + (file.isDirectory() ? "open," : "select,"),
								path.replace(File.separator + File.separator, File.separator) });
			} else {
				String text1 = "Fehler beim Öffnen des Dateiexplorers.";
				String text2 = "Die Datei existiert nicht.";
				new MessagePopup(SwingUtilities.getWindowAncestor(this), text1, text2);
			}
		} catch (Exception exception) {
			String message = TextUtils.prepareErrorForDisplay(exception, "Fehler beim Öffnen des Dateiexplorers.");
			new MessageText(SwingUtilities.getWindowAncestor(this), message);
		}
	}
}
