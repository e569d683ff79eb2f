/*
 * Common interface for script values, with shared singletons for undefined, null, the control
 * signals continue, break and return, both booleans and the empty string. Every value converts to
 * a number, string and boolean, can be copied, exposes a key iterator, and handles named method
 * calls given an evaluation context and argument list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    public static final UndefinedValue UNDEFINED = new UndefinedValue();
    public static final NullValue NULL = new NullValue();
    public static final ControlValue CONTINUE = new ControlValue("continue");
    public static final ControlValue BREAK = new ControlValue("break");
    public static final ControlValue RETURN = new ControlValue("return");
    public static final BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
    public static final BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
    public static final StringValue EMPTY_STRING = new StringValue("");

    ScriptValue callMethod(String str, EvaluationContext evaluationContext, ArrayList arguments);

    Double toNumber();

    String toStr();

    Boolean toBoolean();

    ScriptValue copy();

    Iterator keyIterator();
}
