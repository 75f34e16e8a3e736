package settings;

import exceptions.MyException;

import fileHandling.text.Node;

import java.awt.Color;

import utility.CheckValues;

public class SettingColor extends Setting<Color> {
	public SettingColor(Color standardValue) {
		super(standardValue);
	}

	/** checks Color
	 * @param key the key
	 * @param value the value
	 * @param colorNode [0] the color node, [1] {@code true} if alpha is allowed
	 * @return the setting
	 * @throws MyException if alpha is not allowed, but does not equal 255 */
	@Override
	public Setting<Color> check(String key, String value, Object ... colorNode) throws MyException {
		// The colour is decoded from the node in colorNode[0]; the value string is not used.
		this.value = ((Node) colorNode[0]).decodeColor();
		// Without a second argument any alpha is accepted.
		if(colorNode.length > 1) {
			boolean alphaAllowed = (boolean) colorNode[1];
			// When alpha is disallowed, only fully opaque colours (alpha 255) pass.
			if(!alphaAllowed && this.value.getAlpha() != 255)
				throw new MyException(CheckValues.unexpectedInput(key, "255"));
		}
		return this;
	}

	@Override
	public final boolean equals(Object object) {
		if(object instanceof SettingColor setting)
			return value.equals(setting.value);
		return false;
	}

	@Override
	public final String toString() {
		// Writes "r,g,b,a", e.g. white gives "255,255,255,255"; alpha is always included.
		return new StringBuilder(15).append(value.getRed()).append(",").append(value.getGreen()).append(",").append(value.getBlue()).append(",").append(value.getAlpha()).toString();
	}
}
