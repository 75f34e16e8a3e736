/*
 * Turns each double into an Integer by truncation, e.g. 2.9 gives 2.
 */
package parser.integer;

import org.nfunk.jep.type.NumberFactory;

public final class IntegerFactory implements NumberFactory{

	@Override
	public final Object createNumber(double val) {
		return Integer.valueOf((int)val);
	}
}
