package colorChooser.tab;

import colorChooser.ColorAdjuster;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.container.MyTabbedPane;

import interfaces.Borders;

import java.awt.Color;

import javax.swing.ActionMap;
import javax.swing.InputMap;

/**
 * 
 * Abstrakte Basisklasse für die {@link AbstractTab}-Registerkarten des {@link Tab ColorChoosers}.<br>
 * Stellt für alle konkreten Registerkarten dar, wie die Registerkarte auf dem {@link #contentPanel contentPanel} zu aufzubauen ist.<br>
 * Die Hauptaufgabe ist, die eigenen Keymaps an den Tab anzufügen und entsprechende Informationen zu erhalten.
 * 
 * @see colorChooser.tab.rgb.TabRGB
 * @see colorChooser.tab.hsb.TabHSB
 * @see colorChooser.tab.hsl.TabHSL
 * @see colorChooser.tab.hex.TabHEX
 * @see elements.container.MyTabbedPane.FocusableTabContent
 */
public abstract class AbstractTab extends MyScrollPane implements Borders, MyTabbedPane.FocusableTabContent {
	
	private static final long serialVersionUID = 4875319122175634846L;
	
	//---Variablen

	/** Hauptpanel der Reiterkarte, der alle Elemente der Registerkarte enthält.	 */
	protected MyPanel contentPanel;
	/** Eigene Inputmap der Registerkarte */
	protected InputMap input;
	/** Eigene Actionmap der Registerkarte */
	protected ActionMap action;
	
	//---Konstruktor---
	
	public AbstractTab() {
		//Variablen initialisieren
		contentPanel = new MyPanel();
		// Own maps per tab, so each tab can add bindings without touching the shared parent maps;
		// lookups that miss here fall through to the parent once setupMaps links them.
		input	= new InputMap();
		action	= new ActionMap();
		//GUI
		setBorder(B_EMPTY);
		// The content panel is the scroll pane's view, so subclasses lay out into contentPanel,
		// never into the scroll pane itself.
		setViewportView(contentPanel);
	}
	
	/**
	 * Richtet die eigenen Keymaps der Registerkarte ein
	 * und bindet alle erstellten Map an die übergebenen an.
	 */
	public void setupMaps(InputMap inputMapParent, ActionMap actionMapParent) {
		//eigene Maps an übergebene anbinden
		input.setParent(inputMapParent);
		// The parents are linked before the subclass hook runs, so bindings added in setupMaps()
		// already resolve unbound keys through the parent maps.
		action.setParent(actionMapParent);
		//Aufruf zum Einfügen eventueller eigenen Actionen und Bindungen
		setupMaps();
	}
	
	/**
	 * Richtet die eigenen Keymaps der Registerkarte ein.
	 */
	protected abstract void setupMaps();
	
	/**
	 * Redeclared abstract so each concrete tab must name its own first and last focus targets for
	 * tab traversal.
	 */
	@Override
	public abstract IFocusableComponent getFirstFocusableComponent();
	
	@Override
	public abstract IFocusableComponent getLastFocusableComponent();
	
	/**
	 * Gibt die aktuell ausgewählte Farbe zurück.<br>
	 * Sollen alle Registerkarten die gleiche Farbe anzeigen, muss diese Methode konkret implementiert werden.
	 * 
	 * @return Aktuell gewählte Farbe
	 */
	public abstract Color getColor();
	
	/**
	 * Stellt die Registerkarte mit den übergebenen Werten so ein,
	 * dass diese die gleiche Farbe aktiviert haben.
	 * Das übergebene Colorobjekt ist dabei das ausführende, welches selbst nicht angepasst werden muss.<br>
	 * Sollen alle Registerkarten die gleiche Farbe anzeigen, muss diese Methode konkret implementiert werden.
	 *
	 * @param red			Erster Farbwert des Modells (z.B. Rot bei RGB)
	 * @param green			Zweiter Farbwert des Modells (z.B. Grün bei RGB)
	 * @param blue			Dritter Farbwert des Modells (z.B. Blau bei RGB)
	 * @param adjuster		Das Colorobjekt, welches die Farbe vorgibt
	 * @param setToOthers	Legt fest, ob die Änderungen generell weitergereicht werden sollen
	 * 
	 * @see Color#Color(int, int, int)
	 */
	public abstract void adjustColorTo(int red, int green, int blue, ColorAdjuster adjuster, boolean setToOthers);
}
