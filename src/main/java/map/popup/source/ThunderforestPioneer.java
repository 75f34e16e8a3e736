/*
 * Entry that passes tile source index 9 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestPioneer extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = -4570205593044167987L;

	public ThunderforestPioneer(){
		super("Thunderforest Pionier");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(9);
	}
}
