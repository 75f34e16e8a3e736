package dialogs.popup.message;

import dialogs.AbstractDialog;
import dialogs.DialogConstants;
import dialogs.popup.LabelFactory;

import elements.other.MyLabel;
import elements.other.MySeparator;

import interfaces.Spaces;

import java.awt.Component;
import java.awt.event.KeyEvent;

import utility.LayoutUtils;

/**
 * Popup-Hinweismeldung
 */
public final class MessagePopup extends AbstractDialog implements DialogConstants, Spaces {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 8750209238038301296L;

	/**
	 * Label 1
	 * @see #createComponents(String, String, String, String, int)
	 */
	MyLabel label1;

	/**
	 * Label 2
	 * @see #createComponents(String, String, String, String, int)
	 */
	MyLabel label2;

	/**
	 * Trennlinie
	 */
	MySeparator separator=new MySeparator(0);

	/**
	 * Ok-Button
	 * @see #createComponents(String, String, String, String, int)
	 * @see ButtonOk
	 */
	ButtonOk ok;

	/**
	 * Konstruktor<br>
	 * Erstellt den Dialog
	 * @param text1	Text 1
	 * @param text2 Text 2
	 * @see #MessagePopup(int, String, String)
	 */
	public MessagePopup(final String text1, final String text2) {
		// Type 0 and no positioning component are used by default.
		this(0,text1,text2);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt den Dialog
	 * @param owner	Übergeordnetes Fenster oder <code>null</code>
	 * @param text1	Text 1
	 * @param text2 Text 2
	 * @see #MessagePopup(int, Component, String, String)
	 */
	public MessagePopup(final Component owner, final String text1, final String text2) {
		this(0,owner,text1,text2);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt den Dialog
	 * @param type Typ des Dialogs
	 * @param text1	Text 1
	 * @param text2 Text 2
	 * @see #MessagePopup(int, Component, String, String)
	 */
	public MessagePopup(final int type, final String text1, final String text2) {
		this(type,null,text1,text2);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt den Dialog
	 * @param type Typ des Dialogs
	 * @param relative Komponente, auf die sich die Positionierung des Dialogs bezieht
	 * @param text1	Text 1
	 * @param text2 Text 2
	 * @see #MessagePopup(int, Component, String, String, String, String, int)
	 */
	public MessagePopup(final int type, final Component relative, final String text1, final String text2) {
		// Defaults to an "Ok" label with Alt+O; the tooltip names the same key, so both must be
		// changed together.
		this(type,relative,text1,text2,"Ok","Dialog schließen und fortfahren [Alt + O]",KeyEvent.VK_O);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt den Dialog
	 * @param type Typ des Dialogs
	 * @param relative Komponente, auf die sich die Positionierung des Dialogs bezieht
	 * @param text1	Text 1
	 * @param text2 Text 2
	 * @param button	Beschriftung des Ok-Buttons
	 * @param tooltip	Inhalt des Tooltips
	 * @param shortcut	Tastenkürzel
	 */
	public MessagePopup(final int type, final Component relative, final String text1, final String text2, final String button, final String tooltip, final int shortcut) {
		// The order is required: the components must exist before the layout, and the button must
		// exist before focus is set on it.
		super();
		createComponents(text1,text2,button,tooltip,shortcut);
		createGUI();
		setupThis(type,relative);
		initFocus(this,ok);
		// If the dialog is modal, this call blocks until the button disposes the window, so the
		// constructor returns only after the dialog has closed.
		setVisible(true);
	}

	/**
	 * Erstellt die Elemente des Dialogs
	 * @param text1	Text 1
	 * @param text2 Text 2
	 * @param button	Beschriftung des Ok-Buttons
	 * @param tooltip	Inhalt des Tooltips
	 * @param shortcut	Tastenkürzel
	 * @see #label1
	 * @see #label2
	 * @see #ok
	 * @see ButtonOk
	 * @see LabelFactory
	 */
	private final void createComponents(final String text1, final String text2, final String button, final String tooltip, final int shortcut) {
		// The fields are filled from the first two array entries, so the factory must return at
		// least two labels.
		final MyLabel[] labels=LabelFactory.createLabels(text1,text2);
		label1=labels[0];
		label2=labels[1];
		// The button receives the dialog's own input and action maps so its Alt shortcut works
		// across the whole dialog.
		ok=new ButtonOk(input,action,button,shortcut,tooltip);
	}

	/**
	 * Erstellt das Aussehen des Dialogs
	 */
	private final void createGUI() {
		final LayoutUtils l=new LayoutUtils(mainPanel);
		// The row counter starts at -1 so the first ++y places label1 in row 0 and each later
		// component one row below, giving rows 0 to 3.
		int y=-1;
		l.GBHor(label1    ,0,++y,18,1,0,1,1,S_5_5_2_5);
		l.GBHor(label2    ,0,++y,18,1,0,1,1,S_2_5_2_5);
		l.GBHor(separator ,0,++y,11,1,0,1,1,S_2_5_2_5);
		// The button is laid out without fill, so it keeps its preferred size instead of
		// stretching like the labels and separator above it.
		l.GBNone(ok       ,0,++y,12,1,1,1,1,S_2_5_5_5);
	}
}
