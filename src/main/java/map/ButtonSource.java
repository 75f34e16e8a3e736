/*
 * Opens or hides the list of tile sources by flipping the visibility of the map's sourceMenu.
 */
package map;

final class ButtonSource extends ButtonAbstract
{
    private static final long serialVersionUID = 6183940275518364417L;
    
    
    ButtonSource( Map map )
    {
        super( map, "Kartentyp wählen" );
    }
    
    
    @Override
    final void action( )
    {
        map.sourceMenu.setVisible( !map.sourceMenu.isVisible() );
    }
}
