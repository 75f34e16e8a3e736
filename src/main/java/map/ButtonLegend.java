/*
 * Toggles the map's legend by passing the negation of the map.showLegend flag to setShowLegend.
 */
package map;

final class ButtonLegend extends ButtonAbstract
{
    private static final long serialVersionUID = 4470918263305127782L;
    
    
    ButtonLegend( Map map )
    {
        super( map, "Legende ein-/ausblenden" );
    }
    
    
    @Override
    final void action( )
    {
        map.setShowLegend( !map.showLegend );
    }
}
