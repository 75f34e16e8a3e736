/*
 * Keeps one color in step across an SLViewer, three ColorViewers, three spinners and three
 * sliders, all listed in adjusters. When a control reports a change, or an RGB color arrives with
 * no source, adjustColorTo works out both the HSL and RGB forms, pushes HSL to every adjuster but
 * the sender and can pass RGB on to the chooser's tab. getColor reads the spinners.
 */
package colorChooser.tab.hsl;

import colorChooser.ColorAdjuster;
import colorChooser.ColorChooser;
import colorChooser.ColorConstants;
import colorChooser.tab.AbstractTab;

import elements.IFocusableComponent;
import elements.other.MyLabel;

import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Color;

import javax.swing.JComponent;

import utility.ColorUtils;
import utility.LayoutUtils;

public final class TabHSL extends AbstractTab implements ColorConstants, ComponentSearch, Dimensions, Spaces {

	private static final long serialVersionUID = 1308906490737897542L;
	
	SLViewer sbViewer = new SLViewer();
	
	MyLabel hueLabel = createLabel("Farbton");
	MyLabel satLabel = createLabel("Sättigung");
	MyLabel briLabel = createLabel("Helligkeit");
	
	ColorViewer hueViewer = new ColorViewer(0);
	ColorViewer satViewer = new ColorViewer(1);
	ColorViewer briViewer = new ColorViewer(2);
	
	SpinnerHue hueSpinner = new SpinnerHue();
	SpinnerSat satSpinner = new SpinnerSat();
	SpinnerBri briSpinner = new SpinnerBri();
	
	SliderHue hueSlider = new SliderHue();
	SliderSat satSlider = new SliderSat();
	SliderBri briSlider = new SliderBri();
	
	/**
	 * All ten slots must be filled by createComponents before adjustColorTo runs, since its loop
	 * calls every entry.
	 */
	ColorAdjuster[] adjusters = new ColorAdjuster[10];
	
	public TabHSL() {
		createComponents();
		createGUI();
	}

	private final void createComponents() {
		adjusters[0] = sbViewer;
		
		adjusters[1] = hueSpinner;
		adjusters[2] = hueViewer;
		adjusters[3] = hueSlider;
		
		adjusters[4] = satSpinner;
		adjusters[5] = satViewer;
		adjusters[6] = satSlider;
		
		adjusters[7] = briSpinner;
		adjusters[8] = briViewer;
		adjusters[9] = briSlider;
	}
	
	private final MyLabel createLabel(final String text) {
		MyLabel label = new MyLabel(text);
		label.setPreferredSize(D_52_25);
		return label;
	}
	
	private final void createGUI() {
		LayoutUtils l = new LayoutUtils(contentPanel);
		
		l.GBHor(hueLabel, 0, 0, 18, 1, 0, 2, 1, S_5_5_2_5);
		l.GBNone(hueSpinner, 2, 0, 12, 0, 0, 1, 1, S_5_5_2_5);
		l.GBHor(hueViewer, 0, 1, 12, 1, 0, 3, 1, S_2_5_2_5);
		l.GBHor(hueSlider, 0, 2, 12, 1, 0, 3, 1, S_2_5_4_5);

		l.GBNone(sbViewer, 0, 3, 17, 0, 0, 1, 6, S_2_5_0_5);
		
		l.GBHor(satLabel, 1, 3, 18, 1, 0, 1, 1, S_2_5_2_5);
		l.GBNone(satSpinner, 2, 3, 12, 0, 0, 1, 1, S_2_5_2_5);
		l.GBHor(satViewer, 1, 4, 12, 1, 0, 2, 1, S_2_5_2_5);
		l.GBHor(satSlider, 1, 5, 12, 1, 0, 2, 1, S_2_5_12_5);
		
		l.GBHor(briLabel, 1, 6, 18, 1, 0, 1, 1, S_12_5_2_5);
		l.GBNone(briSpinner, 2, 6, 12, 0, 0, 1, 1, S_12_5_2_5);
		l.GBHor(briViewer, 1, 7, 12, 1, 0, 2, 1, S_2_5_2_5);
		l.GBHor(briSlider, 1, 8, 12, 1, 0, 2, 1, S_2_5_0_5);
	}
	
	@Override
	public final void setupMaps() {
		// Only the six focusable controls get input and action maps; the viewers get none.
		hueSpinner.setupMaps(hueSpinner, input, action);
		satSpinner.setupMaps(satSpinner, input, action);
		briSpinner.setupMaps(briSpinner, input, action);
		hueSlider.setupMaps(hueSlider, input, action);
		satSlider.setupMaps(satSlider, input, action);
		briSlider.setupMaps(briSlider, input, action);
	}

	@Override
	public final JComponent getDefaultFocusableComponent() {
		return hueSpinner;
	}
	
	@Override
	public final IFocusableComponent getFirstFocusableComponent() {
		return hueSpinner;
	}
	
	@Override
	public final IFocusableComponent getLastFocusableComponent() {
		// Ends the chain hueSpinner, hueSlider, satSpinner, satSlider, briSpinner, briSlider that
		// the controls' tab methods build.
		return briSlider;
	}
	
	@Override
	public final void adjustColorTo(int val1, int val2, int val3, ColorAdjuster adjuster, boolean setToOtherTabs) {
		int hue;
		int sat;
		int bri;
		int red;
		int green;
		int blue;
		float[] hsb;
		
		if(adjuster == null) { //von außen ein RGB Color Code
			hsb = ColorUtils.RGBtoHSL(val1, val2, val3);
			// The cast truncates: if RGBtoHSL returns 0.5, 0.257 and 0.25, hue, sat and bri become
			// 180, 25 and 25.
			hue = (int)(hsb[0] * 360.0F);
			sat = (int)(hsb[1] * 100.0F);
			bri = (int)(hsb[2] * 100.0F);
			red = val1;
			green = val2;
			blue = val3;
		} 
		else { //von intern ein HSL Color Code
			hue = val1;
			sat = val2;
			bri = val3;
			// Scaled back to fractions; HSLtoRGB returns a packed int that Color splits into red,
			// green and blue.
			Color rgb = new Color(ColorUtils.HSLtoRGB(val1 / 360.0F, val2 / 100.0F, val3 / 100.0F));
			red = rgb.getRed();
			green = rgb.getGreen();
			blue = rgb.getBlue();
		}
		
		for(int i = 0; i < adjusters.length; i++) {
			ColorAdjuster currentAdjuster = adjusters[i];
			// The sender is skipped, so the control that started the update is not overwritten or
			// called back.
			if(adjuster != currentAdjuster) {
				adjusters[i].adjustColorTo(hue, sat, bri);
			}
		}
		
		ColorChooser chooser = getChooser(this);
		// Only with setToOtherTabs is the RGB form handed on, with this tab as second argument;
		// the spinners always pass true.
		if(setToOtherTabs) {
			chooser.getTab().setColor(new Color(red, green, blue), this);
		}
	}

	@Override
	public final Color getColor() {
		// Built from spinner values, so an RGB color passed in comes back after truncation to
		// whole HSL steps and can differ slightly.
		return new Color(ColorUtils.HSLtoRGB(hueSpinner.getValue() / 360.0F, 
								  satSpinner.getValue() / 100.0F, 
								  briSpinner.getValue() / 100.0F));
	}
	
}
