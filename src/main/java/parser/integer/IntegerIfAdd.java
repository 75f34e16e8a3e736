/*
 * JEP function for (a, b, c), all truncated to int, returning a + c when a equals b and a
 * otherwise.
 */
package parser.integer;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

public final class IntegerIfAdd extends PostfixMathCommand{
	
	public IntegerIfAdd() {
		numberOfParameters = 3;
	}
	
	@Override
	public final void run(Stack stack) throws ParseException {
		checkStack(stack);
		Object param1, param2, param3;
		int num1, num2, num3;

		param1 = stack.pop();
		param2 = stack.pop();
		param3 = stack.pop();

		num1 = param1 instanceof Double ? ((Double)param1).intValue() : ((Integer)param1).intValue();
		num2 = param2 instanceof Double ? ((Double)param2).intValue() : ((Integer)param2).intValue();
		num3 = param3 instanceof Double ? ((Double)param3).intValue() : ((Integer)param3).intValue();
		
		// Pops start at the last argument, so num3 is a; (4, 4, 3) gives 7 and (4, 5, 3) gives 4.
		stack.push(num3 == num2 ? Integer.valueOf(num3+num1) : Integer.valueOf(num3));
		return;
	}
}
