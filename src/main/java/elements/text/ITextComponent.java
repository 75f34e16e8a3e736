package elements.text;

import elements.IFocusableComponent;

import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

import listener.defaults.DefaultKeyListener;

public interface ITextComponent extends IFocusableComponent {
	/**
	 * Create a new key handler that provides some default functionality for key events
	 * 
	 * @return A new ITextComponent.Handler instance
	 */
	public Handler createHandler();
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// INNER CLASSES
	///
	public static class Handler implements DefaultKeyListener {
	    	
			@Override
	    	public void keyPressed(KeyEvent e) {
	    		// The cast assumes this handler is only attached to text components.
	    		JTextComponent textComp = (JTextComponent) e.getComponent();
		    	
		    	// Modifier
		    	int code = e.getKeyCode();
		    	
		    	// Content information
		    	int length = textComp.getText().length();
		    	// True when the whole text is selected, and also when the field is empty with no
		    	// selection (0 == 0).
		    	boolean allSelected = textComp.getSelectionEnd() - textComp.getSelectionStart() == length;

		    	// Keys
		    	if(code == KeyEvent.VK_LEFT && !e.isShiftDown() && allSelected) {
		    		// With everything selected, Left or Right collapses the selection to that end
		    		// instead of the usual caret move; Shift keeps the default selection
		    		// behaviour.
		    		textComp.setCaretPosition(0);
		    		e.consume();
		        } else if(code == KeyEvent.VK_RIGHT && !e.isShiftDown() && allSelected) {
		        	textComp.setCaretPosition(length);
		        	e.consume();
		        }
		    }
     };
}
