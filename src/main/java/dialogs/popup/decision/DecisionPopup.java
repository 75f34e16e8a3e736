package dialogs.popup.decision;

import dialogs.AbstractDialog;
import dialogs.DialogConstants;
import dialogs.popup.LabelFactory;

import elements.other.MyLabel;
import elements.other.MySeparator;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import interfaces.Spaces;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.SwingConstants;

import utility.ArrayUtils;
import utility.LayoutUtils;

/**
 * <b>DecisionPopup</b> creates a {@link AbstractDialog} which can be used when the user
 * has to decide between different options.
 * <p>
 * Pressing the Escape-key closes the dialog and returns the abort option.
 * <p>
 * You can navigate between buttons with the left-right-arrow-keys or with the tab-keys. Additionally,
 * the mnemonic keys can be used.
 * <p>
 * The {@code AbstractDialog} can have different types which are specified as integer constants (i.e.
 * {@link DialogConstants#DIALOG_ERROR}).
 */
public final class DecisionPopup extends AbstractDialog
	implements DialogConstants, Keys, Spaces {

	private static final long serialVersionUID = -3529150156508596066L;

	/**
	 * The first label shown above the separator.
	 */
	MyLabel label1;

	/**
	 * The second label shown above the separator.
	 */
	MyLabel label2;

	/**
	 * The separator between the labels and the buttons.
	 */
	MySeparator separator = new MySeparator(SwingConstants.HORIZONTAL);

	/**
	 * The buttons of the dialog.
	 */
	Button[] buttons;

	/**
	 * The integer value that will cause the return value of
	 * {@link DecisionPopup#open}.
	 */
	int state;

	/**
	 * Creates a new {@code AbstractDialog} of type {@link DialogConstants#DIALOG_ERROR}
	 * which has two labels and some buttons that the user can decide between.
	 * <p>
	 * The last button is the default button.
	 * <p>
	 * The {@code AbstractDialog} will be centered on the screen.
	 *
	 * @param text1 this text will be shown in the first label
	 * @param text2 this text will be shown in the second label
	 * @param buttons an array with the names of the buttons during they order
	 *        (from left to right)
	 * @param tooltips an array with tooltips for the buttons
	 * @param shortcuts an array of integers specifying keyStrokes with the
	 *        index of the buttons
	 * @param abortOption the integer return value that is assigned to the abort
	 *        button
	 */
	public DecisionPopup(String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts, int abortOption) {
		this(DIALOG_ERROR, text1, text2, buttons, tooltips, shortcuts, abortOption);
	}

	/**
	 * Creates a new {@code AbstractDialog} of a certain type which has two labels and
	 * some buttons that the user can decide between.
	 * <p>
	 * The last button is the default button.
	 * <p>
	 * The {@code AbstractDialog} will be centered on the screen.
	 * @param type the number of the state of the {@link AbstractDialog} (i.e.
	 *        {@link DialogConstants#DIALOG_ERROR})
	 * @param text1 this text will be shown in the first label
	 * @param text2 this text will be shown in the second label
	 * @param buttons an array with the names of the buttons during they order
	 *        (from left to right)
	 * @param tooltips an array with tooltips for the buttons
	 * @param shortcuts an array of integers specifying keyStrokes with the
	 *        index of the buttons
	 * @param abortOption the integer return value that is assigned to the abort
	 *        button
	 */
	public DecisionPopup(int type, String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts, int abortOption) {
		// Without a given default the last button is the default.
		this(type, null, text1, text2, buttons, tooltips, shortcuts, buttons.length - 1, abortOption);
	}

	/**
	 * Creates a new {@code AbstractDialog} of type {@link DialogConstants#DIALOG_ERROR}
	 * which has two labels and some buttons that the user can decide between.
	 * <p>
	 * The {@code AbstractDialog} will be centered relative to the owner
	 * component.
	 *
	 * @param relative the owner component of the dialog
	 * @param text1 this text will be shown in the first label
	 * @param text2 this text will be shown in the second label
	 * @param buttons an array with the names of the buttons during they order
	 *        (from left to right)
	 * @param tooltips an array with tooltips for the buttons
	 * @param shortcuts an array of integers specifying keyStrokes with the
	 *        index of the buttons
	 * @param defaultOption the default button having state {@code 0, 1, 2,...}
	 * @param abortOption the integer return value that is assigned to the abort
	 *        button
	 */
	public DecisionPopup(Component relative, String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts, int defaultOption, int abortOption) {
		this(DIALOG_ERROR, relative, text1, text2, buttons, tooltips, shortcuts, defaultOption, abortOption);
	}

	/**
	 * Creates a new {@code AbstractDialog} whith a certain type which has two labels and
	 * some buttons that the user can decide between.
	 * <p>
	 * The {@code AbstractDialog} will be centered relative to the owner
	 * component.
	 * @param type the number of the state of the {@link AbstractDialog}
	 * @param relative the owner component of the dialog
	 * @param text1 this text will be shown in the first label
	 * @param text2 this text will be shown in the second label
	 * @param buttons an array with the names of the buttons during they order
	 *        (from left to right)
	 * @param tooltips an array with tooltips for the buttons
	 * @param shortcuts an array of integers specifying keyStrokes with the
	 *        index of the buttons
	 * @param defaultOption the default button having state {@code 0, 1, 2,...}
	 * @param abortOption the integer return value that is assigned to the abort
	 *        button
	 */
	public DecisionPopup(int type, Component relative, String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts, int defaultOption, int abortOption) {
		// The abort option is the result unless a button sets another; Escape and the window close
		// leave it unchanged.
		state = abortOption;

		createComponents(text1, text2, buttons, tooltips, shortcuts);
		createGUI();
		setupThis(type, relative);

		// defaultOption must be a valid button index, otherwise this throws.
		initFocus(this, this.buttons[defaultOption]);
	}

	/**
	 * Creates all the components that will be used.
	 *
	 * @param text1 this text will be shown in the first label
	 * @param text2 this text will be shown in the second label
	 * @param buttons an array with the names of the buttons during they order
	 *        (from left to right)
	 * @param tooltips an array with tooltips for the buttons
	 * @param shortcuts an array of integers specifying keyStrokes with the
	 *        index of the buttons
	 */
	private final void createComponents(String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts) {
		// creates two labels with the same width
		MyLabel[] labels = LabelFactory.createLabels(text1, text2);
		label1 = labels[0];
		label2 = labels[1];

		/*
		 * creates an individual action on each button that focuses the button on the
		 * left
		 */
		ActionLeft leftAction = new ActionLeft();

		// Like the left action, here is an individual action on each button added.
		// This action focuses the button on the right.
		ActionRight rightAction = new ActionRight();

		// tooltips and shortcuts need at least as many entries as buttons, indexed the same way.
		int n = buttons.length;
		this.buttons = new Button[n];
		for(int i = 0; i < n; i++) {
			this.buttons[i] = new Button(input, action, buttons[i], shortcuts[i], tooltips[i], i);

			this.buttons[i].addAction(this.buttons[i], NONE_LEFT_STROKE, "left", leftAction);
			this.buttons[i].addAction(this.buttons[i], NONE_RIGHT_STROKE, "right", rightAction);
		}
	}

	/**
	 * Adds all the created components to the panel and creates the GUI
	 * of the dialog.
	 */
	private final void createGUI() {
		LayoutUtils l = new LayoutUtils(mainPanel);
		int length = buttons.length;
		int lastIndex = length - 1;

		// The labels and separator span all button columns so they stretch over the whole row of
		// buttons.
		l.GBHor(label1, 0, 0, 18, 1.0, 0.0, length, 1, S_5_5_2_5);
		l.GBHor(label2, 0, 1, 18, 1.0, 0.0, length, 1, S_2_5_2_5);
		l.GBHor(separator, 0, 2, 11, 1.0, 0.0, length, 1, S_2_5_2_5);

		// Only the first button has horizontal weight, pushing the row of buttons to the right;
		// its inset gives the left edge margin.
		l.GBNone(buttons[0], 0, 3, 12, 1.0, 1.0, 1, 1, S_2_5_5_2);

		// The middle buttons have equal inner insets; with two buttons this loop does nothing, and
		// with a single button the first and last are the same.
		for(int i=1; i<lastIndex; i++)
			l.GBNone(buttons[i], i, 3, 12, 0.0, 1.0, 1, 1, S_2_2_5_2);
		l.GBNone(buttons[lastIndex], lastIndex, 3, 12, 0.0, 1.0, 1, 1, S_2_2_5_5);
	}

	/**
	 * Sets the dialog visible. When the dialog will be closed, it returns an
	 * integer value. This integer corresponds to the number of the state of the
	 * pressed button. If the dialog was closed without pressing a button, the
	 * returned integer will be the abort option.
	 * 
	 * @return the integer that corresponds to the number of the pressed button
	 *         or the abort option
	 */
	public int open() {
		// open() only returns after the dialog closes, relying on the dialog being modal through
		// setDominant.
		setVisible(true);
		return state;
	}

	/**
	 * <b>ActionLeft</b> is an action that makes the next button on the left look focused. If
	 * it doesn't have any button on its left that looks on it, it plays a
	 * beep sound.
	 */
	private final class ActionLeft extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent ae) {
			// The source is the button the key was pressed on; the index gives its neighbour.
			int index = ArrayUtils.firstMatchingEntry(buttons, ae.getSource());
			if(index == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			// Moving stops at the edges with a beep instead of wrapping, unlike tab navigation.
			buttons[0].focus(buttons[index - 1]);
		}
	}

	/**
	 * <b>ActionRight</b> is an action that makes the next button on the right look focused.
	 * If it doesn't have any button on its right that looks on it, it plays a
	 * beep sound.
	 */
	private final class ActionRight extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent ae) {
			int index = ArrayUtils.firstMatchingEntry(buttons, ae.getSource());
			if(index == buttons.length - 1) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			buttons[0].focus(buttons[index + 1]);
		}
	}
}
