/*
 * Entry that passes tile source index 11 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestMobileAtlas extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = -4280937939215380107L;

	public ThunderforestMobileAtlas(){
		super("Thunderforest Atlas (mobil)");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(11);
	}
}
