/*
 * JEP parser that turns its numbers into Integer and adds div and mod functions.
 */
package parser;

import parser.integer.IntegerDiv;
import parser.integer.IntegerFactory;
import parser.integer.IntegerMod;

import org.nfunk.jep.JEP;

public final class IntegerJEP extends JEP{
	
	public IntegerJEP() {
		super(false,false,false,new IntegerFactory());
		addFunction("div", new IntegerDiv());
		addFunction("mod", new IntegerMod());
	}
}
