/*
 * Entry that passes tile source index 10 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestAtlas extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = 8674103967206975097L;

	public ThunderforestAtlas(){
		super("Thunderforest Atlas");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(10);
	}
}
