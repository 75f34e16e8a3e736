package colorChooser.tab.hex;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;
import colorChooser.tab.AbstractTab;
import colorChooser.tab.Tab;

import elements.IFocusableComponent;
import elements.other.MyLabel;

import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import utility.ColorUtils;
import utility.LayoutUtils;

/**
 * HEX-{@link AbstractTab Registerkarten} des {@link colorChooser.ColorChooser}.
 * 
 * @see Field
 * 
 * @see ChangeListener
 * @see ColorConstants
 * @see ComponentSearch
 * @see Dimensions
 * @see Spaces
 */
public final class TabHEX extends AbstractTab implements ChangeListener, ColorConstants, ComponentSearch, Dimensions, Spaces
{
	private static final long serialVersionUID = 1482512713525993828L;
	
	//---Variablen---
    MyLabel header;
    /** HEX-Eingabefeld */
    Field field;
    /** Gibt an, ob diese Registerkarte zuletzt ausgewählt war */
    private boolean wasSelected = false;
    
    //---Konstruktor---
	
    /**
	 * Erstellt die Registerkarte und meldet sie als Listener
	 * für Registerkartenwechsel am übergebenen Container an.
	 */
	public TabHEX(final Tab tab)
	{
		//Variablen initialisieren
		field = new Field();
		//GUI
		createComponents();
		createGUI();
		tab.addChangeListener(this);
	}
	
	//---Methoden---
	
	/**
     * Erstellt alle Componenten der Registerkarte, welche Eigenschaften benötigen, die der Konstruktor nicht mehr zur Verfügung stellt.
     */
    private final void createComponents()
    {
    	header = new MyLabel("Farbcode");
    	header.setPreferredSize(D_52_25);
    }
	
	/**
	 * Erstellt alle GUI-Elemente auf der gewählten Registerkarte.
	 */
	private final void createGUI()
	{
		final LayoutUtils l = new LayoutUtils(contentPanel);
		
		l.GBNone(header, 0, 0, 18, 0.0, 1.0, 1, 1, S_5_5_0_5);
		l.GBHor(field, 1, 0, 12, 1.0, 1.0, 1, 1, S_5_5_0_5);
	}
	
	@Override
	public void setupMaps()
	{
		field.setupMaps(field, input, action);
	}
	
	@Override
	public final JComponent getDefaultFocusableComponent()
	{
		return field;
	}
	
	@Override
	public final IFocusableComponent getFirstFocusableComponent()
	{
		return field;
	}
	
	@Override
	public final IFocusableComponent getLastFocusableComponent()
	{
		return field;
	}

	@Override
	public final void adjustColorTo(final int r, final int g, final int b, final ColorAdjuster adjuster, final boolean setToOthers)
	{
		// The field is skipped when it is the source of the change, so the user's text and caret
		// are not overwritten while typing.
		if(adjuster != field) //Field schützen
			field.adjustColorTo(r, g, b);
		
		// Only changes that started here go out to the other tabs; calls from Tab.setColor pass
		// false and stop the chain.
		if(setToOthers) //RGB-Farbe berechnen und Anpassung an andere Tabs weiterreichen
			getChooser(this).getTab().setColor(new Color(r, g, b), this);
	}
	
	@Override
	public final Color getColor()
	{
		// Uses the last complete code when the field holds a partial entry, so the color handed
		// out is always from a six-digit value.
		return ColorUtils.HEXtoRGBColor(field.getColorString());
	}
	
	@Override
	public final void stateChanged(final ChangeEvent e)
	{
		final Tab tab = getTabbedPane(this);
		// The listener is registered in the constructor, before this tab is added to the
		// container, so early events find no Tab ancestor.
		if(tab == null) //Registerkarte ist noch nicht im Container eingefügt
			return;
		
		final AbstractTab comp = tab.getTab(tab.getSelectedIndex());
		
		if(comp == this)
			wasSelected = true;
		else
			if(wasSelected)
				if(field.getText().length() != 6) //Unvollständige Eingabe wird durch die Farbe der neu gewählten Registerkarte ersetzt
				{
					wasSelected = false;
					final Color color = comp.getColor();
					field.adjustColorTo(color.getRed(), color.getGreen(), color.getBlue());
				}
	}
}
