package colorChooser.tab.hsb;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import elements.other.MySlider;

import interfaces.Dimensions;

import java.awt.Toolkit;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Justierregler eines HSB-Parameters für die {@link TabHSB Registerkarte}.
 * 
 * @see ChangeListener
 * @see ColorConstants
 * @see Dimensions
 * @see MouseWheelListener
 * 
 * @see ComponentSearch
 * @see ColorAdjuster
 */
abstract class Slider extends MySlider implements ChangeListener, ColorAdjuster, ColorConstants, ComponentSearch, Dimensions, MouseWheelListener
{
	private static final long serialVersionUID = -2092550172550868522L;
	
	//---Variablen---

	/** Farbkomponente (0 Farbton, 1 Sättigung, 2 Helligkeit), welche der Regler einstellt */
	private final int fixedType;
	/** Wert des Konstanten Reglers */
	private int fixedVal;
	/** Wert des ersten variablen Reglers */
	private int val1;
	/** Wert des zweiten variablen Reglers */
	private int val2;
	
	//---Konstruktor---
	
	/**
	 * Konstruiert einen Justierregler eines HSB-Parameters für die {@link TabHSB Registerkarte}
	 * und bestückt den Regler mit einem Listener, welcher auf Änderung des Wertes lauscht.
	 * 
	 * @param type	{@link #fixedType Farbkomponente}, welche der Regler einstellt
	 * @param max	Maximalwert des Reglers
	 */
	Slider(final int type, final int max)
	{
		// The superclass receives the maximum first and 0 second; the range used here is 0 to max.
		super(max, 0);
		fixedType = type;
		setPreferredSize(D_258_25);
		addChangeListener(this);
		addMouseWheelListener(this);
	}
	
	@Override
	public final void stateChanged(final ChangeEvent e)
	{
		// This also fires on user-driven slider moves; changes set by code go through
		// setValueWithoutListener and do not reach here.
		fixedVal = getValue();
		colorAdjusted();
	}
	
	@Override
	public final void mouseWheelMoved(final MouseWheelEvent e)
	{
		if(e.getWheelRotation() == 0) return;
		if(e.getWheelRotation() < 0)
			mouseWheelUp();
		else
			mouseWheelDown();
	}
	
	/**
	 * Verarbeitet die nach oben geschobene Mausscrollwheel.
	 * Der Wert wird um 1 erhöht; ist das Maximum (360 beim Farbton, sonst 100) erreicht,
	 * wird ein einfacher Piep abgespielt.
	 */
	private final void mouseWheelUp()
	{
		switch(fixedType)
		{
			case 0:
				// The wheel moves the knob, whose change event passes the new value on.
				if(fixedVal < 360)
					setValue(fixedVal + 1);
				else
					Toolkit.getDefaultToolkit().beep();
				break;
						
			default:
				if(fixedVal < 100)
					setValue(fixedVal + 1);
				else
					Toolkit.getDefaultToolkit().beep();
		}
	}
	
	/**
	 * Verarbeitet die nach unten geschobene Mausscrollwheel.
	 * Der Wert wird um 1 verringert; bei 0 wird ein einfacher Piep abgespielt.
	 */
	private final void mouseWheelDown()
	{
		if(fixedVal > 0)
			setValue(fixedVal - 1);
		else
			Toolkit.getDefaultToolkit().beep();
	}
	
	//---Methoden---
	
	@Override
	public final void adjustColorTo(final int h, final int s, final int b)
	{
		switch(fixedType)
		{
			// Same component mapping as in ColorViewer; colorAdjusted must use the matching
			// inverse order.
			case 0:	fixedVal = h; val1 = s; val2 = b; break;
			case 1:	fixedVal = s; val1 = h; val2 = b; break;
			case 2:	fixedVal = b; val1 = h; val2 = s; break;
		}
		// Set without the listener so values coming from the tab do not trigger another
		// adjustColorTo round trip.
		setValueWithoutListener(fixedVal);
	}
	
	/**
	 * Ändert die Farbe der Registerkarte mittels {@link #fixedVal}, {@link #val1} und {@link #val2},
	 * sodass die Darstellung synchron bleibt.
	 */
	private final void colorAdjusted()
	{
		switch(fixedType)
		{
			case 0:	getTab(this).adjustColorTo(fixedVal, val1, val2, this, true); break;
			case 1:	getTab(this).adjustColorTo(val1, fixedVal, val2, this, true); break;
			case 2:	getTab(this).adjustColorTo(val1, val2, fixedVal, this, true); break;
		}
	}
}
