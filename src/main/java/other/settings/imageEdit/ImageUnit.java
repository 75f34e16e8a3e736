/*
 * Builds the image editor settings panel. A colour button with its label sits at the top, and a
 * cache size spinner sits in a nested panel. setTo and fillValues exchange both values with a
 * ValueMap under the same two keys. Opening the colour chooser is left to subclasses through
 * onColorChooserOpen, which the button calls. Focus runs from the button to the spinner, and the
 * handlers of those two controls lead focus out of the unit.
 */
package other.settings.imageEdit;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;

import interfaces.Dimensions;
import interfaces.Spaces;

import javax.swing.ActionMap;
import javax.swing.InputMap;

import other.settings.AbstractUnit;

import settings.SettingColor;
import settings.SettingInt;
import settings.ValueMap;
import settings.constants.ImageEditorSettings;

import utility.LayoutUtils;

/**
 * <p>
 * Der Abschnitt für den Bildeditor
 */
public abstract class ImageUnit extends AbstractUnit implements Dimensions, ImageEditorSettings, Spaces {
	private static final long serialVersionUID = 1056985897798127836L;
	
	//Elemente
	protected BackgroundButton backgroundButton = new BackgroundButton();
	MyLabel backgroundLabel = createLabel("Hintergrund der Bearbeitungsf\u00e4lche", D_196_25);
	
	MyPanel cacheSizePanel = new MyPanel();
	MyLabel cacheSizeLabel = createLabel("Gr\u00f6\u00dfe des Caches", D_105_25);
	CacheSizeSpinner cacheSizeSpinner = new CacheSizeSpinner();
	//\
	
	/**
	 * <p>
	 * Erzeugt die Einheit
	 */
	public ImageUnit() {
		// createGUI is private, so no subclass can change the layout this constructor builds.
		createGUI();
	}
	
	/**
	 * <p>
	 * Erzeugt die GUI
	 */
	private final void createGUI() {
		//Layout-objekt
		LayoutUtils l = new LayoutUtils(this);
		
		l.GBNone(backgroundButton, 0, 0, 18, 0, 0, 1, 1, S_0_0_2_2);
		l.GBNone(backgroundLabel, 1, 0, 18, 1, 0, 1, 1, S_0_2_2_0);
		
		l.GBHor(cacheSizePanel, 0, 1, 18, 1, 1, 2, 1, S_2_0_0_0);
		// The two calls after this one use cacheSizePanel's grid, so the label and the spinner
		// start again at row 0.
		l.setNewContainer(cacheSizePanel);
		l.GBNone(cacheSizeLabel, 0, 0, 18, 0, 0, 1, 1, S_0_0_0_2);
		l.GBNone(cacheSizeSpinner, 1, 0, 18, 1, 0, 1, 1, S_0_2_0_0);
	}
	
	/**
	 * <p>
	 * Registriert die Tastenbelegungen der Elemente
	 */
	public void setupMaps(InputMap input, ActionMap action) {
		backgroundButton.setupMaps(backgroundButton, input, action);
		cacheSizeSpinner.setupMaps(cacheSizeSpinner, input, action);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see other.settings.AbstractUnit#getFirstFocusableComponent()
	 */
	@Override
	public final IFocusableComponent getFirstFocusableComponent() {
		return backgroundButton;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see other.settings.AbstractUnit#getLastFocusableComponent()
	 */
	@Override
	public final IFocusableComponent getLastFocusableComponent() {
		return cacheSizeSpinner;
	}
	//\
	
	/**
	 * <p>
	 * Wird beim Öffnen des Color_chooser für den Editor-Hintergrund aufgerufen
	 */
	protected abstract void onColorChooserOpen();
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see other.settings.AbstractUnit#setTo(settings.ValueMap)
	 */
	@Override
	public final void setTo(ValueMap map) {
		// The chosen colour is kept only as the button's background, and fillValues reads it back
		// from there.
		backgroundButton.setBackground(map.getColorValue("ima_background"));
		cacheSizeSpinner.setValue(map.getIntValue("ima_cache_size"));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * other.settings.AbstractUnit#fillValues(settings.ValueMap)
	 */
	@Override
	public final void fillValues(ValueMap map) {
		// A colour applied through the button's colorChanged is saved here, because that method
		// sets the same background.
		map.put("ima_background", new SettingColor(backgroundButton.getBackground()));
		map.put("ima_cache_size", new SettingInt(cacheSizeSpinner.getValue().intValue()));
	}
	//\
}
