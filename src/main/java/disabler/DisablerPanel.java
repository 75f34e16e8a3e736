package disabler;

import elements.container.FloatingPanel;

import interfaces.Borders;

/**
 ********************************************************************************************************
 Show this class in a {@code Disabler}.
 <p>
 @see PanelProgress

 ********************************************************************************************************
 */
abstract class DisablerPanel extends FloatingPanel implements Borders{

    private static final long serialVersionUID = -1309032820556213555L;

    /** Creates a {@code DisablerPanel}. */
    public DisablerPanel() { super(B_SHADOW_10); }
    
}
