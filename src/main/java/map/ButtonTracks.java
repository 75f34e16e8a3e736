/*
 * Shows or hides the map's tracks by passing the negation of map.showTracks to setShowTracks.
 */
package map;

final class ButtonTracks extends ButtonAbstract
{
    private static final long serialVersionUID = -8539017264480521339L;
    
    
    ButtonTracks( Map map )
    {
        super( map, "Tracks ein-/ausblenden" );
    }
    
    
    @Override
    final void action( )
    {
        map.setShowTracks( !map.showTracks );
    }
}
