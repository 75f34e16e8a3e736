/*
 * Entry that passes tile source index 3 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestCycle extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = 3378705854477249955L;

	public ThunderforestCycle(){
		super("Thunderforest Fahrrad");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(3);
	}

}
