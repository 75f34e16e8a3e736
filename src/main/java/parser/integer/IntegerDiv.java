/*
 * JEP function div(a, b): truncates both arguments to int and returns their integer quotient.
 */
package parser.integer;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

public final class IntegerDiv extends PostfixMathCommand{
	
	public IntegerDiv() {
		numberOfParameters = 2;
	}
	
	@Override
	public final void run(Stack stack) throws ParseException {
		checkStack(stack);
		Object param1, param2;
		int num1, num2;

		param1 = stack.pop();
		param2 = stack.pop();

		num1 = param1 instanceof Double ? ((Double)param1).intValue() : ((Integer)param1).intValue();
		num2 = param2 instanceof Double ? ((Double)param2).intValue() : ((Integer)param2).intValue();
		// The first pop is b, so num2 / num1 is a / b; div(-7, 2) gives -3, and a zero b throws
		// ArithmeticException.
		stack.push(num2 / num1);
		return;
	}
}
