package ui;

import com.formdev.flatlaf.ui.FlatButtonUI;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Button UI without a hover effect.<br>
 * If the background was set manually, no focus color is used.
 * */
public class ButtonNoHoverUI extends FlatButtonUI {
	
	public static final ButtonNoHoverUI instance = new ButtonNoHoverUI();
	
	
	
	private ButtonNoHoverUI() {
		super(true);
	}
	
	
	@Override
	protected final Color getBackground(JComponent c) {
		// The base background fills the hover slot, so hovering changes nothing; a null focus
		// colour skips the focus tint on custom backgrounds.
		return buttonStateColor(c, getBackgroundBase(c, false),
				disabledBackground, isCustomBackground(c.getBackground()) ? null : focusedBackground,
				getBackgroundBase(c, false), pressedBackground);
	}

}
