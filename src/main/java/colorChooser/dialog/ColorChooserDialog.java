package colorChooser.dialog;

import colorChooser.ColorChooser;
import colorChooser.ColorChooserListener;
import colorChooser.ColorChooserParent;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.other.MySeparator;
import elements.windows.MyDialog;

import inputHandling.Keys;
import inputHandling.MainActionMap;
import inputHandling.MainInputMap;

import interfaces.Borders;
import interfaces.Spaces;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import utility.LayoutUtils;

/**
 * ColorChooser Dialog für den Nutzer zur Auswahl einer Farbe.
 */
public class ColorChooserDialog extends MyDialog implements Borders, ColorChooserParent, Keys, Spaces
{
	private static final long serialVersionUID = -6418722840960532706L;
	
	/**
	 * The results are booleans, so open() only has to test the flag. Cancel is false, the default.
	 */
	public static final boolean OPTION_CANCEL = false; // Abbrechen
	public static final boolean OPTION_ACCEPT = true; // bestätigen
	
	MainInputMap input = new MainInputMap();
	MainActionMap action = new MainActionMap();
	
	protected MyPanel mainPanel = new MyPanel();
	protected MyScrollPane mainScroll;
	
	protected ColorChooser chooser;
	
	protected MySeparator separator = new MySeparator(SwingConstants.HORIZONTAL);
	
	/**
	 * The buttons bind their keys in field initialisers. The input and action fields must
	 * therefore stay declared above them, or they would still be null here.
	 */
	protected ButtonOk okButton = new ButtonOk(input, action);
	protected ButtonCancel cancelButton = new ButtonCancel(input, action);
	
	protected boolean option = OPTION_CANCEL;
	
	/**
	 * Erzeugt einen neuen ColorChooser Dialog
	 */
	public ColorChooserDialog()
	{
		// Escape runs the cancel button's action, so it closes the dialog with the cancel result.
		Keys.addAction(input, action, NONE_ESCAPE_STROKE, "esc", cancelButton.getEnterAction(cancelButton));
		
		mainScroll = new MyScrollPane(mainPanel);
		mainScroll.setBorder(B_TOP_BLACK_2);
		chooser = new ColorChooser();
		// The chooser's key bindings hang off the dialog's maps, so they work wherever focus is
		// inside the dialog.
		chooser.setupMaps(input, action);
		
		final LayoutUtils l = new LayoutUtils(mainPanel);
		l.GBBoth(chooser, 0, 0, 10, 1.0, 1.0, 2, 1, S_5_5_2_5);
		l.GBHor(separator, 0, 1, 11, 1.0, 0.0, 2, 1, S_2_5_2_5);
		l.GBNone(cancelButton, 0, 2, 13, 1.0, 0.0, 1, 1, S_2_5_5_2);
		l.GBNone(okButton, 1, 2, 13, 0.0, 0.0, 1, 1, S_2_2_5_5);
		add(mainScroll);
		
		// The dialog starts with focus on the chooser's first focusable part.
		initFocus(this, chooser.getFirstFocusableComponent());
		// Closing with the window's close button disposes the dialog without touching the option,
		// so open() returns null.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setDominant(true);
	}
	
	/**
	 * At dialog level, backward Tab lands on Ok and forward Tab lands on Cancel.
	 */
	@Override
	public IFocusableComponent tabPrevious()
	{
		return okButton;
	}
	
	@Override
	public IFocusableComponent tabForward()
	{
		return cancelButton;
	}
	
	/**
	 * Zeigt den Farbauswahl Dialog an.
	 *
	 * @param color    Farbe, welche voreingestellt wird.
	 * @param relative {@link Component} zum Positionieren des Dialogs.
	 * @return Gewählte Farbe oder {@code null}, wenn der Dialog abgebrochen/auf x geklickt wurde.
	 */
	public Color open(final Color color, final Component relative)
	{
		// Reset on every call, so closing the window by other means than ok counts as cancel.
		option = OPTION_CANCEL;
		chooser.setColor(color);
		// invokeLater, damit der Fokus erst nach setVisible() gesetzt wird
		SwingUtilities.invokeLater(() -> okButton.focus(chooser.getFirstFocusableComponent()));
		// pack runs before positioning, so setLocationRelativeTo places the dialog at its final
		// size.
		pack();
		ensureScreenBounds();
		setLocationRelativeTo(relative);
		// The dialog is application modal, so setVisible blocks until it is closed.
		setVisible(true);
		// Returns the color only when Ok was used. Otherwise it returns null.
		return !option ? null : chooser.getColor();
	}
	
	/**
	 * Setzt die ScrollBar Geschwindigkeit in vertikaler und horizontaler Richtung.
	 */
	public void setScrollAmount(final int scrollVer, final int scrollHor)
	{
		// Both the outer pane and the chooser's own scroll panes get the same wheel steps.
		mainScroll.setScrollAmount(scrollVer, scrollHor);
		chooser.setScrollAmount(scrollVer, scrollHor);
	}
	
	/**
	 * Fügt einen Listener hinzu, dem jede Farbänderung mitgeteilt wird, während der Dialog offen ist.
	 */
	public void addColorChooserListener(final ColorChooserListener listener)
	{
		chooser.addColorChooserListener(listener);
	}
	
	public void removeColorChooserListener(final ColorChooserListener listener)
	{
		chooser.removeColorChooserListener(listener);
	}
}
