package dialog.popup;

import dialogs.DialogConstants;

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
import javax.swing.WindowConstants;

public abstract class AbstractDialog extends MyDialog implements Borders, Colors, Constants, DialogConstants, Keys {
	private static final long serialVersionUID = 8988979209270551472L;

	/**
	 * Content goes into mainPanel, which is wrapped in mainScroll by the constructor.
	 */
	protected MyPanel mainPanel = new MyPanel();
	protected MyScrollPane mainScroll;
	/** The input map stores all interactions with the dialog components directly connected to this dialog. */
	protected final MainInputMap input = new MainInputMap();
	/** Dialog reactions to interactions with the dialog. */
	protected final MainActionMap action = new MainActionMap();

	protected AbstractDialog() {
		// Create basic structure.
		mainScroll = new MyScrollPane( mainPanel );
		mainScroll.setBorder( B_TOP_BLACK_2 );

		// Escape is bound to disposing the dialog in every subclass.
		setupMaps();
	}

	/**
	 * Sets up the predefined input and action map.
	 */
	private final void setupMaps() {
		input.put( NONE_ESCAPE_STROKE, "esc" );
		action.put( "esc", new ActionClose() );
	}

	/**
	 * Prepares this dialog for visibility.
	 *
	 * @param type the type in relation to its severity (0 error, 1 warning or 2 information)
	 * @param relative component used to determine the screen that will present the dialog
	 *                 and also the dialog's owner window.
	 */
	protected final void setupThis( int type, Component relative ) {
		// Set dialog owner.
		setOwner( relative == null ? null : relative instanceof Window window ? window : SwingUtilities.getWindowAncestor( relative ) );
		add( mainScroll );
		pack();
		// Bounds are checked after pack so the computed size is known.
		ensureScreenBounds();
		// Set type-specific properties.
		ImageIcon icon;
		switch ( type ) {
			case 0 -> {
				setTitle( "Error" );
				icon = IconLoader.loadErrorIcon();
			}
			case 1 -> {
				setTitle( "Warning" );
				icon = IconLoader.loadWarnIcon();
			}
			case 2 -> {
				setTitle( "Information" );
				icon = IconLoader.loadInfoIcon();
			}
			// Any type other than 0, 1 or 2 is rejected.
			default -> throw new UncheckedException();
		}
		setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
		setDominant( true );
		// Display desired icon and set location relative to invoker.
		setIconImage( icon.getImage() );
		// A null relative centers the dialog on the screen.
		setLocationRelativeTo( relative );
	}

	@Override
	public void setVisible( boolean visible ) {
		if ( visible ) {
			// Every popup beeps when shown.
			Toolkit.getDefaultToolkit().beep();
		}
		super.setVisible( visible );
	}

	private final class ActionClose extends DefaultAction {

		@Override
		public final void actionPerformed( ActionEvent event ) {
			dispose();
		}
	}
}
