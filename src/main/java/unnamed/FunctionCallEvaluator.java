/*
 * Evaluates a call by name: it looks the name up in the EvaluationContext and, if the bound value
 * is a UserFunction, invokes it with the same context and arguments.
 */
package unnamed;

import java.util.ArrayList;

public final class FunctionCallEvaluator extends Function
{

    @Override
    public final ScriptValue evaluate(String functionName, EvaluationContext cc, ArrayList<ScriptValue> args)
    {
        // Null, empty and unbound names all fail here with "Command not found" before any lookup.
        if (functionName == null || functionName.isEmpty() || !cc.has(functionName))
        {
            throw new IllegalArgumentException(String.format("Command not found: %s", functionName));
        }

        final ScriptValue definition = cc.get(functionName);

        // A name bound to a value that is not a function fails with a different message.
        if (!(definition instanceof UserFunction))
        {
            throw new IllegalArgumentException(String.format("Function %s is not defined", functionName));
        }

        return ((UserFunction) definition).invoke(cc, args);
    }

}
