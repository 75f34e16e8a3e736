/*
 * A JLabel that also implements IComponent and adds setText overloads for int, float and double,
 * each showing the number as String.valueOf renders it.
 */
package elements.other;

import elements.IComponent;

import javax.swing.Icon;
import javax.swing.JLabel;

public class MyLabel extends JLabel implements IComponent {
	
	private static final long serialVersionUID = -8343589438544329765L;

	public MyLabel() {
		super();
	}
	
	public MyLabel( int alignment ) {
		super();
		this.setHorizontalAlignment(alignment );
	}

	public MyLabel(String text) {
		super( text);
	}

	public MyLabel(Icon icon) {
		super( icon );
	}

	public MyLabel(String text, int horizontalAlignment) {
		super( text, horizontalAlignment );
	}

	public MyLabel(Icon image, int horizontalAlignment) {
		super( image, horizontalAlignment );
	}
	
	public void setText( int value){
		setText( String.valueOf( value));
	}
	
	public void setText( float value){
		setText( String.valueOf( value));
	}
	
	/**
	 * For example, 0.1 shows as "0.1" and 1e7 as "1.0E7".
	 */
	public void setText( double value){
		setText( String.valueOf( value));
	}
}
