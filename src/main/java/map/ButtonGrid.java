/*
 * Toggles the map grid by passing the negation of the current map.showGrid flag to setShowGrid.
 */
package map;

final class ButtonGrid extends ButtonAbstract
{
    private static final long serialVersionUID = -1720538851263079644L;
    
    
    ButtonGrid( Map map )
    {
        super( map, "Gitter ein-/ausblenden" );
    }
    
    
    @Override
    final void action( )
    {
        map.setShowGrid( !map.showGrid );
    }
}
