/*
 * Runs one demonstration of the library, chosen by the first command-line argument. Each static
 * method builds its widgets, mostly inside invokeAndWait so they are made on the event thread, and
 * prints what the library returns or reports. All cases except frame and settings install the
 * FlatLaf Darcula look and feel first. Several cases create files under the system temporary
 * directory before they open anything. The shared showFrame helper puts one component into a
 * disposable frame for the date, time and duration cases.
 */
package example;

/**
 * The library's example: one case per library job, each doing the caller's part only.
 * Run against the built classes and jars, for example:
 * java -cp "target/classes:target/lib/*" example/LibraryExample.java colorChooser
 */
public class LibraryExample {

	public static void main(String[] args) throws Exception {
		// Without arguments the name matches no case, so the default branch prints it as unknown.
		String name = args.length > 0 ? args[0] : "";
		switch (name) {
			case "popups" -> popups();
			// The crash flag is true only when a second argument equals "crash"; any other or
			// absent second argument opens the frame normally.
			case "frame" -> frame(args.length > 1 && args[1].equals("crash"));
			case "settings" -> settings();
			case "fileChooser" -> fileChooser();
			case "map" -> map();
			case "colorChooser" -> colorChooser();
			case "date" -> date();
			case "time" -> time();
			case "duration" -> duration();
			case "controls" -> controls();
			case "imageEdit" -> imageEdit();
			default -> System.out.println("Unknown case: " + name);
		}
	}

	/** Each popup and text dialog with the caller's texts; prints what each decision returns. */
	static void popups() throws Exception {
		// The look and feel is installed before any dialog is built, so every popup below is
		// created under it.
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		// Entries at the same index of these three arrays belong to one button: "Ja" goes with
		// tooltip "Ja [Alt + J]" and key VK_J.
		String[] buttons = { "Ja", "Nein", "Abbrechen" };
		String[] tooltips = { "Ja [Alt + J]", "Nein [Alt + N]", "Abbrechen [Alt + A]" };
		int[] keys = { java.awt.event.KeyEvent.VK_J, java.awt.event.KeyEvent.VK_N, java.awt.event.KeyEvent.VK_A };
		// invokeAndWait runs the whole block on the event thread and blocks the caller until it
		// ends, so the decisions print in order.
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			// The instance is not kept; only its construction happens here.
			new dialog.popup.MessagePopup(2, "Information", "A message popup of dialog.popup.");
			// open() returns the decision, which is printed; the trailing 2 is the index of the
			// third button, the one the text ties to Esc.
			System.out.println("dialog.popup.DecisionPopup: " + new dialog.popup.DecisionPopup(1, "Save the changes?",
					"Yes, No or Cancel (Esc).", buttons, tooltips, keys, 2).open());
			// The dialogs.popup classes take the same arguments as the dialog.popup ones, so both
			// packages are shown side by side.
			new dialogs.popup.message.MessagePopup(2, "Hinweis", "Ein Popup aus dialogs.popup.");
			System.out.println("dialogs.popup.decision.DecisionPopup: " + new dialogs.popup.decision.DecisionPopup(1,
					"\u00c4nderungen speichern?", "Ja, Nein oder Abbrechen (Esc).", buttons, tooltips, keys, 2).open());
			// The embedded newlines split the text over three lines.
			new dialogs.text.message.MessageText(2, "Ein l\u00e4ngerer Text\nin mehreren Zeilen,\nder in einem Textfeld steht.");
			// DecisionText takes no title, only the text, and otherwise the same button arrays and
			// trailing index as the popups.
			System.out.println("dialogs.text.decision.DecisionText: " + new dialogs.text.decision.DecisionText(1,
					"\u00c4nderungen speichern?\nDer Text kann lang sein und scrollt.", buttons, tooltips, keys, 2).open());
		});
	}

	/** The starter and main frame a program writes; "frame crash" crashes once the frame is open. */
	static void frame(boolean crash) {
		// All files of this case share one folder under the temp directory: lock, log, window.txt
		// and data.txt.
		java.nio.file.Path dir = java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "library-example");
		// The starter is built and started at once; its run method does the start-up steps in
		// order.
		new other.defaults.DefaultStarter() {
			// Assigned only when createWindow's task runs, so a throwable that arrives earlier
			// reaches the crash handler with a null frame.
			ExampleFrame frame;

			@Override
			public void run() {
				// The lambda reads the frame field when a throwable arrives, not when it is
				// created, and passes DefaultMain.crash the log path and an exit with status 1.
				lambdas.handlers.CrashHandler handler = t -> other.defaults.DefaultMain.crash(t, dir.resolve("log").toString(), frame, () -> System.exit(1));
				// Layout defaults are set before the start dialog or any other component is built.
				initializeLayout();
				// The lock path and the crash handler go to tryStartProgram before any window
				// opens.
				tryStartProgram(dir.resolve("lock").toString(), handler);
				// createStartDialog sets the startDialog field that the next lines use.
				createStartDialog("icon/splash.png", LibraryExample.class, 10, handler);
				// create runs before loadProperties reads window.txt, which endProgram writes back
				// when the program ends.
				other.WindowProperties.create(800, 600);
				other.WindowProperties.loadProperties(startDialog, 40, dir.resolve("window.txt").toString());
				// The start dialog shows progress and a status text while the frame is built.
				startDialog.addProgress(50, "Fenster wird erstellt...");
				// The task builds and shows the frame and only then disposes the start dialog; the
				// handler is passed along with it.
				createWindow(() -> {
					frame = new ExampleFrame(dir);
					frame.setVisible(true);
					startDialog.dispose();
					// Thrown after the frame field is set, so the crash handler receives a
					// non-null frame.
					if (crash) throw new IllegalStateException("Absturz im Beispiel");
				}, handler);
			}
		}.start();
	}

	/**
	 * The main frame of this case; its save button and endProgram use the folder passed in.
	 */
	static class ExampleFrame extends other.defaults.mainframe.DefaultMainframe {
		final java.nio.file.Path dir;

		ExampleFrame(java.nio.file.Path dir) {
			super(30, 30);
			this.dir = dir;
			elements.buttons.MyButton save = new elements.buttons.MyButton("Speichern (5 s)");
			// The save runs on its own thread, so the event thread stays free during the
			// five-second wait.
			save.addActionListener(e -> new Thread(() -> {
				// The saving flag stays set across the write and the wait, and is cleared before
				// shouldEndProgram is asked.
				other.defaults.DefaultData.setSaving(true);
				other.defaults.DefaultData.saveFile(dir.resolve("data.txt").toString(), new String[] { "Daten" }, false, this);
				try { Thread.sleep(5000); } catch (InterruptedException ignored) {} // stands for a long save
				other.defaults.DefaultData.setSaving(false);
				// When shouldEndProgram returns true, endProgram runs from this background thread.
				if (other.defaults.DefaultData.shouldEndProgram()) endProgram();
			}).start());
			mainPanel.add(save);
			setupThis(save, true, icons.IconLoader.createDefaultIcon(32, 32), "Beispiel");
		}

		@Override
		protected void endProgram() {
			// Current window values are taken first, then save writes them to window.txt for the
			// starter to load next time.
			other.WindowProperties.setCurrentValues(this);
			other.WindowProperties.save(dir.resolve("window.txt").toString(), this);
			// Ends with status 0, where the crash handler uses 1.
			System.exit(0);
		}
	}

	/** The three settings units in a frame; prints the edited values when it closes. */
	static void settings() throws Exception {
		// The instance initializer runs initializeLayout on construction; this starter is never
		// started.
		new other.defaults.DefaultStarter() {{ initializeLayout(); }};
		settings.ValueMap values = new settings.ValueMap(16);
		// The array exists before the units, so each unit's focus methods look up their neighbours
		// by index at call time.
		other.settings.AbstractUnit[] units = new other.settings.AbstractUnit[3];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			// The focus methods form a ring: general is followed by file and preceded by image, so
			// Tab cycles general, file, image and back.
			other.settings.general.GeneralUnit general = new other.settings.general.GeneralUnit() {
				public elements.IFocusableComponent getFirstFocusableComponentAfter() { return units[1].getFirstFocusableComponent(); }
				public elements.IFocusableComponent getLastFocusableComponentBefore() { return units[2].getLastFocusableComponent(); }
			};
			other.settings.fileChooser.FileUnit file = new other.settings.fileChooser.FileUnit() {
				public elements.IFocusableComponent getFirstFocusableComponentAfter() { return units[2].getFirstFocusableComponent(); }
				public elements.IFocusableComponent getLastFocusableComponentBefore() { return units[0].getLastFocusableComponent(); }
			};
			other.settings.imageEdit.ImageUnit image = new other.settings.imageEdit.ImageUnit() {
				public elements.IFocusableComponent getFirstFocusableComponentAfter() { return units[0].getFirstFocusableComponent(); }
				public elements.IFocusableComponent getLastFocusableComponentBefore() { return units[1].getLastFocusableComponent(); }
				// The button listens to the dialog and follows live changes; a null result
				// restores the colour held before opening.
				protected void onColorChooserOpen() {
					java.awt.Color old = backgroundButton.getBackground();
					colorChooser.dialog.ColorChooserDialog dialog = new colorChooser.dialog.ColorChooserDialog();
					dialog.addColorChooserListener(backgroundButton);
					if (dialog.open(old, backgroundButton) == null) backgroundButton.colorChanged(old);
				}
			};
			// The array is filled only after all three units exist, before any focus lookup can
			// run.
			units[0] = general;
			units[1] = file;
			units[2] = image;
			// Each unit is initialised on the shared map before setTo reads from it below.
			general.initializeGeneral(values);
			file.initializeFileChooser(values);
			image.initializeImageEditor(values);
			// All three units register their keys on this one pair of input and action maps.
			inputHandling.MainInputMap input = new inputHandling.MainInputMap();
			inputHandling.MainActionMap action = new inputHandling.MainActionMap();
			general.setupMaps(input, action);
			file.setupMaps(input, action);
			image.setupMaps(input, action);
			elements.windows.MyFrame frame = new elements.windows.MyFrame();
			frame.setLayout(new java.awt.GridLayout(3, 1));
			// Each unit is loaded from the map before it is added to the three-row grid.
			for (other.settings.AbstractUnit unit : units) {
				unit.setTo(values);
				frame.add(unit);
			}
			// Initial focus goes to the general unit's first component.
			frame.initFocus(frame, general.getFirstFocusableComponent());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosing(java.awt.event.WindowEvent e) {
					// On closing, every unit writes its edits back into the shared map before the
					// map is printed.
					for (other.settings.AbstractUnit unit : units) unit.fillValues(values);
					System.out.println(values);
				}
			});
			frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			frame.setTitle("Einstellungen");
			frame.pack();
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}

	/** The file chooser dialog on a folder made for the run; prints what was chosen. */
	static void fileChooser() throws Exception {
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		// A fresh temp folder gets two files, a dot-named file and a subfolder with a file, so the
		// dialog has entries of each kind to list.
		java.nio.file.Path folder = java.nio.file.Files.createTempDirectory("fileChooser");
		java.nio.file.Files.writeString(folder.resolve("Bericht.txt"), "Ein Bericht.");
		java.nio.file.Files.writeString(folder.resolve("Daten.csv"), "a;b\n1;2\n");
		java.nio.file.Files.writeString(folder.resolve(".versteckt.txt"), "verborgen");
		java.nio.file.Files.writeString(java.nio.file.Files.createDirectory(folder.resolve("Ordner")).resolve("Innen.txt"), "innen");
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			fileChooser.dialog.FileChooserDialog dialog = new fileChooser.dialog.FileChooserDialog();
			dialog.setTitle("Datei w\u00e4hlen");
			// With multi-selection on, getSelectedFiles can return several paths.
			dialog.setMultiSelectionAllowed(true);
			// open returns true when something was chosen; the second argument is null here.
			if (dialog.open(folder.toString(), null))
				for (String file : dialog.getSelectedFiles())
					System.out.println("Chosen: " + file);
			else
				System.out.println("Nothing chosen");
		});
	}

	/** A map with a user agent, both API keys, two tracks and two locations; + - and the arrows move it. */
	static void map() throws Exception {
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			map.Map view = new map.Map(58.0, -8.0, 5);
			// The user agent and both keys are set before the view is added to the frame.
			view.setUserAgent("LibraryExample/1.0");
			view.setMapTilerAPIKey("example-key");
			view.setThunderforestAPIKey("example-key");
			// A track takes latitudes first and longitudes second, one pair per point: four points
			// from 48.14, 11.58 to 52.52, 13.40.
			view.addTrack(new map.Track(new double[] { 48.14, 48.78, 50.11, 52.52 }, new double[] { 11.58, 9.18, 8.68, 13.40 }));
			// The longitudes go from 179.9 to -171.76, so this track crosses the 180th meridian.
			view.addTrack(new map.Track(new double[] { -18.14, -16.8, -13.83 }, new double[] { 178.44, 179.9, -171.76 }));
			view.addLocation(new map.Location(48.14, 11.58, java.awt.Color.RED));
			view.addLocation(new map.Location(52.52, 13.40, java.awt.Color.BLUE));
			javax.swing.JFrame frame = new javax.swing.JFrame("Karte");
			// Keys are bound on the root pane for WHEN_IN_FOCUSED_WINDOW, so +, - and the arrows
			// reach the map wherever focus is in the frame.
			view.setupMaps(view, frame.getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW), frame.getRootPane().getActionMap());
			frame.add(view);
			frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			frame.setSize(1000, 700);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}

	/** The colour chooser dialog with a start colour; prints each live change and the result (null on Cancel). */
	static void colorChooser() throws Exception {
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			colorChooser.dialog.ColorChooserDialog dialog = new colorChooser.dialog.ColorChooserDialog();
			dialog.setTitle("Farbe w\u00e4hlen");
			// The listener prints each colour as it changes while the dialog is still open, before
			// open returns.
			dialog.addColorChooserListener(color -> System.out.println("Live: " + color));
			// open starts from orange (255, 128, 0) and returns the chosen colour, or null on
			// Cancel; either is printed.
			System.out.println("Chosen: " + dialog.open(new java.awt.Color(255, 128, 0), null));
		});
	}

	/** A button opens the date popup; prints each year, month, day and today chosen in it. */
	static void date() throws Exception {
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			datetime.date.popup.PopupDate popup = new datetime.date.popup.PopupDate();
			// PopupDate gives no getter for its calendar, its only child
			((datetime.date.calendar.Calendar) popup.getComponent(0)).addCalendarListener(new datetime.date.calendar.CalendarListener() {
				// Each callback prints the date the calendar passes to it.
				public void yearChanged(java.time.LocalDate date, datetime.date.calendar.Calendar c) { System.out.println("Year: " + date); }
				public void monthChanged(java.time.LocalDate date, datetime.date.calendar.Calendar c) { System.out.println("Month: " + date); }
				public void dayChanged(java.time.LocalDate date, datetime.date.calendar.Calendar c) { System.out.println("Day: " + date); }
				public void dateChanged(java.time.LocalDate date, datetime.date.calendar.Calendar c) { System.out.println("Today: " + date); }
			});
			elements.buttons.MyButton open = new elements.buttons.MyButton("Datum w\u00e4hlen");
			// The popup opens at the button it is given.
			open.addActionListener(e -> popup.open(open));
			// showFrame returns the frame, so the popup can be registered with it.
			showFrame("Datum", open).addPopup(popup);
		});
	}

	/** A time panel starting at 23:59:58; prints the time on each change and each day carry. */
	static void time() throws Exception {
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			// Both day methods print and return true.
			datetime.time.panel.TimePanel panel = new datetime.time.panel.TimePanel() {
				public void timeChanged() { System.out.println("Time: " + getTime()); }
				public boolean increaseDay() { System.out.println("Day +1"); return true; }
				public boolean decreaseDay() { System.out.println("Day -1"); return true; }
				protected void onEnter(java.awt.event.ActionEvent event) {}
				protected void onEscape(java.awt.event.ActionEvent event) {}
				// Tab in either direction stays inside the panel: backward to its last component,
				// forward to its first.
				protected elements.IFocusableComponent tabPrevious() { return getLastFocusableComponent(); }
				protected elements.IFocusableComponent tabForward() { return getFirstFocusableComponent(); }
			};
			// Two seconds before midnight, so stepping the time forward soon reaches the day
			// carry.
			panel.setTime(java.time.LocalTime.of(23, 59, 58));
			showFrame("Zeit", panel);
		});
	}

	/** A duration panel starting at 0 d 23 h 59 min; prints the duration on each change. */
	static void duration() throws Exception {
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			datetime.duration.panel.DurationPanel panel = new datetime.duration.panel.DurationPanel() {
				protected void durationChanged() {
					long m = getDurationInMinutes();
					// The minutes split into days, hours and minutes: 1439 gives 1439 / 1440 = 0
					// d, 1439 / 60 % 24 = 23 h and 1439 % 60 = 59 min.
					System.out.println("Duration: " + m / 1440 + " d " + m / 60 % 24 + " h " + m % 60 + " min");
				}
				// Tab forward and back stay inside the panel, through its first and last
				// components cast to IFocusableComponent.
				protected elements.IFocusableComponent tabForward() { return (elements.IFocusableComponent) getFirstComponent(); }
				protected elements.IFocusableComponent tabPrevious() { return (elements.IFocusableComponent) getLastComponent(); }
				protected void onEnter(java.awt.event.ActionEvent event) {}
				protected void onEscape(java.awt.event.ActionEvent event) {}
			};
			// 1439 minutes is one minute short of a day.
			panel.setDurationInMinutes(1439);
			showFrame("Dauer", panel);
		});
	}

	/**
	 * Puts one component into a centred 400 x 300 frame that disposes on close, and returns the
	 * frame so callers can add popups to it.
	 */
	static elements.windows.MyFrame showFrame(String title, java.awt.Component content) {
		elements.windows.MyFrame frame = new elements.windows.MyFrame();
		frame.setTitle(title);
		frame.setLayout(new java.awt.FlowLayout());
		frame.add(content);
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		frame.setSize(400, 300);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		return frame;
	}

	/** The input controls and the other controls in one frame. */
	static void controls() throws Exception {
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		// This temp folder holds the note file that the file line renames.
		java.nio.file.Path folder = java.nio.file.Files.createTempDirectory("fileLine");
		// A one-element array, so the lambda below can replace the File after a rename.
		java.io.File[] file = { java.nio.file.Files.writeString(folder.resolve("Notiz.txt"), "Eine Notiz.").toFile() };
		/** An item of the slide pane and of the selection system. */
		class Item extends elements.other.MyLabel implements elements.slidePane.SlideComponent, inputHandling.SelectionSystem.Selectable {
			/**
			 * Each item owns a slide controller, and the slide methods below forward to it.
			 */
			final elements.slidePane.SlideController slider = new elements.slidePane.SlideController(this);
			boolean selected;
			Item(String text) { super(text); setOpaque(true); }
			public int getIndex() { return slider.getIndex(); }
			public void setIndex(int index) { slider.setIndex(index); }
			public int getYFinal() { return slider.getYFinal(); }
			public void setYFinal(int y) { slider.setYFinal(y); }
			public void slide() { slider.slide(); }
			public void stopSlide() { slider.stopSlide(); }
			/**
			 * The selection index is the slide index, which is set on each item before it is
			 * added.
			 */
			public int selectionIndex() { return getIndex(); }
			/**
			 * Selected items take the list selection colour; a null background on deselect makes
			 * Swing use the parent's background.
			 */
			public void selectionSetSelected(boolean s) { selected = s; setBackground(s ? javax.swing.UIManager.getColor("List.selectionBackground") : null); }
			public boolean selectionIsSelected() { return selected; }
			/**
			 * Hover is ignored: the setter does nothing and the getter always returns false.
			 */
			public void selectionSetHover(boolean hovered) {}
			public boolean selectionIsHover() { return false; }
		}
		// The pulse value comes from the controller, which is started once the button exists.
		class PulseButton extends elements.buttons.MyButton implements ui.ButtonPulsatingUI.PulsatingButton {
			final ui.ButtonPulsatingUI.PulsatingController controller = new ui.ButtonPulsatingUI.PulsatingController(this);
			PulseButton() { super("Pulsiert"); }
			public int getColorValue() { return controller.getColorValue(); }
		}
		// The progress UI reads getProgress; the timer below raises the field.
		class ProgressButton extends elements.buttons.MyButton implements ui.ButtonProgressUI.ProgressButton {
			int progress;
			ProgressButton() { super("F\u00fcllen"); }
			public int getProgress() { return progress; }
		}
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			elements.windows.MyFrame frame = new elements.windows.MyFrame();
			elements.text.MyTextField text = new elements.text.MyTextField();
			text.installInputCounter(10, true);
			elements.text.MyTextField hex = new elements.text.MyTextField("1A2B");
			((javax.swing.text.AbstractDocument) hex.getDocument()).setDocumentFilter(new filter.CompositeFilter(new filter.LimitFilter(6), new filter.HexadecimalFilter()));
			elements.comboBox.SearchTextBox search = new elements.comboBox.SearchTextBox("Apfel", "Aprikose", "Banane", "Birne", "Kirsche", "Kiwi");
			// The search box binds its keys on fresh maps of its own.
			search.setupMaps(search, new inputHandling.MainInputMap(), new inputHandling.MainActionMap());
			// getContentSize returns 3, the length of the array getContent returns.
			elements.comboBox.PrefilledComboBox prefilled = new elements.comboBox.PrefilledComboBox() {
				protected int getContentSize() { return 3; }
				protected String[] getContent() { return new String[] { "Rot", "Gr\u00fcn", "Blau" }; }
				protected String getTopString(boolean contentAvailable) { return contentAvailable ? "Farbe w\u00e4hlen" : "Keine Farben"; }
			};
			fileLine.FileLine line = new fileLine.FileLine();
			// The folder is passed with a trailing separator, and the ending separately.
			line.setNameFolder(folder + java.io.File.separator);
			line.setNameEnding(".txt");
			// FileLine has no setter for the name: its name field is its second child
			javax.swing.JTextField name = (javax.swing.JTextField) line.getComponent(1);
			// The name field starts with the current file name without its ending.
			name.setText("Notiz");
			// On Enter the note is renamed to the typed name plus .txt; file[0] changes only if
			// renameTo succeeds, and the current path is printed either way.
			name.addActionListener(e -> {
				java.io.File renamed = new java.io.File(folder.toFile(), name.getText() + ".txt");
				if (file[0].renameTo(renamed)) file[0] = renamed;
				System.out.println("File: " + file[0]);
			});
			PulseButton pulse = new PulseButton();
			pulse.controller.startPulse();
			ProgressButton fill = new ProgressButton();
			// The progress UI is installed on this button explicitly.
			fill.setUI(ui.ButtonProgressUI.instance);
			// Each click starts a new 30 ms timer; each tick raises progress by one and stops at
			// 100, about 3 s from 0.
			fill.addActionListener(e -> new javax.swing.Timer(30, t -> {
				if (++fill.progress >= 100) ((javax.swing.Timer) t.getSource()).stop();
				fill.repaint();
			}).start());
			elements.buttons.MyButton overlay = new elements.buttons.MyButton("Sperren");
			overlay.addActionListener(e -> {
				// A background thread adds 10 ten times, 200 ms apart, while the frame is disabled
				// behind the progress panel.
				disabler.PanelProgress progress = new disabler.PanelProgress();
				disabler.Disabler lock = disabler.Disabler.disableWindows(progress, frame);
				new Thread(() -> {
					progress.updateProgress("Bitte warten...");
					for (int i = 0; i < 10; i++) {
						try { Thread.sleep(200); } catch (InterruptedException ignored) {} // stands for work
						progress.addProgress(10);
					}
					// invokeLater is used because this loop runs off the event thread.
					javax.swing.SwingUtilities.invokeLater(() -> lock.enableWindows(frame));
				}).start();
			});
			// Four columns with 6 px gaps; rows are added as components arrive.
			elements.container.MyPanel small = new elements.container.MyPanel(new java.awt.GridLayout(0, 4, 6, 6));
			for (java.awt.Component c : new java.awt.Component[] { text,
					new elements.text.IntegerField(0, 6) {
						public int getMin() { return -1000; }
						public int getMax() { return 1000; }
						public void onEnter(java.awt.event.ActionEvent e) {}
					}, new elements.text.PositiveIntegerField(5, 4) {
						public int getMax() { return 1000; }
						public int getMin() { return 0; }
						public void onEnter(java.awt.event.ActionEvent e) {}
					}, new elements.text.PositiveDoubleField(1.5, 8) {
						public double getMax() { return 1000; }
						public double getMin() { return 0; }
						public double getStep() { return 0.5; }
						public void onEnter(java.awt.event.ActionEvent e) {}
					}, hex, new elements.text.MyPasswordField("geheim"), new elements.text.MyTextArea("Ein Textbereich"), new elements.spinner.MySpinner(),
					new elements.spinner.PositiveIntegerSpinner(0, 10, 5), search, prefilled,
					new elements.comboBox.MyLabelBox("Klein", "Mittel", "Gro\u00df"), line,
					new elements.buttons.MyButtonSlide("Ein Knopf mit einem langen Text, der unter der Maus gleitet"),
					new elements.other.MyLabelSlide("Eine Beschriftung mit einem langen Text, die unter der Maus gleitet"),
					pulse, fill, overlay })
				small.add(c);
			elements.slidePane.SlidePane<Item> slides = new elements.slidePane.SlidePane<>(4, 2, new java.awt.Insets(2, 2, 2, 2));
			for (int i = 1; i <= 4; i++) slides.addSlideComponent(new Item("Eintrag " + i + " (Strg + Ziehen)"), false);
			elements.container.MyPanel large = new elements.container.MyPanel();
			// At 1000 x 1000 the panel is larger than its grid cell, so the scroll pane around it
			// has room to scroll.
			large.setPreferredSize(new java.awt.Dimension(1000, 1000));
			elements.container.EdgeAutoScrollPane edge = new elements.container.EdgeAutoScrollPane(large);
			edge.enableNearEdgeScrollingFor(large);
			elements.container.MyTabbedPane tabs = new elements.container.MyTabbedPane();
			for (String title : new String[] { "Erster", "Zweiter" }) {
				tabs.addTab(title, new elements.other.MyLabel("Inhalt: " + title));
				// The tab just added, at the last index, gets a label as its tab component.
				tabs.setTabComponentAt(tabs.getTabCount() - 1, new elements.other.MyLabel(title));
			}
			elements.other.DataPlot plot = new elements.other.DataPlot();
			// Six points, x from 0 to 5 and y up to 9, fit the axes set next: x 0 to 5 in steps of
			// 1, y 0 to 10 in steps of 2.
			plot.setData(new int[] { 0, 1, 2, 3, 4, 5 }, new int[] { 2, 5, 3, 8, 6, 9 });
			plot.setXMin(0);
			plot.setXMax(5);
			plot.setXInterval(1);
			plot.setYMin(0);
			plot.setYMax(10);
			plot.setYInterval(2);
			elements.other.MyTable table = new elements.other.MyTable(new javax.swing.table.DefaultTableModel(
					new Object[][] { { "Apfel", 3 }, { "Birne", 5 }, { "Kiwi", 7 } }, new Object[] { "Obst", "Anzahl" }));
			elements.container.MyPanel toggles = new elements.container.MyPanel(new java.awt.GridLayout(0, 1));
			// The three toggles share one group, and the first is its default.
			inputHandling.ButtonGroup group = new inputHandling.ButtonGroup();
			for (int i = 1; i <= 3; i++) {
				elements.buttons.MyToggleButton toggle = new elements.buttons.MyToggleButton("Auswahl " + i);
				group.addButton(toggle);
				toggles.add(toggle);
				if (i == 1) group.setDefaultButton(toggle);
			}
			java.util.ArrayList<Item> items = new java.util.ArrayList<>();
			// The selection system works on the same list the loop below fills, and each item also
			// gets it as a mouse listener.
			inputHandling.SelectionSystem<Item> selection = new inputHandling.SelectionSystem<>(items, 5, inputHandling.SelectionSystem.MULTI_SELECTION);
			elements.container.MyPanel selectable = new elements.container.MyPanel(new java.awt.GridLayout(0, 1));
			for (int i = 0; i < 5; i++) {
				Item item = new Item("Element " + (i + 1) + " (Strg, Umschalt)");
				// The index set here is what selectionIndex returns.
				item.setIndex(i);
				item.addMouseListener(selection);
				items.add(item);
				selectable.add(item);
			}
			// MyTree maps y to a row by a fixed row height, which its caller sets (as DisplayTree does)
			elements.other.MyTree tree = new elements.other.MyTree();
			tree.setRowHeight(25);
			elements.container.MyPanel big = new elements.container.MyPanel(new java.awt.GridLayout(0, 4, 6, 6));
			for (java.awt.Component c : new java.awt.Component[] { slides, edge, tabs, plot,
					new elements.container.MyScrollPane(table), new elements.container.MyScrollPane(tree), toggles, selectable })
				big.add(c);
			elements.popup.MyMenuItemSlide menuItem = new elements.popup.MyMenuItemSlide("Ein Men\u00fceintrag mit einem langen Text, der unter der Maus gleitet");
			// The preferred size of 200 x 25 keeps the item narrower than its text.
			menuItem.setPreferredSize(new java.awt.Dimension(200, 25));
			elements.popup.MyMenu menu = new elements.popup.MyMenu("Men\u00fc");
			menu.add(menuItem);
			javax.swing.JMenuBar bar = new javax.swing.JMenuBar();
			bar.add(menu);
			frame.setJMenuBar(bar);
			// In the frame's BorderLayout, small takes the north edge and big the centre.
			frame.add(small, java.awt.BorderLayout.NORTH);
			frame.add(big);
			frame.setTitle("Steuerelemente");
			frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			frame.setSize(1200, 800);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}

	/** The image edit dialog with a 200x100 image (left half red, right half blue); writes the result as PNG, or prints null. */
	static void imageEdit() throws Exception {
		com.formdev.flatlaf.FlatDarculaLaf.setup();
		// An ARGB image of 200 x 100; the two fills split it at x = 100.
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 100, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.setColor(java.awt.Color.RED);
		g.fillRect(0, 0, 100, 100);
		g.setColor(java.awt.Color.BLUE);
		g.fillRect(100, 0, 100, 100);
		// The graphics are disposed before the image goes to the dialog.
		g.dispose();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			// open returns the edited image or null; on null only the null is printed and no file
			// is written.
			java.awt.Image edited = new imageEdit.dialog.ImageEditDialog().open(image, "Rot und Blau, 200 x 100", null);
			if (edited == null) {
				System.out.println("Edited: null");
				return;
			}
			java.io.File file = new java.io.File(System.getProperty("java.io.tmpdir"), "imageEdit.png");
			try {
				// The PNG goes to imageEdit.png in the temp directory, replacing an earlier one.
				javax.imageio.ImageIO.write((java.awt.image.RenderedImage) edited, "png", file);
			} catch (java.io.IOException e) {
				// Rethrown unchecked because the lambda cannot throw a checked exception;
				// invokeAndWait then reports it to main.
				throw new java.io.UncheckedIOException(e);
			}
			System.out.println("Edited: " + edited.getWidth(null) + " x " + edited.getHeight(null) + ", written to " + file);
		});
	}

}
