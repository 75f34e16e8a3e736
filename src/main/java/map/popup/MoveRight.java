/*
 * Popup entry with mnemonic D that finds the enclosing map through ComponentSearch and calls its
 * moveRight on click.
 */
package map.popup;

import java.awt.event.ActionEvent;

import map.ComponentSearch;

final class MoveRight extends AbstractItem implements ComponentSearch {

	private static final long serialVersionUID = 6248759721915991129L;

	MoveRight(){
		super("Nach rechts [D]");
		setMnemonic('D');		
	}
	
	@Override
	public final void action(final ActionEvent ae){
		getMap(this).moveRight();
	}

}
