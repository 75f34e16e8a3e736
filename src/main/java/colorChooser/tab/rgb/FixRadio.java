/*
 * Base for the fix radio buttons: it sets a preferred size and tooltip and listens to its own
 * actions, forwarding the subclass's getType to the tab's rgbViewer.
 */
package colorChooser.tab.rgb;

import elements.buttons.MyRadioButton;

import inputHandling.Modifiers;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

abstract class FixRadio extends MyRadioButton implements ActionListener, ComponentSearch, Dimensions {

	private static final long serialVersionUID = -131827638332491404L;

	FixRadio(final String text, final String tooltip) {
		super(text);
		setPreferredSize(D_50_25);
		setToolTipText(tooltip);
		addActionListener(this);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Actions that Modifiers.isAltOrMouse rejects are ignored, so nothing changes for them.
		if(!Modifiers.isAltOrMouse(event)) return;
		
		getTab(this).rgbViewer.fixType(getType());
	}
	
	abstract int getType();
	
}
