package settings;

import exceptions.MyException;

import fileHandling.text.Node;

import java.util.Map;

import utility.FileUtils;

public abstract class SettingsMap extends ValueMap {
	private static final long serialVersionUID = -4572423559643088356L;

	public SettingsMap(int initialCapacity) {
		super(initialCapacity);
	}

	public abstract int getSettingsAmount();
	public abstract void load();

	/** checks the settings of a node
	 * @param node the node
	 * @return the corresponding setting
	 * @throws MyException if the node has invalid settings */
	protected abstract Setting<?> check(Node node) throws MyException;

	/** Creates a String array containing the settings
	 * @param settings a map
	 * @return a String array with one line per setting */
	protected static String[] createData(ValueMap settings) {
		// One line per entry, in HashMap iteration order, so line order is not fixed.
		String[] data = new String[settings.size()];
		int n = 0;
		for(Map.Entry<String, Setting<?>> entry : settings.entrySet()) {
			data[n] = FileUtils.line(entry.getKey(), entry.getValue().toString());
			n++;
		}
		return data;
	}

	/** @see #createData(ValueMap) */
	protected String[] createData() {
		return createData(this);
	}

	public abstract void initialize(ValueMap settings);
	public final ValueMap createDefaultMap() {
		// Sized so the settings fit under HashMap's 0.75 load factor without rehashing, e.g. 11
		// settings give capacity 15.
		final ValueMap defaultMap = new ValueMap((int) (getSettingsAmount() / 0.75 + 1));
		// Subclasses must put every setting here; the map starts empty.
		initialize(defaultMap);
		return defaultMap;
	}
}
