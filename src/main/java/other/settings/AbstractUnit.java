package other.settings;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;

import java.awt.Dimension;

import settings.ValueMap;

/**
 * Base for one block of settings: it loads values into its controls, writes them back, and tells
 * neighbouring blocks where tab focus goes.
 */
public abstract class AbstractUnit extends MyPanel {

	private static final long serialVersionUID = -3805561834099903916L;
	
	//class methods
	public final MyLabel createLabel(String text, Dimension dimension){
		MyLabel label = new MyLabel(text);
		label.setPreferredSize(dimension);
		return label;
	}

	//abstract methods
	//return first / last Component of the unit to fetch the focus target
	public abstract IFocusableComponent getFirstFocusableComponent();
	public abstract IFocusableComponent getLastFocusableComponent();
	//return first / last Component of the unit to fetch the focus target in the next unit
	public abstract IFocusableComponent getFirstFocusableComponentAfter();
	/**
	 * These two are reached from the unit's own edge controls when tabbing leaves the unit forward
	 * or backward.
	 */
	public abstract IFocusableComponent getLastFocusableComponentBefore();
	//set values in unit to loaded values
	public abstract void setTo(ValueMap values);
	//fill map with Settings that contain the values in unit
	public abstract void fillValues(ValueMap values);
}
