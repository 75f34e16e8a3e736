/*
 * Base for the three channel sliders: each one controls the single channel given by its type (0
 * red, 1 green, 2 blue) and remembers the other two from the last colour the tab pushed in. Moving
 * the knob fires stateChanged, which sends the whole colour to the tab, while colours from
 * elsewhere arrive through adjustColorTo and only move the knob.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import elements.other.MySlider;

import interfaces.Dimensions;

import java.awt.Toolkit;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

abstract class Slider extends MySlider implements ChangeListener, ColorAdjuster, ColorConstants, ComponentSearch, Dimensions, MouseWheelListener {
  private static final long serialVersionUID=-6594600766245363290L;
  private final int fixedType;
  /**
   * fixedVal mirrors the knob; val1 and val2 hold the other channels in the same layout as
   * RGBViewer and stay 0 until adjustColorTo first runs.
   */
  private int fixedVal;
  private int val1;
  private int val2;

  Slider(int type) {
    super(255, 0);
    fixedType=type;
    setPreferredSize(D_258_25);
    addChangeListener(this);
    addMouseWheelListener(this);
  }

  @Override
  public final void stateChanged(ChangeEvent event) {
    fixedVal=getValue();
    colorAdjusted();
  }

  @Override
  public final void mouseWheelMoved(MouseWheelEvent event) {
    if (event.getWheelRotation()==0) return;
    if (event.getWheelRotation()<0) {
      mouseWheelUp();
    }
    else {
      mouseWheelDown();
    }
  }

  /**
   * The wheel moves the knob, whose change event passes the new value on as a drag would.
   */
  private final void mouseWheelUp() {
    // At 255 a further upward turn only beeps and leaves the knob where it is.
    if (fixedVal<255) {
      setValue(fixedVal+1);
    }
    else {
      Toolkit.getDefaultToolkit().beep();
    }
  }

  private final void mouseWheelDown() {
    if (fixedVal>0) {
      setValue(fixedVal-1);
    }
    else {
      Toolkit.getDefaultToolkit().beep();
    }
  }

  @Override
  public final void adjustColorTo(int red, int green, int blue) {
    switch (fixedType) {
      case 0:
        fixedVal=red;
        val1=green;
        val2=blue;
        break;
      case 1:
        fixedVal=green;
        val1=red;
        val2=blue;
        break;
      case 2:
        fixedVal=blue;
        val1=red;
        val2=green;
        break;
    }
    // setValueWithoutListener is used instead of setValue, so that a colour coming from the tab is
    // not reported back to it as a user change.
    setValueWithoutListener(fixedVal);
  }

  private final void colorAdjusted() {
    switch (fixedType) {
      case 0:
        getTab(this).adjustColorTo(fixedVal, val1, val2, this, true);
        break;
      case 1:
        getTab(this).adjustColorTo(val1, fixedVal, val2, this, true);
        break;
      case 2:
        getTab(this).adjustColorTo(val1, val2, fixedVal, this, true);
        break;
    }
  }
}
