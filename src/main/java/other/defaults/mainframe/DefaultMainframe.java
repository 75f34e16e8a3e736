/*
 * Abstract main window that installs a FlatLaf root pane UI whose title pane puts caller-supplied
 * components ahead of the standard window buttons, and wraps mainPanel in a bordered scroll pane.
 * Subclasses call setupThis to set focus, bounds, icon, title and the close listener, and
 * implement endProgram. A close request while DefaultData reports saving does not end the program:
 * it sets the end flag and disables the windows behind an indeterminate progress panel.
 */
package other.defaults.mainframe;

import com.formdev.flatlaf.ui.FlatRootPaneUI;
import com.formdev.flatlaf.ui.FlatTitlePane;

import disabler.Disabler;
import disabler.PanelProgress;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.windows.MyFrame;

import inputHandling.MainActionMap;
import inputHandling.MainInputMap;

import interfaces.Borders;

import java.awt.Component;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

import listener.defaults.DefaultWindowListener;

import other.WindowProperties;
import other.defaults.DefaultData;

import utility.ArrayUtils;

public abstract class DefaultMainframe extends MyFrame
implements Borders, DefaultWindowListener {

	private static final long serialVersionUID = 6258400419912275056L;
	/**
	 * Static, so one input map and one action map are created when the class loads and shared by
	 * every frame.
	 */
	public static final MainInputMap input = new MainInputMap();
	public static final MainActionMap action = new MainActionMap();
	/**
	 * Stays null until addTitlePaneComponents is first called; only CustomTitlePane.createButtons
	 * reads it, so additions take effect only when the title pane next builds its buttons.
	 */
	protected Component[] titlePaneComponents= null;
	protected MyPanel mainPanel = new MyPanel();
	protected MyScrollPane mainScroll;
        
	public DefaultMainframe(int scrollVer, int scrollHor) {
		//change root pane ui
		getRootPane().setUI(new RootPaneUI());
		// mainPanel is already built by its field initializer before the constructor body runs, so
		// it is never null here; scrollVer and scrollHor go to the scroll pane unchanged.
		mainScroll = new MyScrollPane(mainPanel, scrollVer, scrollHor);
		mainScroll.setBorder(B_TOP_BLACK_2);
		add(mainScroll);
	}

	/**
	 * icon must be non-null because getImage is called on it; setWindowDimensions true uses the
	 * stored window rectangle, false the default one.
	 */
	protected void setupThis(IFocusableComponent defaultFocus,
			boolean setWindowDimensions, ImageIcon icon, String title) {
		//initializing focus
		initFocus(this, defaultFocus);
		
		// setting properties
		setBounds(setWindowDimensions? WindowProperties.instance().getWindowRectangle() : 
			WindowProperties.instance().getDefaultWindowRectangle());
		// With nothing done on close, the close button only reaches windowClosing, which decides
		// whether and when to end the program.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setIconImage(icon.getImage());
		setTitle(title);
		addWindowListener(this);
	}
	
	@Override
	public void windowClosing(WindowEvent event) {
		// Any non-null result from Disabler.isPresent ends the handler without saving, flagging or
		// ending anything.
		if(Disabler.isPresent(this) != null) return;
		
		// Ending during a save is avoided: the end flag is set and the windows are disabled behind
		// a progress panel instead of calling endProgram.
		if(DefaultData.isSaving()){
			DefaultData.setShouldEndProgram(true);
			PanelProgress panel = new PanelProgress();
			panel.setIndeterminate(true);
			panel.updateProgress("Warte auf Datensicherung...");
			Disabler.disableWindows(panel, this);
		} else {
			endProgram();
		}
	}
	
	/**
	 * Called from windowClosing only when no save is running.
	 */
	protected abstract void endProgram();
	
	/**
	 * The first call keeps the varargs array itself, later calls combine through
	 * ArrayUtils.appendArray; a first call with no arguments stores an empty array, which
	 * createButtons treats like null.
	 */
	public void addTitlePaneComponents(Component ... components){
		if(titlePaneComponents == null){
			titlePaneComponents = components;
		} else {
			titlePaneComponents = ArrayUtils.appendArray(titlePaneComponents, components);
		}
	}
	
	//inner classes
	private final class RootPaneUI extends FlatRootPaneUI {
		@Override
		protected FlatTitlePane createTitlePane() {
			return new CustomTitlePane(this.rootPane);
		}
	}
	private final class CustomTitlePane extends FlatTitlePane {
		
		private static final long serialVersionUID = -6282184594973907894L;
		public CustomTitlePane(JRootPane rootPane) {
			super(rootPane);
		}
		/**
		 * Lets super build the default buttons, then rebuilds buttonPanel so custom components
		 * come first: custom [x, y] with defaults [min, max, close] becomes [x, y, min, max,
		 * close].
		 */
		@Override
		protected void createButtons() {
			super.createButtons();
			//adjust title pane components
			if(titlePaneComponents == null || titlePaneComponents.length == 0) return;
			//get default components
			Component[] c = buttonPanel.getComponents();
			//clear button panel
			buttonPanel.removeAll();
			//add new components
			for(int i = 0; i < titlePaneComponents.length; i++){
				buttonPanel.add(titlePaneComponents[i]);
			}
			//readd old components
			for (int i = 0; i < c.length; i++) {
				buttonPanel.add(c[i]);
			}
		}
	}
}
