/*
 * Progress bar marked as IComponent, spanning 0 to 100 unless other bounds are given.
 */
package elements.other;

import elements.IComponent;

import javax.swing.JProgressBar;

public class MyProgressBar extends JProgressBar implements IComponent {

	private static final long serialVersionUID=-5603904333214254182L;

	public MyProgressBar() {
		this(0,100);
	}

	public MyProgressBar(int min,int max) {
		super(min,max);
	}
}
