/*
 * Lays out day, hour and minute fields with their labels in one row and converts between them and
 * a total duration in minutes. setDurationInMinutes splits a total into days, hours and minutes,
 * and getDurationInMinutes reads each field, committing any typed text first, and sums them back.
 * Subclasses decide what happens on a change, on Enter and Escape, and when tabbing out past the
 * outer fields. The fields reach this panel by walking up their parent chain.
 */
package datetime.duration.panel;

import datetime.TimeConstants;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;

import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import utility.LayoutUtils;

/**
 * Diese Komponente erlaubt Eingaben für eine Zeitdauer. Die Eingabe erfolgt in drei Feldern a 4 Ziffern.
 * In jedem Feld kann der Wert direkt eingetragen oder via Mausrad geändert werden. Mit <code>Strg</code> und Mausrad wird das Feld auf den Maximalwert bzw. 0 gesetzt.
 * Die Felder sind:
 * <ul>
 * <li>Tage: maximal 9999 Tage (ca. 27 Jahre)
 * <li>Stunden: maximal 23 Stunden
 * <li>Minuten:  maximal 59 Minuten
 * </ul>
 */
public abstract class DurationPanel extends MyPanel implements Dimensions, Spaces, TimeConstants {

	private static final long serialVersionUID = 5029889430466626043L;

	/**
	 * These initialisers run before the constructor body, so createGUI finds all six components
	 * already built.
	 */
	protected MyLabel dayLabel = createLabel("Tage", D_28_25);
	protected FieldDay dayField = new FieldDay();

	protected MyLabel hourLabel = createLabel("Stunden", D_46_25);
	protected FieldHour hourField = new FieldHour();

	protected MyLabel minuteLabel = createLabel("Minuten", D_43_25);
	protected FieldMinute minuteField = new FieldMinute();

	protected DurationPanel() {

		createGUI();
	}

	private final MyLabel createLabel(String text, Dimension dimension) {

		final MyLabel label = new MyLabel(text);
		label.setPreferredSize(dimension);
		return label;
	}

	private final void createGUI() {

		LayoutUtils l = new LayoutUtils(this);

		l.GBNone(dayField, 0, 0, 17, 0.0, 1.0, 1, 1, S_0_0_0_2);
		l.GBNone(dayLabel, 1, 0, 17, 0.0, 1.0, 1, 1, S_0_2_0_5);
		l.GBNone(hourField, 2, 0, 17, 0.0, 1.0, 1, 1, S_0_5_0_2);
		l.GBNone(hourLabel, 3, 0, 17, 0.0, 1.0, 1, 1, S_0_2_0_5);
		l.GBNone(minuteField, 4, 0, 17, 0.0, 1.0, 1, 1, S_0_5_0_2);
		// Only the minute label has horizontal weight 1.0, so any extra width goes to the right of
		// the last label, and the fields keep their preferred sizes.
		l.GBNone(minuteLabel, 5, 0, 17, 1.0, 1.0, 1, 1, S_0_2_0_0);
	}

	public final void setDurationInMinutes(long minutes) {

		// For example, 1500 minutes gives 1 day (1440), which leaves 60, which gives 1 hour and 0
		// minutes. Days are not clamped to the day field's maximum here.
		final long days = minutes / 1440L;
		minutes -= days * 1440L;

		final long hours = minutes / 60L;
		minutes -= hours * 60L;

		dayField.setValue(days);
		hourField.setValue(hours);
		minuteField.setValue(minutes);
	}

	public final long getDurationInMinutes() {

		// The long constants promote each int product to long before summing, e.g. 2 days, 3 hours
		// and 4 minutes give 2880 + 180 + 4 = 3064.
		return dayField.getValue() * 1440L + hourField.getValue() * 60L + minuteField.getValue();
	}

	public final long getDurationInSeconds() {

		return getDurationInMinutes() * 60L;
	}

	@Override
	public final void setEnabled(boolean isEnabled) {

		// Only the labels and fields are switched; the panel's own enabled flag is left as it is.
		dayLabel.setEnabled(isEnabled);
		dayField.setEnabled(isEnabled);

		hourLabel.setEnabled(isEnabled);
		hourField.setEnabled(isEnabled);

		minuteLabel.setEnabled(isEnabled);
		minuteField.setEnabled(isEnabled);
	}

	public final JComponent getFirstComponent() {

		return dayField;
	}

	public final JComponent getLastComponent() {

		return minuteField;
	}

	protected abstract void durationChanged();

	protected abstract IFocusableComponent tabForward();

	protected abstract IFocusableComponent tabPrevious();

	protected abstract void onEnter(ActionEvent event);

	protected abstract void onEscape(ActionEvent event);
}
