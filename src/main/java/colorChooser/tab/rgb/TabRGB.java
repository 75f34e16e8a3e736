/*
 * Builds the RGB tab of the colour chooser and keeps its components in step. A button group of fix
 * buttons picks which channel the plane viewer holds constant, and each channel also has a
 * spinner, a ColorViewer strip and a slider. All ten colour-bearing components are listed in
 * adjusters; whenever one of them changes the colour it calls adjustColorTo here, which pushes the
 * colour to the other nine and, when asked, to the chooser so that other tabs follow. getColor
 * reads the result back from the three spinners.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorAdjuster;
import colorChooser.ColorChooser;
import colorChooser.ColorConstants;
import colorChooser.tab.AbstractTab;

import elements.IFocusableComponent;

import inputHandling.ButtonGroup;
import inputHandling.Keys;

import interfaces.Spaces;

import java.awt.Color;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

import utility.LayoutUtils;

public final class TabRGB extends AbstractTab implements ColorConstants, ComponentSearch, Keys, Spaces {
  private static final long serialVersionUID=5635027770602289817L;
  RGBViewer rgbViewer=new RGBViewer();
  ButtonGroup fixGroup;
  FixRed redFix=new FixRed();
  FixGreen greenFix=new FixGreen();
  FixBlue blueFix=new FixBlue();
  ColorViewer redViewer=new ColorViewer(0);
  ColorViewer greenViewer=new ColorViewer(1);
  ColorViewer blueViewer=new ColorViewer(2);
  SpinnerRed redSpinner=new SpinnerRed();
  SpinnerGreen greenSpinner=new SpinnerGreen();
  SpinnerBlue blueSpinner=new SpinnerBlue();
  SliderRed redSlider=new SliderRed();
  SliderGreen greenSlider=new SliderGreen();
  SliderBlue blueSlider=new SliderBlue();
  /**
   * The fix buttons are not in this list, so they receive no colour updates.
   */
  ColorAdjuster[] adjusters=new ColorAdjuster[10];

  public TabRGB() {
    createComponents();
    createGUI();
  }

  private final void createComponents() {
    fixGroup=new ButtonGroup(redFix, greenFix, blueFix);
    // Red starts selected, matching RGBViewer's initial fixedType of 0.
    fixGroup.setDefaultButton(redFix);
    adjusters[0]=rgbViewer;
    adjusters[1]=redSpinner;
    adjusters[2]=redViewer;
    adjusters[3]=redSlider;
    adjusters[4]=greenSpinner;
    adjusters[5]=greenViewer;
    adjusters[6]=greenSlider;
    adjusters[7]=blueSpinner;
    adjusters[8]=blueViewer;
    adjusters[9]=blueSlider;
  }

  private final void createGUI() {
    // Each channel gets the same group in the same order, red, then green, then blue: fix button
    // and spinner in one row, then the ColorViewer strip, then the slider, with rgbViewer added
    // once for all three.
    LayoutUtils l=new LayoutUtils(contentPanel);
    l.GBNone(rgbViewer, 0, 0, 17, 0, 0, 1, 9, S_5_5_0_5);
    l.GBHor(redFix, 1, 0, 18, 1, 0, 1, 1, S_5_5_2_5);
    l.GBNone(redSpinner, 2, 0, 12, 0, 0, 1, 1, S_5_5_2_5);
    l.GBHor(redViewer, 1, 1, 12, 1, 0, 2, 1, S_2_5_2_5);
    l.GBHor(redSlider, 1, 2, 12, 1, 0, 2, 1, S_2_5_9_5);
    l.GBHor(greenFix, 1, 3, 18, 1, 0, 1, 1, S_9_5_2_5);
    l.GBNone(greenSpinner, 2, 3, 12, 0, 0, 1, 1, S_9_5_2_5);
    l.GBHor(greenViewer, 1, 4, 12, 1, 0, 2, 1, S_2_5_2_5);
    l.GBHor(greenSlider, 1, 5, 12, 1, 0, 2, 1, S_2_5_5_5);
    l.GBHor(blueFix, 1, 6, 18, 1, 0, 1, 1, S_9_5_2_5);
    l.GBNone(blueSpinner, 2, 6, 12, 0, 0, 1, 1, S_9_5_2_5);
    l.GBHor(blueViewer, 1, 7, 12, 1, 0, 2, 1, S_2_5_2_5);
    l.GBHor(blueSlider, 1, 8, 12, 1, 0, 2, 1, S_2_5_0_5);
  }

  @Override
  public final void setupMaps() {
    redSpinner.setupMaps(redSpinner, input, action);
    greenSpinner.setupMaps(greenSpinner, input, action);
    blueSpinner.setupMaps(blueSpinner, input, action);
    redSlider.setupMaps(redSlider, input, action);
    greenSlider.setupMaps(greenSlider, input, action);
    blueSlider.setupMaps(blueSlider, input, action);
    redFix.setupMapsAlt(redFix, input, action, KeyEvent.VK_R);
    // The action is taken from the slider's action map, so pressing Up on a fix button acts as Up
    // on that channel's slider.
    redFix.addAction(redFix, NONE_UP_STROKE, "up", redSlider.getActionMap().get("up"));
    greenFix.setupMapsAlt(greenFix, input, action, KeyEvent.VK_G);
    greenFix.addAction(greenFix, NONE_UP_STROKE, "up", greenSlider.getActionMap().get("up"));
    blueFix.setupMapsAlt(blueFix, input, action, KeyEvent.VK_B);
    blueFix.addAction(blueFix, NONE_UP_STROKE, "up", blueSlider.getActionMap().get("up"));
  }

  @Override
  public final JComponent getDefaultFocusableComponent() {
    return redFix;
  }

  @Override
  public final IFocusableComponent getFirstFocusableComponent() {
    return redFix;
  }

  @Override
  public final IFocusableComponent getLastFocusableComponent() {
    // Together with redFix these mark the two ends of the focus chain, which the spinners' and
    // sliders' tab handlers walk in red, green, blue order.
    return blueSlider;
  }

  @Override
  public final void adjustColorTo(int red, int green, int blue, ColorAdjuster adjuster, boolean setToOtherTabs) {
    // The sender is skipped by identity because it already holds the new value. For example,
    // dragging the green slider calls this with greenSlider as the adjuster, so the other nine,
    // including rgbViewer and greenSpinner, are updated.
    for (int i=0; i<adjusters.length; i++) {
      ColorAdjuster currentAdjuster=adjusters[i];
      if (adjuster!=currentAdjuster) {
        adjusters[i].adjustColorTo(red, green, blue);
      }
    }
    ColorChooser chooser=getChooser(this);
    // RGBViewer, Slider and Spinner all pass true here. new Color throws IllegalArgumentException
    // if any channel lies outside 0 to 255.
    if (setToOtherTabs) {
      chooser.getTab().setColor(new Color(red, green, blue), this);
    }
  }

  @Override
  public final Color getColor() {
    // The spinners can serve as the source of the colour because every change reaches them, apart
    // from their own edits, which they already show.
    return new Color(redSpinner.getValue().intValue(), greenSpinner.getValue().intValue(), blueSpinner.getValue().intValue());
  }
}
