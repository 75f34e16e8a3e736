package disabler;

import elements.other.MyLabel;
import elements.other.MyProgressBar;

import fileHandling.ProgressDisplay;

import interfaces.Dimensions;
import interfaces.Spaces;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import utility.LayoutUtils;

/**
 ********************************************************************************************************
 A standard progress display panel. On it you can update a bar and a label. Use {@code 0} to {@code 100}
 as percent value.
 
 <br>See the documentation of {@code ProgressDisplay} for further information.
 <p>
 @see disabler.Disabler

 ********************************************************************************************************
 */
public final class PanelProgress extends DisablerPanel implements Dimensions,ProgressDisplay,Spaces{

    private static final long serialVersionUID = -174513197446190341L;

    /** The bar of this component. */
    MyProgressBar progress;
    /** The label of this component. */
    MyLabel label;
    
    /** Creates a {@code PanelProgress}. */
    public PanelProgress() { this.createComponents(); this.createGUI(); }
    
    
    //private gui methods
    /** Creates and initializes the components to put in this class. */
    private final void createComponents() {
        this.progress = new MyProgressBar(); 
        // The bar gets a preferred width of 350 and the label a preferred height of 20, as set by
        // these constants.
        this.progress.setPreferredSize(D_350_10);
        this.label = new MyLabel();
        this.label.setPreferredSize(D_0_20);
    }
    
    /** Creates the GUI of this class and packages the components. */
    private final void createGUI() {
        LayoutUtils l = new LayoutUtils(this); 
        // The bar is in row 0 and the label in row 1; their insets give 2 pixels between them and
        // 5 pixels on the outer edges.
        l.GBHor(this.progress, 0, 0,11, 1.0, 1.0, 1, 1, S_5_5_2_5); 
        l.GBHor(this.label, 0, 1,15, 1.0, 1.0, 1, 1, S_2_5_5_5);
    }
    
    
    //public control methods
    @Override
    public final void setProgress(int percent) {
        // Each setter runs directly on the event dispatch thread and otherwise waits in
        // invokeAndWait, so background workers block until the change has been applied. An
        // interruption keeps the thread's interrupt flag set and an exception inside the call is
        // rethrown.
        if(SwingUtilities.isEventDispatchThread()) {
            this.progress.setValue(percent);
        }else {
            try { SwingUtilities.invokeAndWait(() -> this.progress.setValue(percent)); } 
            catch (InterruptedException exception) { Thread.currentThread().interrupt(); }
            catch (InvocationTargetException exception) { throw new RuntimeException(exception.getCause()); }
        }
    }
    
    @Override
    public final void addProgress(int percent) {
        if(SwingUtilities.isEventDispatchThread()) {
            // The new value is computed from the bar's current value on the event dispatch thread,
            // so the read and the write happen together. For example, a value of 40 plus 15 gives
            // 55.
            this.progress.setValue(this.progress.getValue()+percent);
        }else {
            try { SwingUtilities.invokeAndWait(() -> this.progress.setValue(this.progress.getValue()+percent)); } 
            catch (InterruptedException exception) { Thread.currentThread().interrupt(); }
            catch (InvocationTargetException exception) { throw new RuntimeException(exception.getCause()); }
        }
    }
    
    @Override
    public final void updateProgress(String text) { 
        if(SwingUtilities.isEventDispatchThread()) {
            this.label.setText(text); 
        }else {
            try { SwingUtilities.invokeAndWait(() -> this.label.setText(text)); } 
            catch (InterruptedException exception) { Thread.currentThread().interrupt(); }
            catch (InvocationTargetException exception) { throw new RuntimeException(exception.getCause()); }
        }
    }
    
    @Override
    public final void setIndeterminate(boolean isIndeterminate) { 
        if(SwingUtilities.isEventDispatchThread()) {
            this.progress.setIndeterminate(isIndeterminate); 
        }else {
            try { SwingUtilities.invokeAndWait(() -> this.progress.setIndeterminate(isIndeterminate)); } 
            catch (InterruptedException exception) { Thread.currentThread().interrupt(); }
            catch (InvocationTargetException exception) { throw new RuntimeException(exception.getCause()); }
        }
    }
    
}
