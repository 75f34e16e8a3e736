/*
 * Popup entry with mnemonic A that finds the enclosing map through ComponentSearch and calls its
 * moveLeft on click.
 */
package map.popup;

import java.awt.event.ActionEvent;

import map.ComponentSearch;

final class MoveLeft extends AbstractItem implements ComponentSearch {
		
	private static final long serialVersionUID = -6856591025169961104L;

	MoveLeft(){
		super("Nach links [A]");
		setMnemonic('A');		
	}
	
	@Override
	public final void action(final ActionEvent ae){
		getMap(this).moveLeft();
	}

}
