/*
 * Entry that is always enabled and passes tile source index 0 to the enclosing map's
 * setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class OSM extends AbstractItem implements ComponentSearch, MapConstants {
	
	private static final long serialVersionUID = -480369888037889561L;

	public OSM(){
		super("OpenStreetMap");
	}
	
	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(0);
	}

}
