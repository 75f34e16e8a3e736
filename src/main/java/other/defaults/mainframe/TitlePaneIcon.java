/*
 * Icon that paints the whole host component with the title pane hover or pressed color when the
 * button is in that state, then draws an image centered in it. Its width comes from
 * TitlePane.buttonSize and its height from the image.
 */
package other.defaults.mainframe;

import com.formdev.flatlaf.ui.FlatButtonUI;
import com.formdev.flatlaf.ui.FlatUIUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.UIManager;

public class TitlePaneIcon implements Icon {

	protected Color hoverBackground;
	protected Color pressedBackground;
	protected int width;
	protected Image image;

	//constructor
	public TitlePaneIcon(Image image) {
		this.image = image;
		// Both colors are read once here, so a later look-and-feel change does not reach an
		// existing icon.
		this.hoverBackground = FlatUIUtils.getSubUIColor("TitlePane.buttonHoverBackground", null);
		this.pressedBackground = FlatUIUtils.getSubUIColor("TitlePane.buttonPressedBackground", null);
		this.width = UIManager.getDimension("TitlePane.buttonSize").width;
	}

	//method inherited by Icon
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so rendering hints and color changes do not affect the caller's
		// Graphics.
		Graphics2D g2d = (Graphics2D) g.create();
		FlatUIUtils.setRenderingHints(g2d);
		
		//should draw background?
		Color background = FlatButtonUI.buttonStateColor(c, null, null, null, hoverBackground, pressedBackground);
		if(background != null){
			//draw background
			g2d.setColor(background);
			// Fills from 0,0 over the whole component and ignores x and y, so the background
			// covers the entire button.
			g2d.fillRect(0, 0, c.getWidth(), c.getHeight());
		}
		// Centered in the component, not at x,y: a 46-pixel-wide button with a 16-pixel image
		// draws it at x = (46 - 16) / 2 = 15.
		if(image != null) {
			// draw icon
			g2d.drawImage(image, (c.getWidth() - image.getWidth(null)) / 2, (c.getHeight() - image.getHeight(null)) / 2, null);
		}
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public int getIconHeight() {
		// Height is 0 when there is no image.
		return image != null ? image.getHeight(null) : 0;
	}

}
