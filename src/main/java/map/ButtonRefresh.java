/*
 * Reloads the map: queued tile downloads are dropped and the tile cache is emptied before
 * repaintAll runs.
 */
package map;

final class ButtonRefresh extends ButtonAbstract
{
    private static final long serialVersionUID = -3307189455712058912L;
    
    
    ButtonRefresh( Map map )
    {
        super( map, "Karte neu laden" );
    }
    
    
    @Override
    final void action( )
    {
        map.controller.cancelJobs();
        map.controller.clearCache();
        map.repaintAll();
    }
}
