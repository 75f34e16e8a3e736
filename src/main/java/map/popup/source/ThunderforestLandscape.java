/*
 * Entry that passes tile source index 6 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestLandscape extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = 503151923641905287L;

	public ThunderforestLandscape(){
		super("Thunderforest Landschaft");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(6);
	}

}
