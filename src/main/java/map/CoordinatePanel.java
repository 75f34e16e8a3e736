/*
 * Holds two labels that show N/A until setLat and setLon replace their text with strings the
 * caller has already formatted.
 */
package map;

import elements.other.MyLabel;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Shows the latitude and the longitude under the mouse, top-left on the map.
 */
public class CoordinatePanel extends JPanel
{
    private static final long serialVersionUID = -2684217705342896511L;
    private final MyLabel     lat              = new MyLabel( "N/A" );
    private final MyLabel     lon              = new MyLabel( "N/A" );
    
    
    public CoordinatePanel( )
    {
        // Two rows and one column: lat, added first, takes the top row and lon the bottom one.
        super( new GridLayout( 2, 1 ) );
        setBorder( BorderFactory.createEmptyBorder( 2, 5, 2, 5 ) );
        add( lat );
        add( lon );
    }
    
    
    public void setLat( String lat )
    {
        this.lat.setText( lat );
    }
    
    
    public void setLon( String lon )
    {
        this.lon.setText( lon );
    }
}
