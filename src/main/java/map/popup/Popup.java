/*
 * Context menu for the map that lists zoom entries, four move entries and the tile source submenu,
 * with separators between them. Enabled states are recomputed on each show from the invoker's zoom
 * and moveEnabled, so setMoveEnabled only takes effect at the next show.
 */
package map.popup;

import java.awt.Component;

import javax.swing.JPopupMenu;

import map.Map;
import map.MapConstants;

public final class Popup extends JPopupMenu implements MapConstants {

	private static final long serialVersionUID = -3022250356776129630L;

	ZoomIn zoomIn = new ZoomIn();
	ZoomOut zoomOut = new ZoomOut();
	SourceHeader sourceHeader = new SourceHeader();

	MoveUp up = new MoveUp();
	MoveLeft left = new MoveLeft();
	MoveDown down = new MoveDown();
	MoveRight right = new MoveRight();

	boolean moveEnabled = true;

	public Popup(){
		add(zoomIn);
		add(zoomOut);
		addSeparator();
		add(up);
		add(left);
		add(down);
		add(right);
		addSeparator();
		add(sourceHeader);
	}
	
	@Override
	public final void show(final Component invoker, final int x, final int y){
		// The invoker must be a Map, or this cast throws ClassCastException.
		final int zoom = ((Map)invoker).zoom;
		// For example, at zoom 19 zoom in is greyed out, and at zoom 0 zoom out is greyed out.
		zoomIn.setEnabled(zoom < 19 && moveEnabled);
		zoomOut.setEnabled(zoom > 0 && moveEnabled);
		up.setEnabled(moveEnabled);
		left.setEnabled(moveEnabled);
		down.setEnabled(moveEnabled);
		right.setEnabled(moveEnabled);
		super.show(invoker, x, y);
	}
	
	public final void setMoveEnabled(final boolean isEnabled){
		moveEnabled = isEnabled;
	}
	
	public final void setMapTilerEnabled(){
		sourceHeader.setMapTilerEnabled();
	}
	
	public final void setThunderforestEnabled(){
		sourceHeader.setThunderforestEnabled();
	}
}
