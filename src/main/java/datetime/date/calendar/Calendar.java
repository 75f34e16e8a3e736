/*
 * Shows one month as a grid of day buttons below a row of year controls, a month box and a today
 * button, and keeps the selected day as a highlighted button. The state everything depends on is
 * currentDayOffset, the weekday of the 1st with Monday as 0, and currentDayIndex, the highlighted
 * button. Child components find this panel through the component hierarchy and call switchDays,
 * adjustDays and the fire methods after user input. The public setters change the view without
 * notifying listeners, and listeners are stored in an array that is rebuilt on every add or
 * remove.
 */
package datetime.date.calendar;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;

import exceptions.UncheckedException;

import interfaces.Colors;
import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Container;
import java.awt.Dimension;
import java.time.LocalDate;
import java.time.YearMonth;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.UIManager;

import listener.defaults.DefaultLayoutManager;

import utility.ArrayUtils;
import utility.DateTimeUtils;
import utility.LayoutUtils;

public class Calendar extends MyPanel implements Colors, Dimensions, Spaces {

	// - - - - - Fields - - - - -

	private static final long serialVersionUID = 7368869326689876664L;

	// input and action maps
	InputMap input = getInputMap();
	ActionMap action = getActionMap();

	/**
	 * One input map and one action map serve all 42 day buttons, so the arrow-key bindings exist
	 * only once.
	 */
	private DayInputMap inputDay = new DayInputMap(input);
	private DayActionMap actionDay = new DayActionMap(action);

	// year and month selection
	MyPanel topPanel = new MyPanel();
	YearPrevious yearPrevious = new YearPrevious(input, action);
	Year year = new Year(input, action);
	YearNext yearNext = new YearNext(input, action);
	Month month = new Month(input, action);
	Today today = new Today(input, action);

	// weekday captions and day buttons
	MyPanel dayPanel = new MyPanel(new Layout());
	MyLabel[] dayLabel = new MyLabel[7];
	/**
	 * Six weeks of seven buttons, Monday first; button index = day of month + offset - 1, so in a
	 * month whose 1st is a Wednesday (offset 2) day 15 sits at index 16.
	 */
	Day[] days = new Day[42];

	/**
	 * switchDays reads this to clear the old highlight before moving it, so it must always hold a
	 * valid index into days.
	 */
	private int currentDayIndex;
	private int currentDayOffset;

	private CalendarListener[] listeners;

	{
		// Starts as an empty array so the fire loops run zero times before any listener is added.
		listeners = new CalendarListener[0];
	}

	// - - - - - Constructors - - - - -

	public Calendar() {
		this(LocalDate.now());
	}

	public Calendar(LocalDate date) {
		// The buttons must exist before createGUI adds them and before initializeDate writes their
		// texts.
		createComponents();
		createGUI();
		initializeDate(date);
	}

	private final void createComponents() {
		dayLabel[0] = createLabel("Mo");
		dayLabel[1] = createLabel("Di");
		dayLabel[2] = createLabel("Mi");
		dayLabel[3] = createLabel("Do");
		dayLabel[4] = createLabel("Fr");
		dayLabel[5] = createLabel("Sa");
		dayLabel[6] = createLabel("So");

		// create 42 day buttons
		for (int i = 0; i < 42; i++) {
			days[i] = new Day(inputDay, actionDay);
		}
	}

	private final MyLabel createLabel(String text) {
		MyLabel label = new MyLabel(text, 0);
		label.setPreferredSize(D_0_20);
		return label;
	}

	private final void createGUI() {
		LayoutUtils l = new LayoutUtils(this);

		// positioning topPanel and dayPanel
		l.GBBoth(topPanel, 0, 0, 11, 1.0, 0.0, 7, 1, S_0_0_0_0);
		l.GBBoth(dayPanel, 0, 1, 11, 1.0, 1.0, 7, 1, S_0_0_0_0);

		l.setNewContainer(topPanel);
		l.GBBoth(yearPrevious, 0, 0, 11, 0.1, 1.0, 1, 1, S_0_0_0_0);
		l.GBBoth(year, 1, 0, 11, 1.0, 1.0, 1, 1, S_0_0_0_0);
		l.GBBoth(yearNext, 2, 0, 11, 0.1, 1.0, 1, 1, S_0_0_0_0);
		l.GBBoth(month, 3, 0, 11, 1.0, 1.0, 1, 1, S_0_0_0_0);
		l.GBBoth(today, 4, 0, 11, 0.1, 1.0, 1, 1, S_0_0_0_0);

		for (int i = 0; i < 7; i++) {
			dayPanel.add(dayLabel[i]);
		}

		for (int i = 0; i < 42; i++) {
			dayPanel.add(days[i]);
		}
	}

	private final void initializeDate(LocalDate date) {
		year.setText(date.getYear());

		int monthValue = date.getMonthValue();
		// The box is zero-based, hence monthValue - 1; the listener-free setter keeps Month's
		// listener from running adjustDays and firing monthChanged during construction.
		month.setSelectedIndexWithoutListener(monthValue - 1);

		// offset is the first day mapped from Monday until Sunday
		currentDayOffset = date.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
		// Both fields are set before adjustDays because it derives the old day from them and
		// switchDays clears days[currentDayIndex].
		currentDayIndex = date.getDayOfMonth() + currentDayOffset - 1;
		adjustDays();
	}

	// - - - - - Methods - - - - -

	// get the first day mapped from Monday - Sunday
	private final int getDayOffset() {
		LocalDate date = LocalDate.of(getYear(), getMonth(), 1);
		return date.getDayOfWeek().getValue() - 1;
	}

	final int getCurrentDayIndex() {
		return currentDayIndex;
	}

	final int getCurrentDayOffset() {
		return currentDayOffset;
	}

	/**
	 * Rebuilds the grid for the year and month currently shown in the controls and keeps the
	 * selected day of month, clamped to the new month's length.
	 */
	final void adjustDays() {
		int month = getMonth();
		int newDayOffset = getDayOffset();
		// Taken from the old offset before it is replaced, e.g. index 16 with old offset 2 gives
		// day 15.
		int oldDayOfMonthValue = currentDayIndex - currentDayOffset + 1;
		// The offset changes before switchDays so the new index uses it, while switchDays still
		// clears the button highlighted under the old index.
		currentDayOffset = newDayOffset;

		int endIndex;

		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			// endIndex is the last enabled button, offset + length - 1; a 31-day month needs no
			// clamping.
			endIndex = newDayOffset + 30;
			break;
		case 2:
			if (isLeapYear()) {
				endIndex = newDayOffset + 28;
				// A selected 30th or 31st moves to the month's last day, e.g. 31 becomes 29 in a
				// leap February.
				oldDayOfMonthValue = Math.min(oldDayOfMonthValue, 29);
			} else {
				endIndex = newDayOffset + 27;
				oldDayOfMonthValue = Math.min(oldDayOfMonthValue, 28);
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			endIndex = newDayOffset + 29;
			oldDayOfMonthValue = Math.min(oldDayOfMonthValue, 30);
			break;
		default:
			// Reached when the month box yields a value outside 1 to 12.
			throw new UncheckedException();
		}

		int counter = 1;

		for (int i = 0; i < 42; i++) {
			Day day = days[i];

			// Buttons outside the month are disabled with empty text; Swing sends no action from
			// clicks on disabled buttons, so Day's listener does not parse these texts that way.
			if (i < newDayOffset) {
				day.setEnabled(false);
				day.setText("");
			} else if (i > endIndex) {
				day.setEnabled(false);
				day.setText("");
			} else {
				day.setEnabled(true);
				day.setText(String.valueOf(counter));
				counter++;
			}
		}

		// set to day
		switchDays(oldDayOfMonthValue);
	}

	// year has changed
	final void fireYearChanged() {
		// Listeners run from last to first, so the most recently appended one is notified first;
		// the date is built once for all of them.
		LocalDate date = getDate();

		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].yearChanged(date, this);
		}
	}

	// month has changed
	final void fireMonthChanged() {
		LocalDate date = getDate();

		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].monthChanged(date, this);
		}
	}

	// day has changed
	final void fireDayChanged() {
		LocalDate date = getDate();

		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].dayChanged(date, this);
		}
	}

	final void fireDateChanged() {
		// Today calls this after setToNow, since setDate notifies no listener.
		LocalDate date = getDate();

		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].dateChanged(date, this);
		}
	}

	/**
	 * Moves the highlight to a 1-based day of month, which must lie within the shown month so the
	 * computed index lands on an enabled button.
	 */
	final void switchDays(int newDayValue) {
		// remove old selection
		Day last = days[currentDayIndex];
		last.setBackgroundConditional(last, UIManager.getColor("Button.background"));
		last.setForegroundConditional(last, UIManager.getColor("Button.foreground"));

		// update the index of the selection
		currentDayIndex = newDayValue + currentDayOffset - 1;

		// set new selection
		Day current = days[currentDayIndex];
		current.setBackgroundConditional(current, C_GRAY_190);
		current.setForegroundConditional(current, C_BLACK);
	}

	final void switchMonths(int newMonthIndex) {
		// Selecting without the listener avoids Month's own adjustDays and monthChanged event;
		// adjustDays runs here directly instead.
		month.setSelectedIndexWithoutListener(newMonthIndex - 1);
		adjustDays();
	}

	final void switchYears(int newYear) {
		year.setText(newYear);
		adjustDays();
	}

	// - - - - - getter and setter - - - - -

	public final void setDay(int dayOfMonth) {
		// Like setMonth and setYear, this changes the view without calling any fire method.
		switchDays(dayOfMonth);
	}

	public final int getDay() {
		// Recomputes the offset from the controls; after adjustDays it equals currentDayOffset.
		return currentDayIndex - getDayOffset() + 1;
	}

	public final void setMonth(int monthValue) {
		switchMonths(monthValue);
	}

	public final int getMonth() {
		return month.getSelectedIndex() + 1;
	}

	public final void setYear(int year) {
		switchYears(year);
	}

	public final int getYear() {
		return year.getValue();
	}

	public final boolean isLeapYear() {
		return DateTimeUtils.isLeapYear(year.getValue());
	}

	public final void setDate(LocalDate date) {
		// Year goes first so February's length is judged for the new year, and the day goes last
		// so it replaces the day clamped by adjustDays.
		switchYears(date.getYear());
		switchMonths(date.getMonthValue());
		switchDays(date.getDayOfMonth());
	}

	public final void setToNow() {
		setDate(LocalDate.now());
	}

	public final LocalDate getDate() {
		return LocalDate.of(getYear(), getMonth(), getDay());
	}

	public final void addCalendarListener(CalendarListener listener) {
		listeners = ArrayUtils.append(listeners, listener);
	}

	public final void addCalendarListener(CalendarListener listener, int position) {
		listeners = ArrayUtils.insertAt(listeners, listener, position);
	}

	public final void removeCalendarListener(CalendarListener listener) {
		listeners = ArrayUtils.delete(listeners, listener);
	}

	public final void removeCalendarListener(int position) throws UncheckedException {
		if (position >= listeners.length)
			throw new UncheckedException();
		listeners = ArrayUtils.deleteAt(listeners, position);
	}

	public final void removeCalendarListener(CalendarListener[] listener) {
		int length = listener.length;

		for (int i = 0; i < length; i++) {
			removeCalendarListener(listener[i]);
		}
	}

	public final CalendarListener[] getCalendarListener() {
		return listeners;
	}

	public final IFocusableComponent getDefaultFocusableComponent() {
		// Today gets focus by default, while yearPrevious starts the tab chain and the month's
		// last day ends it.
		return today;
	}

	public final IFocusableComponent getFirstFocusableComponent() {
		return yearPrevious;
	}

	public final IFocusableComponent getLastFocusableComponent() {
		int lastDayValue;

		switch (getMonth()) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			lastDayValue = 31;
			break;
		case 2:
			if (isLeapYear()) {
				lastDayValue = 29;
			} else {
				lastDayValue = 28;
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			lastDayValue = 30;
			break;
		default:
			throw new UncheckedException();
		}

		// Button of the month's last day, e.g. 30 days with offset 6 gives index 35.
		return days[lastDayValue + currentDayOffset - 1];
	}
	
	public final JComponent getCurrentDay() {
		return days[currentDayIndex];
	}

	public final void setupMaps(JComponent component, InputMap inputMapParent, ActionMap actionMapParent) {
		// clear parent InputMaps
		getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
		input.setParent(inputMapParent);
		action.setParent(actionMapParent);
	}

	// - - - - - inner classes - - - - -

	private final class Layout implements DefaultLayoutManager, Dimensions {

		// does not respect minimum size.
		@Override
		public final void layoutContainer(Container parent) {
			// calculate row number
			int comps = currentDayOffset + DateTimeUtils.getDaysInMonth(YearMonth.of(getYear(), getMonth()));
			// Rows are the weeks actually used, rounded up: 31 days starting on a Sunday need 6 +
			// 31 = 37 cells and so 6 rows; 28 days starting on a Monday need 4.
			int rows = (comps / 7) + ((comps % 7) != 0 ? 1 : 0);

			// Width is split into seven columns whose first widthRemainder columns are one pixel
			// wider; at 143 px, columns 0 to 2 are 21 px and column 3 starts at 3 + 3 * 20 = 63.
			int totalWidth = parent.getWidth();
			// actual component width
			int width = totalWidth / 7;
			// remaining width
			int widthRemainder = totalWidth - (width * 7);
			// larger component width
			int largeWidth = width + 1;
			// total height without caption
			int totalHeight = parent.getHeight() - 20;
			// actual component height
			int height = totalHeight / rows;
			// remaining height
			int heightRemainder = totalHeight - (rows * height);
			// larger component height
			int largeHeight = height + 1;

			// set Mo-So labels
			for (int i = 0; i < 7; i++) {
				if (i < widthRemainder) {
					dayLabel[i].setBounds(i * largeWidth, 0, largeWidth, 20);
				} else {
					dayLabel[i].setBounds(widthRemainder + (i * width), 0, width, 20);
				}
			}

			int heightValue;
			int yPos;
			int x = 0;
			int index = 0;

			for (int i = 0; i < rows; i++) {
				// check if current row is smaller than heightRemainder
				if (i < heightRemainder) {
					// Rows follow the same scheme below the 20 px caption strip: the first
					// heightRemainder rows are one pixel taller and later rows shift down by
					// heightRemainder.
					heightValue = largeHeight;
					yPos = 20 + (i * largeHeight);
				} else {
					heightValue = height;
					yPos = 20 + heightRemainder + (i * height);
				}

				for (int h = 0; h < 7; h++) {
					if (h < widthRemainder) {
						days[index].setBounds(x * largeWidth, yPos, largeWidth, heightValue);
					} else {
						days[index].setBounds(widthRemainder + (x * width), yPos, width, heightValue);
					}
					// index keeps running across rows, so row r, column c places days[r * 7 + c].
					index++;
					x++;
				}
				x = 0;
			}

			// set 0 dimension components
			if (rows == 4) {
				// Buttons past the last used row get empty bounds so they take no space; with 6
				// rows all 42 are placed.
				for (int i = 28; i < 42; i++) {
					days[i].setBounds(0, 0, 0, 0);
				}
			} else if (rows == 5) {
				for (int i = 35; i < 42; i++) {
					days[i].setBounds(0, 0, 0, 0);
				}
			}
		}

		@Override
		public final Dimension preferredLayoutSize(Container parent) {
			// Preferred and minimum sizes share one constant, and layoutContainer does not enforce
			// the minimum.
			return D_140_140;
		}

		@Override
		public final Dimension minimumLayoutSize(Container parent) {
			return D_140_140;
		}
	}
}
