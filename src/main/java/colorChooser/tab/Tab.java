package colorChooser.tab;

import colorChooser.ColorChooser;
import colorChooser.ColorChooserParent;
import colorChooser.tab.hex.TabHEX;
import colorChooser.tab.hsb.TabHSB;
import colorChooser.tab.hsl.TabHSL;
import colorChooser.tab.rgb.TabRGB;

import elements.IFocusableComponent;
import elements.container.MyTabbedPane;
import elements.other.MyLabel;

import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.Color;

import javax.swing.SwingConstants;

/**
 * {@link MyTabbedPane Registerkarten-Container} des {@link ColorChooser}.<br>
 * Enhält alle Tableiste des ColorChoosers und {@link AbstractTab Registerkarten} mit unterschiedlichen Farbmodellen
 * 
 * @see rgb.TabRGB
 * @see hsb.TabHSB
 * @see hsl.TabHSL
 * @see hex.TabHEX
 * 
 * @see colorChooser.ComponentSearch
 * @see Dimensions
 * @see TabHandler
 */
public final class Tab extends MyTabbedPane implements colorChooser.ComponentSearch, Dimensions, TabHandler
{
	private static final long serialVersionUID = 5850294120546777222L;
	
	//---Konstanten---
	
	/** Anzahl an implementieren Registerkarten mit Farbmodellen am ColorChooser	 */
	public static final int TAB_AMOUNT = 4;
	
	/** Reihenfolge des RGB-Modells {@value} */
	public static final int TAB_RGB = 0;
	/** Reihenfolge des HSB-Modells {@value} */
	public static final int TAB_HSB = 1;
	/** Reihenfolge des HSL-Modells {@value} */
	public static final int TAB_HSL = 2;
	/** Reihenfolge des HEX-Modells {@value} */
	public static final int TAB_HEX = 3;
	
	//---Variablen---
	
	/** Enthält alle implementierten Registerkarten mit Farbmodellen am ColorChooser */
	AbstractTab[] tabs;
	
	//---Konstruktor---
	
	public Tab()
	{
		//Objekte initialisieren
		tabs = new AbstractTab[TAB_AMOUNT];
		// Array slots follow the TAB_* constants, so getTab(TAB_HSB) and getSelectedIndex() both
		// index the same order used when adding tabs below.
		tabs[TAB_RGB] = new TabRGB();
		tabs[TAB_HSB] = new TabHSB();
		tabs[TAB_HSL] = new TabHSL();
		// The HEX tab takes this container so it can register as a change listener for tab
		// switches before it is added itself.
		tabs[TAB_HEX] = new TabHEX(this);
		//Tabs der TabbedPane einfügen
		addFocusableTabContent(tabs[TAB_RGB], TAB_RGB, "RGB-Modell");
		// Each tab's header is replaced by a fixed-size label right after insertion; the index
		// must match the one passed to addFocusableTabContent.
		setTabComponentAt(TAB_RGB, createTabLabel("RGB"));
		
		addFocusableTabContent(tabs[TAB_HSB], TAB_HSB, "HSB-Modell");
		setTabComponentAt(TAB_HSB, createTabLabel("HSB"));
		
		addFocusableTabContent(tabs[TAB_HSL], TAB_HSL, "HSL-Modell");
		setTabComponentAt(TAB_HSL, createTabLabel("HSL"));
		
		addFocusableTabContent(tabs[TAB_HEX], TAB_HEX, "Hexadezimal-Modell");
		setTabComponentAt(TAB_HEX, createTabLabel("HEX"));
	}
	
	/**
	 * Erstellt standardisierte Label für die Registerkarten.
	 */
	private final MyLabel createTabLabel(final String text)
	{
		final MyLabel label = new MyLabel(text, SwingConstants.CENTER);
		label.setPreferredSize(D_80_20);
		return label;
	}
	
	@Override
	public final IFocusableComponent tabForward()
	{
		// Tabbing forward from the header goes into the selected tab's first field; this assumes a
		// valid selection, since index -1 would fail on the array.
		return tabs[getSelectedIndex()].getFirstFocusableComponent();
	}
	
	@Override
	public final IFocusableComponent tabPrevious()
	{
		final ColorChooserParent parent = getChooserParent(this);
		// Without a chooser parent there is no earlier target and null is returned.
		return parent != null ? parent.tabPrevious() : null;
	}
	
	//---Methoden---
	
	/**
	 * Liefert die Registerkarte, welche durch die übergebene Konstante repräsentiert wird.
	 * 
	 * @param which Konstante der Registerkarte, welche zurückgegeben werden soll
	 * 
	 * @return Gewünschte Registerkarte
	 */
	public final AbstractTab getTab(final int which)
	{
		// No range check: a value outside 0 to TAB_AMOUNT-1 throws on the array.
		return tabs[which];
	}
	
	/**
	 * Legt die Scrollgeschwindigkeit in alle Registerkarten mit den übergebenen Werten fest.
	 * 
	 * @param vert	Geschwindigkeit bei vertikalen Scrollbewegungen
	 * @param hor	Geschwindigkeit bei horizontale Scrollbewegungen
	 */
	public final void setScrollAmount(final int vert, final int hor)
	{
		for(int i = 0; i < tabs.length; i++)
			tabs[i].setScrollAmount(vert, hor);
	}
	
	/**
	 * Stellt alle Registerkarten mit den übergebenen Werten so ein,
	 * dass diese die gleiche Farbe anzeigen.
	 * Die übergebene Registerkarte ist dabei die ausführende, welche nicht mehr angepasst werden muss.
	 *
	 * @param color		Farbe, welche alle Registerkarten angezeigen sollen
	 * @param origin	Registerkarte, welche die Farbe vorgibt
	 * 
	 * @see Color#getRed()
	 * @see Color#getGreen()
	 * @see Color#getBlue()
	 */
	final public void setColor(final Color color, final AbstractTab origin)
	{
		final int r = color.getRed();
		final int g = color.getGreen();
		final int b = color.getBlue();
		// The origin is skipped because it already shows the color; null as adjuster makes every
		// tab refresh all its own parts, and false stops further propagation so the tabs do not
		// call back into setColor.
		for(int i = 0; i < tabs.length; i++)
		{
			final AbstractTab tab = tabs[i];
			if(origin != tab)
				tab.adjustColorTo(r, g, b, null, false);
		}
		
		final ColorChooser chooser = getChooser(this);
		// Listeners are told only after every tab has been brought to the same color, so a
		// listener reading any tab sees the new value.
		chooser.fireColorChanged();
		chooser.getPreview().setBackground(color);
	}
	
	/**
	 * Liefert die Farbe der aktuellen Registerkarte.
	 * 
	 * @return Aktuelle Farbe
	 *
	 * @see AbstractTab#getColor()
	 */
	public final Color getColor()
	{
		return tabs[getSelectedIndex()].getColor();
	}
}
