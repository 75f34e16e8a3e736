package dialogs.text.message;

import dialogs.AbstractDialog;
import dialogs.DialogConstants;

import elements.other.MySeparator;
import elements.text.TextDisplay;

import interfaces.Constants;
import interfaces.Spaces;

import java.awt.Component;
import java.awt.event.KeyEvent;

import utility.LayoutUtils;

/**
 * Hinweis-Text-Dialog
 */
public final class MessageText extends AbstractDialog implements Constants, DialogConstants, Spaces {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 3122561973146278549L;

	/**
	 * Anzeige für Text
	 */
	TextDisplay display;

	/**
	 * Trennlinie
	 */
	MySeparator separator=new MySeparator(0);

	/**
	 * OK-Button
	 * @see #createComponents(String, String, String, int)
	 * @see ButtonOk
	 */
	ButtonOk ok;

	/**
	 * Konstruktor<br>
	 * Erstellt einen Hinweis-Text-Dialog
	 * @param text	Anzuzeigender Text
	 * @see #MessageText(int, String)
	 */
	public MessageText(final String text)	{
		// Uses type 0 and no owner component.
		this(0,text);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt einen Hinweis-Text-Dialog
	 * @param type Typ des Dialogs
	 * @param text	Anzuzeigender Text
	 * @see #MessageText(int, Component, String)
	 */
	public MessageText(final int type, final String text)	{
		this(type,null,text);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt einen Hinweis-Text-Dialog
	 * @param owner	Übergeordnetes Fenster oder <code>null</code>
	 * @param text	Anzuzeigender Text
	 * @see #MessageText(int, Component, String, String, String, int)
	 */
	public MessageText(final Component owner, final String text)	{
		this(0,owner,text);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt einen Hinweis-Text-Dialog
	 * @param type Typ des Dialogs
	 * @param owner	Übergeordnetes Fenster oder <code>null</code>
	 * @param text	Anzuzeigender Text
	 * @see #MessageText(int, Component, String, String, String, int)
	 */
	public MessageText(final int type, final Component owner, final String text)	{
		// Defaults to "Ok" with Alt+O; the tooltip text states the same key, so keep the two in
		// sync.
		this(type,owner,text,"Ok","Dialog schließen und fortfahren [Alt + O]",KeyEvent.VK_O);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt einen Hinweis-Text-Dialog
	 * @param type Typ des Dialogs
	 * @param owner	Übergeordnetes Fenster oder <code>null</code>
	 * @param text	Anzuzeigender Text
	 * @param button	Beschriftung des Ok-Buttons
	 * @param tooltip	Inhalt des Tooltips
	 * @param shortcut	Tastenkürzel
	 */
	public MessageText(final int type, final Component owner, final String text, final String button, final String tooltip, final int shortcut)	{
		// The order is fixed: components first, then layout, then positioning, then focus on the
		// existing button.
		super();
		createComponents(text,button,tooltip,shortcut);
		createGUI();
		setupThis(type,owner);
		initFocus(this,ok);
		// If the dialog is modal, the constructor blocks here until the Ok button disposes the
		// window.
		setVisible(true);
	}

	/**
	 * Erstellt Anzeige und OK-Button
	 * @param text	Anzuzeigender Text
	 * @param button	Beschriftung des Ok-Buttons
	 * @param tooltip	Inhalt des Tooltips
	 * @param shortcut	Tastenkürzel
	 * @see #display
	 * @see TextDisplay
	 * @see #ok
	 * @see ButtonOk
	 */
	private final void createComponents(final String text, final String button, final String tooltip, final int shortcut) {
		display=new TextDisplay(text);
		// The button shares the dialog's input and action maps so its shortcut works anywhere in
		// the dialog.
		ok=new ButtonOk(input,action,button,shortcut,tooltip);
	}

	/**
	 * Erzeugt Aussehen und Anordnung der Komponenten des Dialogs
	 * @see #display
	 * @see #separator
	 * @see #ok
	 */
	private final void createGUI() {
		final LayoutUtils l=new LayoutUtils(mainPanel);
		// Starting at -1 makes ++y give rows 0, 1 and 2 in order.
		int y=-1;
		// The display fills in both directions and takes the extra vertical space; the separator
		// and button keep their height.
		l.GBBoth(display,0,++y,18,1,1,1,1,S_0_0_2_0);
		l.GBHor(separator,0,++y,11,1,0,1,1,S_2_5_2_5);
		l.GBNone(ok,0,++y,12,1,0,1,1,S_2_5_5_5);
	}
}
