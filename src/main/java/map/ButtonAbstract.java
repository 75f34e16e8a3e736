package map;

import elements.buttons.MyButton;

import inputHandling.Modifiers;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Base of the map's 25x25 buttons; the icons come from the Map's set*Icon methods. Subclasses only
 * implement action.
 */
abstract class ButtonAbstract extends MyButton implements ActionListener, Dimensions
{
    private static final long serialVersionUID = 2417563046284135071L;
    protected final Map       map;
    
    
    ButtonAbstract( Map map, String toolTip )
    {
        this.map = map;
        setPreferredSize( D_25_25 );
        setToolTipText( toolTip );
        // Listens to itself; action() is reached only through actionPerformed below.
        addActionListener( this );
    }
    
    
    /**
     * Final, so every map button keeps the Alt-or-mouse rule; subclasses put their work in
     * action().
     */
    @Override
    public final void actionPerformed( ActionEvent event )
    {
        // Return if neither alt was pressed nor the action was performed with the mouse
        if ( !Modifiers.isAltOrMouse( event ) )
        {
            return;
        }
        action();
    }
    
    
    abstract void action( );
}
