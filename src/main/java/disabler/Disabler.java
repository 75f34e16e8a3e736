package disabler;

import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.windows.MyDialog;
import elements.windows.MyFrame;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Spaces;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;

import javax.swing.JLayeredPane;

import listener.defaults.DefaultLayoutManager;

import utility.LayoutUtils;

/**
 ********************************************************************************************************
 An instance of this class disables all components of a {@code MyFrame} or {@code MyDialog}
 and displays a {@code DisablerPanel} over them. Call {@code enableWindows} with the
 same window to enable all components again.
 <p>
 @see elements.windows.MyFrame
 @see elements.windows.MyDialog
 @see DisablerPanel

 ********************************************************************************************************
 */
public final class Disabler extends MyScrollPane implements Borders,Colors,Spaces{
    
    private static final long serialVersionUID = 5474443140487628590L;
    
    MyPanel mainPanel;
    
    //private constructors
    /** 
     * Creates and registers a {@code Disabler} on a {@code MyFrame} that displays a {@code DisablerPanel}. 
     * @see #disableWindows(DisablerPanel, MyFrame) 
     */
    private Disabler(DisablerPanel content, MyFrame frameToDisable) {
        // The order matters: the panel must exist before createGUI adds the content to it, and
        // setupThis must come last because it shows this pane over the frame and asks for a
        // layout.
        this.createComponents(); this.createGUI(content); this.setupThis(frameToDisable);
    }
    
    /** 
     * Creates and registers a {@code Disabler} on a {@code MyDialog} that displays a {@code DisablerPanel}.
     * @see #disableWindows(DisablerPanel, MyDialog) 
     */
    private Disabler(DisablerPanel content, MyDialog dialogToDisable) {
        this.createComponents(); this.createGUI(content); this.setupThis(dialogToDisable);
    }
    
    
    //private gui methods
    /** Creates and initializes the components to put in this class. */
    private final void createComponents() {
        // The panel is transparent so only the viewport background, C_WINDOW_DISABLED, shows
        // around the content.
        this.mainPanel = new MyPanel(); this.mainPanel.setOpaque(false);
    }
    
    private final void createGUI(DisablerPanel content) {
        // The content sits in a single cell at grid position 0,0 with weight 1.0 in both
        // directions and no insets.
        LayoutUtils l = new LayoutUtils(mainPanel); l.GBNone(content, 0, 0,10,1.0, 1.0, 1, 1, S_0_0_0_0);
    }
    
    private final void setupThis(MyFrame frameToDisable) {
        this.setViewportView(mainPanel);
        this.getViewport().setBackground(C_WINDOW_DISABLED);
        this.setBorder(B_EMPTY);
        JLayeredPane jlp = frameToDisable.getLayeredPane();
        // The layered pane's layout is replaced so this pane follows the content pane's bounds on
        // every resize; enableWindows sets it back to null.
        jlp.setLayout(this.new LayeredPaneLayout(frameToDisable));
        // Layer 0 lies above the content pane's layer. The layer is also put on this pane itself,
        // so the layered pane knows of the overlap and a repaint below is washed over as well.
        JLayeredPane.putLayer(this, 0);
        jlp.add(this,Integer.valueOf(0));
        // Tooltips and the focus owner are cleared so that nothing under the overlay stays visible
        // or keeps taking keyboard input while the window is disabled.
        LayoutUtils.dismissAllToolTips(); 
        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
        frameToDisable.revalidate();
        frameToDisable.repaint();
    }
    
    private final void setupThis(MyDialog dialogToDisable) {
        this.setViewportView(mainPanel);
        this.getViewport().setBackground(C_WINDOW_DISABLED);
        this.setBorder(B_EMPTY);
        JLayeredPane jlp = dialogToDisable.getLayeredPane();
        // Same steps as the frame version; see setupThis(MyFrame).
        jlp.setLayout(this.new LayeredPaneLayout(dialogToDisable));
        JLayeredPane.putLayer(this, 0);
        jlp.add(this,Integer.valueOf(0));
        LayoutUtils.dismissAllToolTips(); 
        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
        dialogToDisable.revalidate();
        dialogToDisable.repaint();
    }
    
    
    //public gui methods
    /** Enables all components of the {@code frameToEnable} by setting its layout manager to {@code null} and removing this {@code Disabler}. */
    public final void enableWindows(MyFrame frameToEnable) {
        JLayeredPane jlp = frameToEnable.getLayeredPane();
        // Setting the layout to null removes the LayeredPaneLayout installed by setupThis, so the
        // layered pane no longer resizes the removed Disabler.
        jlp.setLayout(null);
        jlp.remove(this);
        frameToEnable.revalidate();
        frameToEnable.repaint();
    }
    
    /** Enables all components of the {@code dialogToEnable} by setting its layout manager to {@code null} and removing this {@code Disabler}. */
    public final void enableWindows(MyDialog dialogToEnable) {
        JLayeredPane jlp = dialogToEnable.getLayeredPane();
        jlp.setLayout(null);
        jlp.remove(this);
        dialogToEnable.revalidate();
        dialogToEnable.repaint();
    }
    
    
    //public static methods
    /** Disables the {@code frameToDisable} and displays the {@code content}. */
    public final static Disabler disableWindows(DisablerPanel content, MyFrame frameToDisable) {
        return new Disabler(content, frameToDisable);
    }
    
    /** Disables the {@code dialogToDisable} and displays the {@code content}. */
    public final static Disabler disableWindows(DisablerPanel content, MyDialog dialogToDisable) {
        return new Disabler(content, dialogToDisable);
    }
    
    /** Returns the {@code Disabler} currently displayed on this {@code frameToCheck}, or {@code null}. */
    public final static Disabler isPresent(MyFrame frameToCheck) {
        // Only the direct children of the layered pane are searched; it returns the first Disabler
        // found, even if several were added by repeated disableWindows calls.
        JLayeredPane jlp = frameToCheck.getLayeredPane();
        Component[] c = jlp.getComponents();
        for(int i = 0; i < c.length; i++) { Component component;
            if((component = c[i]) instanceof Disabler) return (Disabler) component;
        }
        return null;
    }
    
    /** Returns the {@code Disabler} currently displayed on this {@code dialogToCheck}, or {@code null}. */
    public final static Disabler isPresent(MyDialog dialogToCheck) {
        JLayeredPane jlp = dialogToCheck.getLayeredPane();
        Component[] c = jlp.getComponents();
        for(int i = 0; i < c.length; i++) { Component component;
            if((component = c[i]) instanceof Disabler) return (Disabler) component;
        }
        return null;
    }
    
    
    //inner classes
    /** Keeps the {@code Disabler} on the bounds of the content pane. */
    private final class LayeredPaneLayout implements DefaultLayoutManager{
        
        final Component contentPane;
        
        private LayeredPaneLayout(MyFrame frame) { this.contentPane = frame.getContentPane(); }
        
        private LayeredPaneLayout(MyDialog dialog) { this.contentPane = dialog.getContentPane(); }
        
        @Override
        public final void layoutContainer(Container parent) { Disabler.this.setBounds(contentPane.getBounds()); }
        
    }
    
}
