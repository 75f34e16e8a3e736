/*
 * Abstract settings unit that lays out the file chooser options in a GridBag and copies them to
 * and from a ValueMap under five "fil_" keys. Its package-private fields are read by the
 * components' tab handlers through ComponentSearch to chain focus inside the unit. Subclasses
 * supply the neighbours before and after the unit, and setupMaps must be called to install each
 * component's tab handling.
 */
package other.settings.fileChooser;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;

import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.GridBagConstraints;

import javax.swing.ActionMap;
import javax.swing.InputMap;

import other.settings.AbstractUnit;

import settings.SettingBoolean;
import settings.SettingInt;
import settings.ValueMap;
import settings.constants.FileChooserSettings;

import utility.LayoutUtils;

public abstract class FileUnit extends AbstractUnit
implements Dimensions, FileChooserSettings, Spaces {

	private static final long serialVersionUID = -763345875043452284L;
	
	/**
	 * Package-private so the tab handlers in this package can reach the components; these
	 * initializers run before the constructor body, so createGUI sees every field built.
	 */
	HiddenCheck hiddenCheck = new HiddenCheck();
	WarnDeleteCheck warnDeleteCheck = new WarnDeleteCheck();
	MyLabel cacheSizeLabel = createLabel("Größe des Caches für Ordner", D_163_25);
	CacheSizeSpinner cacheSizeSpinner = new CacheSizeSpinner();
	MyLabel clickCountLabel = createLabel("Anzahl an Klicks zum Auswählen", D_179_25);
	ClickCountSpinner clickCountSpinner = new ClickCountSpinner();
	MyPanel startRootsPanel = new MyPanel();
	MyLabel startRootsLabel1 = createLabel("Beim Öffnen", D_68_25);
	StartRootsBox startRootsBox = new StartRootsBox();
	MyLabel startRootsLabel2 = createLabel("anzeigen", D_50_25);
	
	//constructor
	public FileUnit() {
		createGUI();
	}
	
	//class methods
	private final void createGUI() {
		LayoutUtils l = new LayoutUtils(this);
		//add subcomponents to unit
		l.GBHor(hiddenCheck, 0, 0, GridBagConstraints.NORTHWEST, 1d, 0d, 2, 1, S_0_0_2_0);
		l.GBHor(warnDeleteCheck, 0, 1, GridBagConstraints.NORTHWEST, 1d, 0d, 2, 1, S_2_0_2_0);
		l.GBNone(cacheSizeLabel, 0, 2, GridBagConstraints.NORTHWEST, 0d, 0d, 1, 1, S_2_0_2_2);
		l.GBNone(cacheSizeSpinner, 1, 2, GridBagConstraints.NORTHWEST, 1d, 0d, 1, 1, S_2_2_2_0);
		l.GBNone(clickCountLabel, 0, 3, GridBagConstraints.NORTHWEST, 0d, 0d, 1, 1, S_2_0_2_2);
		l.GBNone(clickCountSpinner, 1, 3, GridBagConstraints.NORTHWEST, 1d, 0d, 1, 1, S_2_2_2_0);
		l.GBHor(startRootsPanel, 0, 4, GridBagConstraints.NORTHWEST, 1d, 1d, 2, 1, S_2_0_0_0);
		//add subcomponents to startRootsPanel
		l.setNewContainer(startRootsPanel);
		l.GBNone(startRootsLabel1, 0, 0, GridBagConstraints.NORTHWEST, 0d, 0d, 1, 1, S_0_0_0_2);
		l.GBNone(startRootsBox, 1, 0, GridBagConstraints.NORTHWEST, 0d, 0d, 1, 1, S_0_2_0_2);
		l.GBNone(startRootsLabel2, 2, 0, GridBagConstraints.NORTHWEST, 1d, 0d, 1, 1, S_0_2_0_0);
	}
	
	//setup input and action map for subcomponents
	public void setupMaps(InputMap input, ActionMap action){
		//setup tab handler maps
		hiddenCheck.setupMaps(hiddenCheck, input, action);
		// Only the five focusable components are registered, each passing itself as the component;
		// the labels and startRootsPanel take no focus.
		warnDeleteCheck.setupMaps(warnDeleteCheck, input, action);
		cacheSizeSpinner.setupMaps(cacheSizeSpinner, input, action);
		clickCountSpinner.setupMaps(clickCountSpinner, input, action);
		startRootsBox.setupMaps(startRootsBox, input, action);
	}
	
	//override existing methods
	@Override
	public final IFocusableComponent getFirstFocusableComponent() {
		// The chain runs hiddenCheck, warnDeleteCheck, cacheSizeSpinner, clickCountSpinner,
		// startRootsBox; these two ends link to the neighbours from
		// getLastFocusableComponentBefore and getFirstFocusableComponentAfter.
		return hiddenCheck;
	}
	@Override
	public final IFocusableComponent getLastFocusableComponent() {
		return startRootsBox;
	}
	@Override
	public final void setTo(ValueMap values) {
		// Expects all five keys in values.
		hiddenCheck.setSelected(values.getBooleanValue("fil_show_hidden"));
		warnDeleteCheck.setSelected(values.getBooleanValue("fil_warn_delete"));
		cacheSizeSpinner.setValue(values.getIntValue("fil_cache_size"));
		clickCountSpinner.setValue(values.getIntValue("fil_start_click_count"));
		// true selects index 0, the first item "Laufwerke", and false index 1, "Desktop".
		startRootsBox.setSelectedIndex(values.getBooleanValue("fil_start_roots") ? 0 : 1);
	}
	@Override
	public final void fillValues(ValueMap values) {
		// The reverse of setTo over the same keys, so a value loaded by setTo is written back
		// unchanged if the user does not touch it.
		values.put("fil_show_hidden", 
				new SettingBoolean(hiddenCheck.isSelected()));
		values.put("fil_warn_delete", 
				new SettingBoolean(warnDeleteCheck.isSelected()));
		values.put("fil_cache_size", 
				new SettingInt(cacheSizeSpinner.getValue()));
		values.put("fil_start_click_count", 
				new SettingInt(clickCountSpinner.getValue()));
		// Only index 0 gives true; index 1, or -1 with nothing selected, gives false, so a loaded
		// false (index 1) is written back as false.
		values.put("fil_start_roots", 
				new SettingBoolean(startRootsBox.getSelectedIndex() == 0));
	}

}
