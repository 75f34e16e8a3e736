/*
 * Checks IntegerJEP's integer evaluation, its div and mod functions, functions added by the
 * caller, and its error flag on bad input.
 */
package parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import parser.integer.IntegerIfAdd;
import parser.integer.IntegerSwitch;

class IntegerJEPTest {

	private static double eval(IntegerJEP jep, String expression) {
		jep.parseExpression(expression);
		return jep.getValue();
	}

	@Test
	void evaluatesIntegerExpressionsAndCallerFunctions() {
		IntegerJEP jep = new IntegerJEP();
		assertEquals(14, eval(jep, "2+3*4"));
		assertEquals(3, eval(jep, "div(7,2)"));
		assertEquals(1, eval(jep, "mod(7,3)"));
		// The remainder keeps the sign of the dividend: -7 mod 2 is -1.
		assertEquals(-1, eval(jep, "mod(-7,2)"));
		// literals are truncated: 2.9 is 2
		assertEquals(3, eval(jep, "div(7,2.9)"));

		// Registered only on this instance.
		jep.addFunction("ifadd", new IntegerIfAdd());
		jep.addFunction("switch", new IntegerSwitch());
		// Per these checks, equal first two arguments add the third to the first (2 + 3), and
		// unequal ones give the first (2).
		assertEquals(5, eval(jep, "ifadd(2,2,3)"));
		assertEquals(2, eval(jep, "ifadd(2,4,3)"));
		assertEquals(20, eval(jep, "switch(10,1,20,2,2)"));
		// With 3 in the last place the call yields 0 instead of 20.
		assertEquals(0, eval(jep, "switch(10,1,20,2,3)"));
	}

	@Test
	void badInputIsAParseError() {
		IntegerJEP jep = new IntegerJEP();
		// A syntax error sets hasError.
		jep.parseExpression("2+*");
		assertTrue(jep.hasError());
		// An unregistered function name is an error too.
		jep.parseExpression("unknown(1)");
		assertTrue(jep.hasError());
	}
}
