/*
 * JEP function mod(a, b): truncates both arguments to int and returns Java's remainder a % b.
 */
package parser.integer;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

public final class IntegerMod extends PostfixMathCommand{
	
	public IntegerMod() {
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
		// The first pop is b; mod(-7, 3) gives -1, since the sign follows a, and a zero b throws
		// ArithmeticException.
		stack.push(num2 % num1);
		return;
	}
}
