package colorChooser.tab.hex;

import colorChooser.ColorAdjuster;

import elements.IFocusableComponent;
import elements.other.MyLabel;
import elements.text.MyTextField;

import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;

import javax.swing.event.DocumentEvent;
import javax.swing.text.AbstractDocument;

import listener.TextListener;
import listener.defaults.DefaultFocusListener;

import filter.CompositeFilter;
import filter.FilterEvent;
import filter.FilterListener;
import filter.HexadecimalFilter;
import filter.LimitFilter;

import utility.ColorUtils;

/**
 * Eingabefeld des {@link TabHEX HEX-Farbraum-Tabs}.
 */
final class Field extends MyTextField implements ColorAdjuster, ComponentSearch, Dimensions, FilterListener, DefaultFocusListener, TabHandler
{
	private static final long serialVersionUID = -498766351643244136L;
	
	//---Variablen---

	/** Beschreibende Componente für den Hashtag	 */
	private MyLabel hashtag;
	/** Legt fest, ob die nächste Textänderung verarbeitet wird */
	private boolean listenerActive = true;
	
	/** Zuletzt gesetzter Farbcode */
	private String lastValidInput;
	
	//---Konstruktor---
	
	Field()
	{
		//Variablen initialisieren
		hashtag = new MyLabel(" #");
		hashtag.setPreferredSize(D_10_25);
		//GUI
		final AbstractDocument doc = (AbstractDocument) getDocument();
		// At most 6 characters, hex digits only, so a full entry is exactly six digits without the
		// leading hash, which the label shows instead.
		final CompositeFilter filter = new CompositeFilter(new LimitFilter(6), new HexadecimalFilter());
		filter.addFilterListener(this);
		doc.setDocumentFilter(filter);
		doc.addDocumentListener(new Listener());
		putClientProperty("JTextField.leadingComponent", hashtag);
		addFocusListener(this);
	}
	
	@Override
	public final void setText(final String t)
	{
		// Text set by code counts as the last valid value, which getColorString falls back to
		// while the user's entry is incomplete.
		lastValidInput = t;
		super.setText(t);
	}
	
	//---Methoden---
	
	@Override
	public final IFocusableComponent tabForward()
	{
		return getChooser(this).getFirstFocusableComponentAfterTab();
	}
	
	@Override
	public final IFocusableComponent tabPrevious()
	{
		return getChooser(this).getTab();
	}
	
	@Override
	public final void adjustColorTo(final int r, final int g, final int b)
	{
		// Suppresses the one document event caused by the following setText, so a color coming
		// from another tab is not sent back out as a user edit.
		listenerActive = false;
		setText(ColorUtils.RGBtoHEX(r, g, b));
	}
	
	@Override
	public final void inputBlocked(final FilterEvent data)
	{
		Toolkit.getDefaultToolkit().beep();
	}
	
	@Override
	public final void focusGained(final FocusEvent e)
	{
		selectAll();
	}
	
	/**
	 * Liefert den aktuellen Farbcode, sofern dieser vollständig (6 Zeichen) ist.
	 * Ansonsten wird die letzte gültige Eingabe zurückgegeben.
	 * 
	 * @return Aktuell gültige Farbe
	 */
	final String getColorString()
	{
		final String text = getText();
		// Anything shorter than 6 characters is treated as incomplete, e.g. "FF00" returns the
		// last complete value.
		return text.length() == 6 ? text : lastValidInput;
	}
	
	//---innere Klasse---
	
	/**
	 * Listener, welcher den Wert der Komponenten überwacht
	 * und die angeforderte Funktionalität auslöst.
	 *
	 * @see TextListener
	 * @see ComponentSearch
	 */
	private final class Listener extends TextListener implements ComponentSearch
	{
		@Override
		protected final void textChanged(final DocumentEvent e)
		{
			// Consumes the suppression flag once and resets it, so only the event from
			// adjustColorTo is skipped.
			if(!listenerActive)
			{
				listenerActive = true;
				return;
			}
			final String text = getText();
			// Partial input is not applied; other tabs only change once all six digits are
			// present.
			if(text.length() < 6)
				return;
			lastValidInput = text;
			final int[] rgb = ColorUtils.HEXtoRGB(text);
			getTab(Field.this).adjustColorTo(rgb[0], rgb[1], rgb[2], Field.this, true);
		}
	}
}
