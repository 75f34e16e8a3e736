package ui;

import com.formdev.flatlaf.ui.FlatButtonUI;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Button UI that shows the hover background also while the button is pressed.
 * */
public class ButtonConstantBackgroundUI extends FlatButtonUI {
	
	public static final ButtonConstantBackgroundUI instance = new ButtonConstantBackgroundUI();
	
	
	
	public ButtonConstantBackgroundUI() {
		super(true);
	}
	
	
	@Override
	protected final Color getBackground(JComponent c) {
		// Passing hoverBackground for both the hover and pressed slots keeps the colour unchanged
		// when a hovered button is pressed.
		return buttonStateColor(c, getBackgroundBase(c, false),
				disabledBackground, focusedBackground, hoverBackground, hoverBackground);
	}

}
