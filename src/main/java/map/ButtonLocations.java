/*
 * Shows or hides the map's locations by passing the negation of map.showLocations to
 * setShowLocations.
 */
package map;

final class ButtonLocations extends ButtonAbstract
{
    private static final long serialVersionUID = 2961645038172250913L;
    
    
    ButtonLocations( Map map )
    {
        super( map, "Orte ein-/ausblenden" );
    }
    
    
    @Override
    final void action( )
    {
        map.setShowLocations( !map.showLocations );
    }
}
