/*
 * Entry that passes tile source index 8 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestSpinalMap extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = -8996900761865393501L;

	public ThunderforestSpinalMap(){
		super("Thunderforest Spinal");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(8);
	}
}
