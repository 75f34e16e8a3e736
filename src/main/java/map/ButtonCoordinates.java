/*
 * Toggles the map's coordinate display by passing the negation of map.showCoordinates to
 * setShowCoordinates, once ButtonAbstract lets the event through.
 */
package map;

final class ButtonCoordinates extends ButtonAbstract
{
    private static final long serialVersionUID = 8852301946623716450L;
    
    
    ButtonCoordinates( Map map )
    {
        super( map, "Koordinaten ein-/ausblenden" );
    }
    
    
    @Override
    final void action( )
    {
        map.setShowCoordinates( !map.showCoordinates );
    }
}
