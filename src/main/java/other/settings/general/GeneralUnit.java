/*
 * Builds the general settings panel for scroll step sizes and tooltip delays, and moves values
 * between its controls and a ValueMap. The constructor lays out the controls and nests the tooltip
 * controls in their own panel. setTo copies stored values into the controls, and fillValues writes
 * them back under the same keys. A show delay of -1 means tooltips are off, and it maps to a
 * cleared checkbox. Each control looks up this unit through its parents to find its tab
 * neighbours.
 */
package other.settings.general;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;

import interfaces.Dimensions;
import interfaces.Spaces;

import javax.swing.ActionMap;
import javax.swing.InputMap;

import other.settings.AbstractUnit;

import settings.SettingInt;
import settings.ValueMap;
import settings.constants.GeneralSettings;

import utility.LayoutUtils;

/**
 * <p>
 * Die Einheit für allgemeine Einstellungen
 */
public abstract class GeneralUnit extends AbstractUnit implements Dimensions, GeneralSettings, Spaces {
	private static final long serialVersionUID = -3333196970358270063L;
	
	//Elemente
	MyLabel scrollVerticalLabel = createLabel("Vertikale Schrittweite beim Scrollen", D_207_25);
	ScrollVerticalSpinner scrollVerticalSpinner = new ScrollVerticalSpinner();
	
	MyLabel scrollHorizontalLabel = createLabel("Horizontale Schrittweite beim Scrollen", D_207_25);
	ScrollHorizontalSpinner scrollHorizontalSpinner = new ScrollHorizontalSpinner();
	
	MyPanel tooltipPanel = new MyPanel();
	TooltipShowCheck tooltipShowCheck = new TooltipShowCheck();
	TooltipShowSpinner tooltipShowSpinner = new TooltipShowSpinner();
	MyLabel tooltipShowLabel = createLabel("ms", D_18_25);
	
	MyLabel tooltipDismissLabel1 = createLabel("Tooltips ausblenden nach", D_143_25);
	TooltipDismissSpinner tooltipDismissSpinner = new TooltipDismissSpinner();
	MyLabel tooltipDismissLabel2 = createLabel("ms", D_18_25);
	//\
	
	/**
	 * <p>
	 * Erzeugt die Einheit
	 */
	public GeneralUnit() {
		// createGUI is protected, so an override in a subclass runs here, before that subclass's
		// own fields are initialized.
		createGUI();
	}
	
	/**
	 * <p>
	 * Erzeugt die GUI
	 */
	protected void createGUI() {
		LayoutUtils l = new LayoutUtils(this);
		l.GBNone(scrollVerticalLabel, 0, 0, 18, 0, 0, 1, 1, S_0_0_2_2);
		l.GBNone(scrollVerticalSpinner, 1, 0, 18, 1, 0, 1, 1, S_0_2_2_0);
		l.GBNone(scrollHorizontalLabel, 0, 1, 18, 0, 0, 1, 1, S_0_0_2_2);
		l.GBNone(scrollHorizontalSpinner, 1, 1, 18, 1, 0, 1, 1, S_0_2_2_0);
		l.GBHor(tooltipPanel, 0, 2, 11, 1, 0, 2, 1, S_2_0_0_0);
		// The calls after this one place components in tooltipPanel's grid, which is why their
		// positions start again at row 0.
		l.setNewContainer(tooltipPanel);
		l.GBNone(tooltipShowCheck, 0, 0, 18, 0, 0, 1, 1, S_0_0_2_2);
		l.GBNone(tooltipShowSpinner, 1, 0, 18, 0, 0, 1, 1, S_0_2_2_2);
		l.GBNone(tooltipShowLabel, 2, 0, 18, 1, 0, 1, 1, S_0_2_2_0);
		l.GBNone(tooltipDismissLabel1, 0, 1, 18, 0, 0, 1, 1, S_2_21_0_2);
		l.GBNone(tooltipDismissSpinner, 1, 1, 18, 0, 0, 1, 1, S_2_2_0_2);
		l.GBNone(tooltipDismissLabel2, 2, 1, 18, 1, 0, 1, 1, S_2_2_0_0);
	}
	
	/**
	 * <p>
	 * Registriert die Tastenbelegungen der Elemente
	 */
	public void setupMaps(InputMap input, ActionMap action) {
		// Only the five input controls register bindings in the shared maps; the labels and the
		// panel register none.
		scrollVerticalSpinner.setupMaps(scrollVerticalSpinner, input, action);
		scrollHorizontalSpinner.setupMaps(scrollHorizontalSpinner, input, action);
		tooltipShowCheck.setupMaps(tooltipShowCheck, input, action);
		tooltipShowSpinner.setupMaps(tooltipShowSpinner, input, action);
		tooltipDismissSpinner.setupMaps(tooltipDismissSpinner, input, action);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see other.settings.AbstractUnit#getFirstFocusableComponent()
	 */
	@Override
	public final IFocusableComponent getFirstFocusableComponent() {
		// Focus moves forward from here through the horizontal spinner, the checkbox and the show
		// spinner, and ends at the dismiss spinner returned below.
		return scrollVerticalSpinner;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see other.settings.AbstractUnit#getLastFocusableComponent()
	 */
	@Override
	public final IFocusableComponent getLastFocusableComponent() {
		return tooltipDismissSpinner;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see other.settings.AbstractUnit#setTo(settings.ValueMap)
	 */
	@Override
	public void setTo(ValueMap map) {
		scrollVerticalSpinner.setValue(map.getIntValue("gen_scroll_amount_vertical"));
		scrollHorizontalSpinner.setValue(map.getIntValue("gen_scroll_amount_horizontal"));
		// The box is checked for any stored delay except -1, so a delay of 0 still counts as
		// enabled.
		tooltipShowCheck.setSelected(map.getIntValue("gen_tool_tip_show_delay") != -1);
		// TooltipShowSpinner's change listener selects the checkbox, so the value goes through
		// setValueWithoutListener. A stored -1 therefore leaves the box cleared and the spinner
		// showing 250, while a stored 400 checks the box and shows 400.
		tooltipShowSpinner
			.setValueWithoutListener(map.getIntValue("gen_tool_tip_show_delay") != -1 ? map.getIntValue("gen_tool_tip_show_delay")
				: 250);
		tooltipDismissSpinner.setValue(map.getIntValue("gen_tool_tip_dismiss_delay"));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * other.settings.AbstractUnit#fillValues(settings.ValueMap)
	 */
	@Override
	public void fillValues(ValueMap map) {
		map.put("gen_scroll_amount_vertical", new SettingInt(scrollVerticalSpinner.getValue().intValue()));
		map.put("gen_scroll_amount_horizontal", new SettingInt(scrollHorizontalSpinner.getValue().intValue()));
		// An unchecked box saves -1 whatever the spinner shows, so a spinner at 250 with the box
		// cleared is stored as -1.
		map.put("gen_tool_tip_show_delay", new SettingInt(
			tooltipShowCheck.isSelected() ? tooltipShowSpinner.getValue().intValue() : -1));
		map.put("gen_tool_tip_dismiss_delay", new SettingInt(tooltipDismissSpinner.getValue().intValue()));
	}
	//\
}
