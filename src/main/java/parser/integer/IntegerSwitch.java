/*
 * JEP function taking (response, value) pairs followed by a key, all truncated to int. It returns
 * the response of the leftmost pair whose value equals the key, or 0 if none match.
 */
package parser.integer;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

public final class IntegerSwitch extends PostfixMathCommand{
	
	public IntegerSwitch() {
		numberOfParameters = -1; // all incoming parameters
	}
	
	@Override
	public final void run(Stack stack) throws ParseException {
		checkStack(stack);
		int ifIs, ifResponse, ifIsNot;
		int retVal = 0;
		
		Object o = stack.pop(); 
		ifIsNot = o instanceof Double ? ((Double)o).intValue() : ((Integer)o).intValue();
		
		int anzahlBedingungen = (curNumberOfParameters-1) /2;
		
		for (int i=0; i<anzahlBedingungen; i++) {
			o = stack.pop();
			ifIs = o instanceof Double ? ((Double)o).intValue() : ((Integer)o).intValue();
			o = stack.pop();
			ifResponse = o instanceof Double ? ((Double)o).intValue() : ((Integer)o).intValue();
			// Pairs are read from right to left, so a leftmost match is assigned last; (10, 1, 20,
			// 2, 2) gives 20.
			if (ifIsNot == ifIs)
				retVal = ifResponse;
		}
		
		stack.push(retVal);
		return;
	}
}
