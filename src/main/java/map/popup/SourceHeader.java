package map.popup;

import interfaces.Dimensions;

import javax.swing.JMenu;

import map.popup.source.ArcGisSatellite;
import map.popup.source.MapTilerSatellite;
import map.popup.source.OSM;
import map.popup.source.ThunderforestAtlas;
import map.popup.source.ThunderforestCycle;
import map.popup.source.ThunderforestLandscape;
import map.popup.source.ThunderforestMobileAtlas;
import map.popup.source.ThunderforestNeighborhood;
import map.popup.source.ThunderforestOutdoors;
import map.popup.source.ThunderforestPioneer;
import map.popup.source.ThunderforestSpinalMap;
import map.popup.source.ThunderforestTransport;
import map.popup.source.ThunderforestTransportDark;

/**
 * Submenu that holds the thirteen tile source entries in a fixed array order and adds them to the
 * menu in that same order. Each entry decides its own starting enabled state. The two setters only
 * turn on the MapTiler entry or the Thunderforest entries, and nothing here disables them again.
 */
final class SourceHeader extends JMenu implements Dimensions {
	
	private static final long serialVersionUID = -6641660187542915342L;

	/**
	 * The two setters address entries by index, so reordering the assignments below changes which
	 * items they enable: index 2 for MapTiler, and 3 through 12 for Thunderforest.
	 */
	final map.popup.source.AbstractItem[] items = new map.popup.source.AbstractItem[13];
	
	SourceHeader(){
		super("Kartentyp");
		items[0] = new OSM();
		items[1] = new ArcGisSatellite();
		items[2] = new MapTilerSatellite();
		items[3] = new ThunderforestAtlas();
		items[4] = new ThunderforestMobileAtlas();
		items[5] = new ThunderforestCycle();
		items[6] = new ThunderforestLandscape();
		items[7] = new ThunderforestNeighborhood();
		items[8] = new ThunderforestOutdoors();
		items[9] = new ThunderforestPioneer();
		items[10] = new ThunderforestSpinalMap();
		items[11] = new ThunderforestTransport();
		items[12] = new ThunderforestTransportDark();
		
		for(int i=0; i<items.length; i++) add(items[i]);
		setPreferredSize(D_100_25);
	}
	
	final void setMapTilerEnabled(){
		items[2].setEnabled(true);
	}
	
	final void setThunderforestEnabled(){
		// Starts at index 3 so that the first three entries keep their own state.
		for(int i=3; i<items.length; i++) items[i].setEnabled(true);
	}
}
