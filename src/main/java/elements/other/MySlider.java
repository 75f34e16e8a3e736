/*
 * Slider marked as a focusable component that steps its value by one with the arrow keys and can
 * change its value without notifying listeners. Arrow bindings are added in setupMaps after the
 * interface's default maps. Left and down lower the value, right and up raise it, and each beeps
 * instead of moving once its bound is reached. The listenerActive flag is cleared around a single
 * setValue call, and while it is clear fireStateChanged drops the notification.
 */
package elements.other;

import elements.IFocusableComponent;

import inputHandling.DefaultAction;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JSlider;

public class MySlider extends JSlider implements IFocusableComponent {

	private static final long serialVersionUID=1181425882493172558L;

	protected boolean listenerActive=true;

	public MySlider() {
		// Horizontal slider (orientation 0), range 0 to 100, starting at 0.
		this(0,0,100,0);
	}

	public MySlider(int value) {
		this(0,0,100,value);
	}

	/** Creates a horizontal slider using the specified min, max and value. */
	public MySlider(int min,int max,int value) {
		this(0,min,max,value);
	}

	public MySlider(int max,int value) {
		this(0,0,max,value);
	}

	public MySlider(int orientation,int min,int max,int value) {
		super(orientation,min,max,value);
		// TAB and SHIFT+TAB reach the key maps, as with the other components of elements.
		setFocusTraversalKeysEnabled(false);
	}

	/**
	 * Attached change listeners get no event for this change, since fireStateChanged checks the
	 * flag; the flag is true again once setValue returns.
	 */
	public void setValueWithoutListener(int val) {
		listenerActive=false;
		setValue(val);
		listenerActive=true;
	}

	@Override
	protected void fireStateChanged() {
		if(listenerActive) {
			super.fireStateChanged();
		}
	}

	// KEY BINDINGS
	@Override public void setupMaps(JComponent c,InputMap focused_im,ActionMap am) {
		IFocusableComponent.super.setupMaps(c,focused_im,am);

		setupDefaultActions();
	}

	protected void setupDefaultActions() {
		// by default register left/down- and right/up-actions for appropriate key-/button-presses
		ActionLeft ah1=new ActionLeft();
		// One action object serves both left and down, so either key lowers the value.
		addAction(this,NONE_LEFT_STROKE,"left",ah1);
		addAction(this,NONE_DOWN_STROKE,"down",ah1);

		ActionRight ah2=new ActionRight();
		addAction(this,NONE_RIGHT_STROKE,"right",ah2);
		addAction(this,NONE_UP_STROKE,"up",ah2);
	}

	protected class ActionLeft extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			int val=MySlider.this.getValue();
			// At the minimum the value stays and a beep marks the bound; otherwise, for example, 5
			// becomes 4.
			if(val == getMinimum()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			setValue(val - 1);
		}
	}

	protected class ActionRight extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			int val=MySlider.this.getValue();
			// At the maximum only a beep; otherwise, for example, 99 of 100 becomes 100.
			if(val == getMaximum()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			setValue(val + 1);
		}
	}
}
