/*
 * Popup entry with mnemonic W that finds the enclosing map through ComponentSearch and calls its
 * moveUp.
 */
package map.popup;

import java.awt.event.ActionEvent;

import map.ComponentSearch;

final class MoveUp extends AbstractItem implements ComponentSearch {

	private static final long serialVersionUID = 56557694222097552L;

	MoveUp(){
		super("Nach oben [W]");
		setMnemonic('W');		
	}
	
	@Override
	public final void action(final ActionEvent ae){
		getMap(this).moveUp();
	}
	
}
