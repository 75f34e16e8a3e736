/*
 * Entry that passes tile source index 4 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestTransport extends AbstractItem implements ComponentSearch, MapConstants {

	private static final long serialVersionUID = 9213124650123388600L;

	public ThunderforestTransport(){
		super("Thunderforest Transport");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(4);
	}
}
