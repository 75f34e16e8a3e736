/*
 * Keeps one shared map holding a window's x position, y position, width and height. create builds
 * the instance with default sizes, loadProperties fills it from a text file, setCurrentValues
 * copies a live frame's bounds into it, and save writes it back. When loading fails, initialize
 * copies the centred defaults into the map. getWindowRectangle gives back the stored bounds only
 * if they fit inside the screens, and otherwise the defaults. create must run before any other
 * static method, because each of them reads the instance field.
 */
package other;

import dialogs.StartDialog;

import elements.windows.MyFrame;

import exceptions.FileNotFoundException;
import exceptions.MyException;

import fileHandling.text.Node;
import fileHandling.text.ReaderTxt;

import interfaces.Constants;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;

import other.defaults.DefaultData;

import utility.CheckValues;
import utility.FileUtils;
import utility.LayoutUtils;

/**
 * A singleton used to save the position and dimension of a certain window.
 */
public class WindowProperties extends HashMap<String, Integer> implements Constants {
	private static final long serialVersionUID = 1617760106228068775L;

	public static final String ID_POSITION_X = "position_x";
	public static final String ID_POSITION_Y = "position_y";
	public static final String ID_WIDTH = "width";
	public static final String ID_HEIGHT = "height";

	/**
	 * The defaults are kept in these fields, apart from the map entries. That way
	 * getDefaultWindowRectangle and initialize still have them after the map has been overwritten.
	 */
	public int VALUE_WIDTH = 0;
	public int VALUE_HEIGHT = 0;
	public int VALUE_POSITION_X = 0;
	public int VALUE_POSITION_Y = 0;

	private static WindowProperties instance;

	private WindowProperties(int defaultWidth, int defaultHeight) {
		super(6);

		VALUE_WIDTH = defaultWidth;
		VALUE_HEIGHT = defaultHeight;
		// Centres the default window on the screen. For example, a screen width of 1920 and a
		// default width of 800 give x = (1920 - 800) / 2 = 560.
		VALUE_POSITION_X = (SCREEN_WIDTH - defaultWidth) / 2;
		VALUE_POSITION_Y = (SCREEN_HEIGHT - defaultHeight) / 2;
	}

	protected void initialize() {
		this.put(ID_POSITION_X, VALUE_POSITION_X);
		this.put(ID_POSITION_Y, VALUE_POSITION_Y);
		this.put(ID_WIDTH, VALUE_WIDTH);
		this.put(ID_HEIGHT, VALUE_HEIGHT);
	}

	protected void load(final String filepath) {
		// Allows at most four attempts. i counts the retries left, from 3 down to 0, and is passed
		// to ErrorHandler so that it can decide whether another read is allowed.
		for (int i = 3; i >= 0; i--) {
			try {
				final ArrayList<Node> data = new ReaderTxt(filepath).getFileContentsFromFile();

				try {
					// Nodes are decoded from last to first, and decoding stops at the first
					// unknown key or bad integer.
					for (int h = data.size() - 1; h >= 0; h--) {
						final Node node = data.get(h);
						this.decodeData(node.getName(), node.getValue());
					}
				} catch (final MyException exception) {
					// On a decode error the file is either read again from the start, or every key
					// is reset to its default and loading ends.
					if (ErrorHandler.retryFileDecode(exception, filepath, i)) {
						continue;
					}

					this.initialize();
					break;
				}

				// decodeData can only put the four known keys, so any other size means the file
				// lacked at least one of them.
				if (this.size() != 4) {
					throw ErrorHandler.missingData();
				}
				break;
			} catch (final FileNotFoundException exception) {
				// A missing file is not treated as a failure. The defaults are stored and written
				// out as a new file for the next start.
				this.initialize();
				WindowProperties.save(filepath, null);
				break;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryFileAccess(exception, filepath, i)) {
					this.initialize();
					break;
				}
			}
		}
	}

	/**
	 * A recognised key must hold text that CheckValues.checkInt accepts as an integer. Any other
	 * key throws, so a single extra line makes the whole file fail to decode.
	 */
	protected void decodeData(final String key, final String value) throws MyException {
		switch (key) {
		case ID_POSITION_X:
			this.put(ID_POSITION_X, CheckValues.checkInt(key, value));
			break;
		case ID_POSITION_Y:
			this.put(ID_POSITION_Y, CheckValues.checkInt(key, value));
			break;
		case ID_WIDTH:
			this.put(ID_WIDTH, CheckValues.checkInt(key, value));
			break;
		case ID_HEIGHT:
			this.put(ID_HEIGHT, CheckValues.checkInt(key, value));
			break;
		default:
			throw ErrorHandler.unknownKey(key);
		}
	}

	/**
	 * Stores the current bounds of the given frame in the WindowProperties
	 * singleton.
	 * 
	 * @param frame The frame to get the information from.
	 * 
	 * @see WindowProperties
	 */
	public static final void setCurrentValues(final MyFrame frame) {
		final Rectangle rect = frame.getBounds();
		instance.put(WindowProperties.ID_POSITION_X, rect.x);
		instance.put(WindowProperties.ID_POSITION_Y, rect.y);
		instance.put(WindowProperties.ID_WIDTH, rect.width);
		instance.put(WindowProperties.ID_HEIGHT, rect.height);
	}

	/**
	 * Overwrites the file with four lines in a fixed order, because append is false. The values
	 * come from the map, so setCurrentValues must run first for the frame's latest bounds to be
	 * saved.
	 */
	public static final void save(final String filepath, final Component relative) {
		final String[] data = new String[4];
		data[0] = FileUtils.line(ID_POSITION_X, instance.get(ID_POSITION_X));
		data[1] = FileUtils.line(ID_POSITION_Y, instance.get(ID_POSITION_Y));
		data[2] = FileUtils.line(ID_WIDTH, instance.get(ID_WIDTH));
		data[3] = FileUtils.line(ID_HEIGHT, instance.get(ID_HEIGHT));

		DefaultData.saveFile(filepath, data, false, relative);
	}

	public static final void create(final int defaultWidth, final int defaultHeight) {
		instance = new WindowProperties(defaultWidth, defaultHeight);
	}

	public static final WindowProperties instance() {
		return instance;
	}

	public static final void loadProperties(final StartDialog dialog, final int progress, final String filepath) {
		instance.load(filepath);
		dialog.addProgress(progress);
	}

	public final Rectangle getWindowRectangle() {
		// The stored rectangle is kept only if it lies fully inside the bounding rectangle of all
		// screens. A window that sticks out makes the union larger. For example, screens
		// 0,0,1920,1080 and a window at x = 1800 with width 400 give a union width of 2200, so the
		// defaults are used instead.
		Rectangle screens = LayoutUtils.calculateScreenDimensions();
		Rectangle window = new Rectangle(instance.get(WindowProperties.ID_POSITION_X),
				instance.get(WindowProperties.ID_POSITION_Y), instance.get(WindowProperties.ID_WIDTH),
				instance.get(WindowProperties.ID_HEIGHT));

		Rectangle test = (Rectangle) screens.clone();
		test = test.union(window);

		if (test.equals(screens)) {
			return window;
		}
		return this.getDefaultWindowRectangle();
	}

	public final Rectangle getDefaultWindowRectangle() {
		return new Rectangle(VALUE_POSITION_X, VALUE_POSITION_Y, VALUE_WIDTH, VALUE_HEIGHT);
	}
}
