/*
 * Entry that passes tile source index 5 to the enclosing map's setTileSource.
 */
package map.popup.source;

import java.awt.event.ActionEvent;

import map.ComponentSearch;
import map.MapConstants;

public final class ThunderforestTransportDark extends AbstractItem implements ComponentSearch, MapConstants {
	
	private static final long serialVersionUID = 105097736572640169L;

	public ThunderforestTransportDark(){
		super("Thunderforest Transport (dunkel)");
		// It starts disabled until SourceHeader.setThunderforestEnabled turns it on, as the last
		// of the Thunderforest entries.
		setEnabled(false);
	}

	@Override
	public final void action(final ActionEvent ae){
		getMap(this).setTileSource(5);
	}
}
