/*
 * Borderless, unfilled, non-focusable button drawn with a TitlePaneIcon and given the look and
 * feel's scaled title pane minimum width.
 */
package other.defaults.mainframe;

import com.formdev.flatlaf.util.UIScale;

import elements.buttons.MyButton;

import interfaces.Borders;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class TitlePaneButton extends MyButton implements Borders {

	private static final long serialVersionUID = 2536850537723287704L;
	/**
	 * Computed once in the constructor from the UIManager value scaled by UIScale.
	 */
	protected int minWidth;

	//constructor
	public TitlePaneButton(ImageIcon icon) {
		super(new TitlePaneIcon(icon.getImage()));
		//buttons always have same sizes
		minWidth = UIScale.scale(UIManager.getInt("TitlePane.buttonMinimumWidth"));
		
		//change default values
		setBorder(B_EMPTY);
		setContentAreaFilled(false);
		setFocusable(false);
	}

	//override existing methods
	@Override
	public Dimension getMinimumSize() {
		// Width fixed to minWidth, height kept from the superclass.
		return new Dimension(minWidth, super.getMinimumSize().height);
	}
	
	@Override
	public Dimension getMaximumSize() {
		// A maximum height of Short.MAX_VALUE lets a layout stretch the button to the full
		// available height.
		return new Dimension(super.getMaximumSize().width, Short.MAX_VALUE);
	}

}
