package dialogs;

import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.windows.MyDialog;

import exceptions.UncheckedException;

import icons.IconLoader;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.MainActionMap;
import inputHandling.MainInputMap;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Constants;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * <b>AbstractDialog</b> creates an abstract dialog with the dialog constants
 * style (DIALOG_ERROR, DIALOG_WARN or DIALOG_INFO).
 */
public abstract class AbstractDialog extends MyDialog
	implements Borders, Colors, Constants, DialogConstants, Keys {

	private static final long serialVersionUID = -1587781722738920507L;

	/**
	 * The main panel that contains all other components.
	 */
	protected MyPanel mainPanel = new MyPanel();

	/**
	 * The main scroll pane that contains the main panel.
	 */
	protected MyScrollPane mainScroll;

	/**
	 * The main input map that stores the key strokes and maps them to internal
	 * action keys.
	 */
	protected final MainInputMap input = new MainInputMap();

	/**
	 * The main action map that stores the internal action keys and maps them to
	 * the corresponding actions.
	 */
	protected final MainActionMap action = new MainActionMap();

	/**
	 * Constructor for {@code AbstractDialog}.
	 */
	protected AbstractDialog() {
		// The scroll pane wraps the panel here so subclasses can fill mainPanel before setupThis
		// adds and packs the scroll pane.
		mainScroll = new MyScrollPane(mainPanel);
		mainScroll.setBorder(B_TOP_BLACK_2);

		setupMaps();
	}

	/**
	 * Initializes the input map and the action map and adds needed actions
	 * additionally to the main maps.
	 */
	private final void setupMaps() {
		// Escape is bound without modifiers; the key "esc" must match the one put into the action
		// map below.
		input.put(NONE_ESCAPE_STROKE, "esc");

		action.put("esc", new ActionClose());
	}

	/**
	 * Completes the GUI of the dialog and sets its title and sets the
	 * looks of the dialog depending on the state.
	 *
	 * @param state the state that determines the looks of the dialog
	 * @param relative the {@code Component} that the dialog relates to
	 */
	protected final void setupThis(int state, Component relative) {
		// A non-window component is resolved to its enclosing window so the dialog gets a real
		// owner; a null relative leaves it without an owner.
		setOwner(relative == null ? null :
			relative instanceof Window ?
			(Window) relative : SwingUtilities.getWindowAncestor(relative));
		add(mainScroll);
		// Packing happens before the title and icon are set, so the size is taken from the content
		// only.
		pack();
		ensureScreenBounds();

		ImageIcon icon;
		switch(state) {
		case DIALOG_ERROR:
			setTitle("Fehler");
			icon = IconLoader.loadErrorIcon();
			break;

		case DIALOG_WARN:
			setTitle("Warnung");
			icon = IconLoader.loadWarnIcon();
			break;

		case DIALOG_INFO:
			setTitle("Information");
			icon = IconLoader.loadInfoIcon();
			break;

		// Any state other than the three dialog constants fails, before any close operation, focus
		// mode or icon is applied.
		default:
			throw new UncheckedException();
		}

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setDominant(true);
		setIconImage(icon.getImage());
		// With a null relative the dialog is centered on the screen.
		setLocationRelativeTo(relative);
	}

	/**
	 * Plays a beep sound when making the dialog visible.
	 *
	 * @param visible {@code true} if this dialog should be shown
	 */
	@Override
	public void setVisible(boolean visible) {
		// The beep happens only when showing, never when hiding, and before the dialog appears.
		if(visible) Toolkit.getDefaultToolkit().beep();
		super.setVisible(visible);
	}

	/**
	 * <b>ActionClose</b> is the action that is performed when the escape key
	 * is pressed. It closes the dialog.
	 */
	private final class ActionClose extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent ae) {
			// Escape disposes the dialog directly, so any result field a subclass holds keeps
			// whatever it was set to before.
			dispose();
		}
	}
}
