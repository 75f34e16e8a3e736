package colorChooser;

import colorChooser.tab.Tab;

import elements.IFocusableComponent;
import elements.container.MyPanel;

import interfaces.Borders;
import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Color;

import javax.swing.ActionMap;
import javax.swing.InputMap;

import utility.ArrayUtils;
import utility.LayoutUtils;

/**
 * Farbauswahl mit den {@link Tab Registerkarten} der Farbmodelle und einer Vorschau der gewählten Farbe.
 * 
 * @see ColorChooserListener
 * @see ColorChooserParent
 */
public class ColorChooser extends MyPanel implements Borders, ComponentSearch, Dimensions, Spaces
{
	private static final long serialVersionUID = -2875109476361270391L;
	
	//---Variablen---
	
	/** Eigene Inputmap des ColorChoosers */
	final InputMap input = new InputMap();
	/** Eigene Actionmap des ColorChoosers */
	final ActionMap action = new ActionMap();
	
	/**
	 * Starts empty, so fireColorChanged needs no null check; add and remove assign the array that
	 * ArrayUtils returns.
	 */
	ColorChooserListener[] listener = new ColorChooserListener[0];
	
	/** Registerkarten mit den Farbmodellen */
	Tab tab = new Tab();
	/** Vorschau der gewählten Farbe */
	MyPanel preview = new MyPanel();
	
	//---Konstruktor---
	
	public ColorChooser()
	{
		preview.setPreferredSize(D_0_30);
		preview.setBorder(B_LINE_LAYOUT_1);
		
		final LayoutUtils l = new LayoutUtils(this);
		l.GBBoth(tab, 0, 0, 10, 1.0, 1.0, 1, 1, S_5_5_2_5);
		l.GBHor(preview, 0, 1, 10, 1.0, 0.0, 1, 1, S_2_5_5_5);
	}
	
	//---Methoden---
	
	/**
	 * Bindet die Keymaps der Registerkarten an die übergebenen an ({@code null} ist zulässig).
	 */
	public void setupMaps(final InputMap inputParent, final ActionMap actionParent)
	{
		// Keys not bound in the chooser's own maps are looked up in the parents; a null parent
		// ends the lookup there.
		input.setParent(inputParent);
		action.setParent(actionParent);
		
		tab.setupMaps(tab, input, action);
		// Every tab gets the maps, not only the selected one, so its keys work as soon as it is
		// selected.
		for(int i = 0; i < Tab.TAB_AMOUNT; i++)
			tab.getTab(i).setupMaps(input, action);
	}
	
	public Tab getTab()
	{
		return tab;
	}
	
	public MyPanel getPreview()
	{
		return preview;
	}
	
	/**
	 * Liefert das Ziel von Tab nach dem letzten Element einer Registerkarte.
	 * 
	 * @return Nächste Komponente des {@link ColorChooserParent} oder {@code null}
	 */
	public IFocusableComponent getFirstFocusableComponentAfterTab()
	{
		final ColorChooserParent parent = getChooserParent(this);
		return parent != null ? parent.tabForward() : null;
	}
	
	public IFocusableComponent getFirstFocusableComponent()
	{
		return tab;
	}
	
	public IFocusableComponent getLastFocusableComponent()
	{
		// Depends on the selected tab, so the result changes when the user switches tabs.
		return tab.getTab(tab.getSelectedIndex()).getLastFocusableComponent();
	}
	
	public Color getColor()
	{
		return tab.getColor();
	}
	
	/**
	 * Stellt alle Registerkarten und die Vorschau auf die Farbe ein und benachrichtigt die Listener.
	 */
	public void setColor(final Color color)
	{
		tab.setColor(color, null);
	}
	
	public void setScrollAmount(final int vert, final int hor)
	{
		tab.setScrollAmount(vert, hor);
	}
	
	public void addColorChooserListener(final ColorChooserListener listener)
	{
		this.listener = ArrayUtils.append(this.listener, listener);
	}
	
	public void removeColorChooserListener(final ColorChooserListener listener)
	{
		this.listener = ArrayUtils.delete(this.listener, listener);
	}
	
	/**
	 * Teilt allen Listenern die aktuelle Farbe mit.
	 */
	public void fireColorChanged()
	{
		final Color color = tab.getColor();
		// The colour is read once, so every listener gets the same value.
		for(int i = 0; i < listener.length; i++)
			listener[i].colorChanged(color);
	}
}
