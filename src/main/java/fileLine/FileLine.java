/*
 * Shows one row made of a clickable folder-path label, an editable file-name field and a label for
 * the file ending. The inner Layout reads the cached pixel widths of the folder label and the name
 * field, plus endingLength from setNameEnding. When space runs short it shrinks the folder first
 * and the name second. The setupMaps overloads clear the name field's own input maps, link its
 * maps to caller-supplied parent maps, and bind key strokes in those parents to a FocusAction that
 * focuses the field. The create factories run from field initializers, so a subclass override runs
 * before that subclass's own fields are set.
 */
package fileLine;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import interfaces.Dimensions;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import listener.defaults.DefaultLayoutManager;

import other.EventFactory;

import utility.TextUtils;

/**
 * Zeile aus Ordnerpfad, editierbarem Dateinamen und Dateiendung.
 */
@SuppressWarnings("serial")
public class FileLine extends MyPanel {
	NameFolder nameFolder = createNameFolder();
	NameField nameField = createNameField();
	MyLabel nameEnding = createNameEnding();
	/**
	 * Pixel width of the ending text. Layout subtracts it from the usable width and adds it to the
	 * preferred width. It stays 0 until setNameEnding is called.
	 */
	protected int endingLength = 0;

	public FileLine() {
		setLayout(new Layout());

		add(nameFolder);
		add(nameField);
		add(nameEnding);
	}

	protected NameFolder createNameFolder() {
		return new NameFolder();
	}

	protected NameField createNameField() {
		return new NameField();
	}

	protected MyLabel createNameEnding() {
		return new MyLabel();
	}

	/**
	 * NameField forwards its tab handling to these two methods, so subclasses choose the
	 * neighbouring components; both return null here.
	 */
	protected IFocusableComponent tabForward() {
		return null;
	}

	protected IFocusableComponent tabPrevious() {
		return null;
	}

	/**
	 * Setzt den angegebenen String als <b>Ordnerpfad</b>
	 */
	public void setNameFolder(String folder) {
		nameFolder.setText(folder);
	}

	/**
	 * Setzt den angegebenen String als <b>Dateiendung</b> und passt das Layout an
	 */
	public void setNameEnding(String ending) {
		nameEnding.setText(ending);
		// The width is measured once, with the label's font at this moment; the layout keeps using
		// this value until the next call.
		endingLength = TextUtils.stringWidth(ending, nameEnding.getFont());

		// revalidate makes layoutContainer run again with the new endingLength.
		revalidate();
		repaint();
	}

	/**
	 * Layoutmanager für die Dateizeile
	 */
	private final class Layout implements DefaultLayoutManager, Dimensions {
		@Override
		public final void layoutContainer(Container parent) {
			// Example: parent width 300 and ending width 30 give totalWidth 270. Folder 150 and
			// name 80 fit (230), so the ending sits at x 230. With folder 220 the sum is 300, but
			// 80 ≤ 260, so the folder shrinks to 190 and the ending sits flush at 270. With name
			// 265 (more than 260) the folder drops to 10 and the name gets 260.
			int totalWidth = parent.getWidth() - endingLength;
			// The floors of 10 and 25 keep both parts visible even when their cached text width is
			// still 0.
			int folderWidth = Math.max(nameFolder.getTextWidth(), 10);
			int nameWidth = Math.max(nameField.getTextWidth(), 25);

			// Reicht der Platz nicht, wird zuerst der Ordnerpfad gekürzt, danach der Dateiname
			if (totalWidth >= (folderWidth + nameWidth)) {
				nameFolder.setBounds(0, 0, folderWidth, 25);
				// y 4 with height 16 places the text field inside the 25-pixel-high row.
				nameField.setBounds(folderWidth, 4, nameWidth, 16);
				nameEnding.setBounds(folderWidth + nameWidth, 0, endingLength, 25);
			} else if (nameWidth <= totalWidth - 10) {
				nameFolder.setBounds(0, 0, totalWidth - nameWidth, 25);
				nameField.setBounds(totalWidth - nameWidth, 4, nameWidth, 16);
				nameEnding.setBounds(totalWidth, 0, endingLength, 25);
			} else {
				nameFolder.setBounds(0, 0, 10, 25);
				nameField.setBounds(10, 4,
						totalWidth - 10, 16);
				nameEnding.setBounds(totalWidth, 0, endingLength, 25);
			}
		}

		@Override
		public final Dimension preferredLayoutSize(Container parent) {
			// 35 is the sum of the two width floors, 10 for the folder and 25 for the name.
			return new Dimension(35 + endingLength, 25);
		}
	}

	/**
	 * compPressed is ignored. Only the name field's three input maps are emptied, not its action
	 * map and not any parent maps.
	 */
	public void clearMaps(JComponent compPressed) {
		nameField.getInputMap(JComponent.WHEN_FOCUSED).clear();
		nameField.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
		nameField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
	}

	/**
	 * InputMap und ActionMap des Parents sowie die eigene müssen mit der InputMap und der ActionMap verbunden werden,
	 * die die diese Komponente anpassen kann. In diesem Fall die Parent-InputMap und Parent-ActionMap von diesem Objekt
	 */
	public void setupMaps(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent) {
		clearMaps(nameField);

		// setParent replaces the field's previous parent maps, so a key stroke that misses the
		// field's own map is looked up in the caller's maps.
		nameField.getInputMap().setParent(inputMapParent);
		nameField.getActionMap().setParent(actionMapParent);
	}

	/**
	 * Every binding overload uses the name field itself as the action key. Repeated calls
	 * therefore share one action-map entry, and each new FocusAction replaces the previous one.
	 * The modifier variants differ only in the mask: 0, Ctrl, Shift or Alt. In the varargs forms
	 * an empty array still links the maps and stores the action.
	 */
	public void setupMaps(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent, int keyCode) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		Keys.addAction(inputMapParent, actionMapParent, KeyStroke.getKeyStroke(keyCode, 0), nameField,
				new FocusAction(nameField));
	}

	public void setupMaps(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent,
			int... keyCodes) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		for (int i = 0, length = keyCodes.length; i < length; i++)
			inputMapParent.put(KeyStroke.getKeyStroke(keyCodes[i], 0), nameField);
		actionMapParent.put(nameField, new FocusAction(nameField));
	}

	public void setupMapsCtrl(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent, int keyCode) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		Keys.addAction(inputMapParent, actionMapParent, KeyStroke.getKeyStroke(keyCode, InputEvent.CTRL_DOWN_MASK),
				nameField, new FocusAction(nameField));
	}

	public void setupMapsCtrl(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent,
			int... keyCodes) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		for (int i = 0, length = keyCodes.length; i < length; i++)
			inputMapParent.put(KeyStroke.getKeyStroke(keyCodes[i], InputEvent.CTRL_DOWN_MASK), nameField);
		actionMapParent.put(nameField, new FocusAction(nameField));
	}

	public void setupMapsShift(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent,
			int keyCode) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		Keys.addAction(inputMapParent, actionMapParent, KeyStroke.getKeyStroke(keyCode, InputEvent.SHIFT_DOWN_MASK),
				nameField, new FocusAction(nameField));
	}

	public void setupMapsShift(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent,
			int... keyCodes) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		for (int i = 0, length = keyCodes.length; i < length; i++)
			inputMapParent.put(KeyStroke.getKeyStroke(keyCodes[i], InputEvent.SHIFT_DOWN_MASK), nameField);
		actionMapParent.put(nameField, new FocusAction(nameField));
	}

	public void setupMapsAlt(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent, int keyCode) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		Keys.addAction(inputMapParent, actionMapParent, KeyStroke.getKeyStroke(keyCode, InputEvent.ALT_DOWN_MASK),
				nameField, new FocusAction(nameField));
	}

	public void setupMapsAlt(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent,
			int... keyCodes) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		for (int i = 0, length = keyCodes.length; i < length; i++)
			inputMapParent.put(KeyStroke.getKeyStroke(keyCodes[i], InputEvent.ALT_DOWN_MASK), nameField);
		actionMapParent.put(nameField, new FocusAction(nameField));
	}

	public void setupMaps(JComponent compPressed, InputMap intputMapParent, ActionMap actionMapParent,
			KeyStroke keyStroke) {
		setupMaps(nameField, intputMapParent, actionMapParent);

		Keys.addAction(intputMapParent, actionMapParent, keyStroke, nameField, new FocusAction(nameField));
	}

	public void setupMaps(JComponent compPressed, InputMap inputMapParent, ActionMap actionMapParent,
			KeyStroke... keyStrokes) {
		setupMaps(nameField, inputMapParent, actionMapParent);

		for (int i = 0, length = keyStrokes.length; i < length; i++)
			inputMapParent.put(keyStrokes[i], nameField);
		actionMapParent.put(nameField, new FocusAction(nameField));
	}

	/**
	 * The binding goes into the field's own focused map. A later setupMaps call clears it there,
	 * so this method has to be called after setupMaps.
	 */
	public void addAction(JComponent compPressed, KeyStroke ks, Object key, Action action) {
		nameField.getInputMap().put(ks, key);
		nameField.getActionMap().put(key, action);
	}

	// /////////////////////////////////////////////// Aktionen //////////////////////////////////////////////////////

	public boolean toParent(JComponent compPressed, KeyStroke keyStroke) {
		// The search starts one level above the field's own maps, so bindings added with addAction
		// are skipped. The input chain and action chain are walked in step, and the search stops
		// at the first key found or when either chain ends.
		InputMap inputMap = nameField.getInputMap().getParent();
		ActionMap actionMap = nameField.getActionMap().getParent();

		Object key;
		while (inputMap != null && actionMap != null) {
			key = inputMap.get(keyStroke);
			if (key != null) {
				// The action receives the name field as source and the key stroke's modifiers; the
				// method returns true once one action has run.
				actionMap.get(key).actionPerformed(
						EventFactory.createActionEvent(nameField, keyStroke.getModifiers()));
				return true;
			}
			inputMap = inputMap.getParent();
			actionMap = actionMap.getParent();
		}

		return false;
	}

	/**
	 * Components that do not implement IFocusableComponent are ignored; otherwise the component is
	 * asked to focus itself.
	 */
	public class FocusAction extends DefaultAction {
		protected JComponent component;

		/** Übergebene Komponente wird fokussiert, sobald diese aktion ausgeführt wird */
		public FocusAction(JComponent component) {
			this.component = component;
		}

		@Override
		public void actionPerformed(ActionEvent arg0) {
			if (component instanceof IFocusableComponent) {
				((IFocusableComponent)component).focus((IFocusableComponent)component);
			}
		}
	}

}
