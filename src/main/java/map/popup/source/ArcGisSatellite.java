/*
 * Entry that is always enabled and passes tile source index 1 to the enclosing map's
 * setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ArcGisSatellite extends AbstractItem implements ComponentSearch, MapConstants {
	
	private static final long serialVersionUID = 2637562219639603006L;

	public ArcGisSatellite(){
		super("ArcGis Satellit");
	}
	
	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(1);
	}

}
