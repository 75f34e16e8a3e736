package dialogs.text.decision;

import dialogs.AbstractDialog;
import dialogs.DialogConstants;

import elements.buttons.MyButton;
import elements.other.MySeparator;
import elements.text.TextDisplay;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import interfaces.Spaces;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import utility.ArrayUtils;
import utility.LayoutUtils;

/**
 * Entscheidungs-Text-Dialog
 */
public final class DecisionText extends AbstractDialog implements DialogConstants, Keys, Spaces {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 7535698069109497996L;

	/**
	 * Anzeige für Text
	 */
	TextDisplay display;

	/**
	 * Trennlinie
	 */
	MySeparator separator=new MySeparator(0);

	/**
	 * Buttons zur Auswahl
	 */
	MyButton[] buttons;

	/**
	 * Zustand
	 */
	int state;

	/**
	 * Konstruktor<br>
	 * Erstellt einen Entscheidungs-Text-Dialog
	 * @param text	Anzuzeigender Text
	 * @param buttons	Beschriftungen der Buttons
	 * @param tooltips	Tooltips der Buttons
	 * @param shortcuts	Tastaturabkürzungen der Buttons
	 * @param abortReturnValue	Rückgabewert des Buttons, der mit dem Programmabbruch korrespondiert
	 * @see #DecisionText(int, String, String[], String[], int[], int)
	 */
	public DecisionText(final String text, final String[] buttons, final String[] tooltips, final int[] shortcuts, final int abortReturnValue) {
		this(0,text,buttons,tooltips,shortcuts,abortReturnValue);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt einen Entscheidungs-Text-Dialog
	 * @param type Typ des Dialogs
	 * @param text	Anzuzeigender Text
	 * @param buttons	Beschriftungen der Buttons
	 * @param tooltips	Tooltips der Buttons
	 * @param shortcuts	Tastaturabkürzungen der Buttons
	 * @param abortReturnValue	Rückgabewert des Buttons, der mit dem Programmabbruch korrespondiert
	 * @see #DecisionText(int, Component, String, String[], String[], int[], int, int)
	 */
	public DecisionText(final int type, final String text, final String[] buttons, final String[] tooltips, final int[] shortcuts, final int abortReturnValue) {
		// The last button gets the initial focus; an empty array makes the last index -1 and
		// throws when focus is set.
		this(type,null,text,buttons,tooltips,shortcuts,buttons.length-1,abortReturnValue);
	}

	/**
	 * Konstruktor<br>
	 * Erstellt einen Entscheidungs-Text-Dialog
	 * @param type Typ des Dialogs
	 * @param relative Komponente, auf die sich die Positionierung des Dialogs bezieht
	 * @param text	Anzuzeigender Text
	 * @param buttons	Beschriftungen der Buttons
	 * @param tooltips	Tooltips der Buttons
	 * @param shortcuts	Tastaturabkürzungen der Buttons
	 * @param standardReturnValue	Index des Buttons, der anfangs den Fokus erhält
	 * @param abortReturnValue	Rückgabewert des Buttons, der mit dem Programmabbruch korrespondiert
	 */
	public DecisionText(final int type, final Component relative, final String text, final String[] buttons, final String[] tooltips, final int[] shortcuts, final int standardReturnValue, final int abortReturnValue) {
		super();
		// Preset to the abort value so that closing the window without pressing a button returns
		// it from open().
		state=abortReturnValue;
		createComponents(text,buttons,tooltips,shortcuts);
		createGUI();
		setupThis(type,relative);
		// standardReturnValue must be a valid index, from 0 to buttons.length-1.
		initFocus(this,this.buttons[standardReturnValue]);
	}

	/**
	 * Erstellt Anzeige und Buttons
	 * @param text	Anzuzeigender Text
	 * @param buttons	Beschriftungen der Buttons
	 * @param tooltips	Tooltips der Buttons
	 * @param shortcuts	Tastaturabkürzungen der Buttons
	 * @see #display
	 * @see TextDisplay
	 * @see #buttons
	 * @see Button
	 * @see #NONE_LEFT_STROKE
	 * @see ActionLeft
	 * @see #NONE_RIGHT_STROKE
	 * @see ActionRight
	 */
	private final void createComponents(final String text, final String[] buttons, final String[] tooltips, final int[] shortcuts) {
		display=new TextDisplay(text);
		final ActionLeft left=new ActionLeft();
		final ActionRight right=new ActionRight();
		final int length=buttons.length;
		this.buttons=new Button[length];
		for (int i=0;i<length;i++) {
			// The tooltips and shortcuts arrays must be at least as long as the labels array, or
			// this loop throws. Each button's index is passed in as its state.
			this.buttons[i]=new Button(input,action,buttons[i],tooltips[i],shortcuts[i],i);
			// All buttons share one left and one right action, which find the pressed button
			// through the event source.
			this.buttons[i].addAction(this.buttons[i],NONE_LEFT_STROKE,"left",left);
			this.buttons[i].addAction(this.buttons[i],NONE_RIGHT_STROKE,"right",right);
		}
	}

	/**
	 * Erzeugt Aussehen und Anordnung der Komponenten des Dialogs
	 * @see #createComponents(String, String[], String[], int[])
	 */
	private final void createGUI() {
		final LayoutUtils l=new LayoutUtils(mainPanel);
		// This layout assumes at least two buttons; with one button, indices 0 and last are the
		// same and that button is placed twice.
		final int size=buttons.length,last=size-1;
		// The display and separator span all button columns; for example, three buttons give a
		// span of 3.
		l.GBBoth(display   ,0,0,11,1,1,size,1,S_0_0_2_0);
		l.GBHor(separator  ,0,1,11,1,0,size,1,S_2_5_2_5);
		// The first and last buttons get wider outer insets (5 at the dialog edge) than the inner
		// gaps of 2.
		l.GBNone(buttons[0],0,2,12,1,0,1,1,S_2_5_5_2);
		for (int i=1;i<last;i++) l.GBNone(buttons[i],i,2,12,0,0,1,1,S_2_2_5_2);
		l.GBNone(buttons[last],last,2,12,0,0,1,1,S_2_2_5_5);
	}

	/**
	 * Zeigt diese Dialogbox an
	 * @return Index des gewählten Buttons oder der Rückgabewert für Programmabbruch
	 * @see #DecisionText(String, String[], String[], int[], int)
	 * @see #setVisible(boolean)
	 */
	public int open() {
		// This blocks only if the dialog is modal; otherwise it returns the abort value straight
		// away.
		setVisible(true);
		return state;
	}

	/**
	 * Aktion für Linkspfeil-Taste
	 * @see #NONE_LEFT_STROKE
	 */
	private final class ActionLeft extends DefaultAction {
		@Override
		public final void actionPerformed(final ActionEvent event) {
			// Arrow keys do not wrap: at the first button this beeps instead. Focus is requested
			// through buttons[0], but the target is the neighbouring button.
			final int index=ArrayUtils.firstMatchingEntry(buttons,event.getSource());
			if (index==0) Toolkit.getDefaultToolkit().beep();
				else buttons[0].focus(buttons[index-1]);
		}
	}

	/**
	 * Aktion für Rechtspfeil-Taste
	 * @see #NONE_RIGHT_STROKE
	 */
	private final class ActionRight extends DefaultAction {
		@Override
		public final void actionPerformed(final ActionEvent event) {
			final int index=ArrayUtils.firstMatchingEntry(buttons,event.getSource());
			// At the last button the right arrow beeps; unlike Tab, it does not wrap around.
			if (index==buttons.length-1) Toolkit.getDefaultToolkit().beep();
				else buttons[0].focus(buttons[index+1]);
		}
	}
}
