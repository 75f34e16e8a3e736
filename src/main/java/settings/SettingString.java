package settings;

import exceptions.MyException;

import utility.NumberUtils;

public class SettingString extends Setting<String> {
	public SettingString(String standardValue) {
		super(standardValue);
	}

	/** checks maximum length by limits[0]
	 * @param text the text
	 * @param limits [0] maximum length
	 * @throws MyException if maximum length is given and text is too long */
	@Override
	public Setting<String> check(String key, String text, Object ... limits) throws MyException {
		// Only limits[0] is read; with no limits any length is stored.
		if(limits != null && limits.length != 0) {
			// does text have valid length?
			final int maxLength = (int) limits[0];
			// Length counts UTF-16 chars; a text exactly maxLength long is accepted.
			if(text.length() > maxLength)
				throw new MyException(new StringBuilder(21 + key.length() + 21 + NumberUtils.numberOfDigits(maxLength)).append("Ungültiger Wert für '").append(key).append("'<br>Maximale Länge: ").append(maxLength));
		}
		// Stored only after the length check, so a rejected text leaves no trace.
		this.value = text;
		return this;
	}

	@Override
	public final boolean equals(Object object) {
		if(object instanceof SettingString setting)
			return value.equals(setting.value);
		return false;
	}

	@Override
	public final String toString() {
		return value;
	}
}
