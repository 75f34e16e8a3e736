/*
 * Entry that passes tile source index 7 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestOutdoors extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = 5397433519162505393L;

	public ThunderforestOutdoors(){
		super("Thunderforest Outdoor");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(7);
	}
}
