/*
 * Entry that passes tile source index 12 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestNeighborhood extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = 9064486300437650622L;

	public ThunderforestNeighborhood(){
		super("Thunderforest Nachbarschaft");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(12);
	}
}
