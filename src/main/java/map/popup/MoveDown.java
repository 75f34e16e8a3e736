/*
 * Popup entry with mnemonic S that finds the enclosing map through ComponentSearch and calls its
 * moveDown.
 */
package map.popup;

import java.awt.event.ActionEvent;

import map.ComponentSearch;

final class MoveDown extends AbstractItem implements ComponentSearch {

	private static final long serialVersionUID = 436274106747095471L;
	
	MoveDown(){
		super("Nach unten [S]");
		setMnemonic('S');		
	}
	
	@Override
	public final void action(final ActionEvent ae){
		getMap(this).moveDown();
	}
}
