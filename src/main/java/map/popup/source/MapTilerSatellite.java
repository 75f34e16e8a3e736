/*
 * Entry that passes tile source index 2 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class MapTilerSatellite extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = 1740558437012216685L;

	public MapTilerSatellite(){
		super("MapTiler Satellit");
		// It starts disabled until SourceHeader.setMapTilerEnabled turns it on.
		setEnabled(false);
	}
	
	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(2);
	}
}
