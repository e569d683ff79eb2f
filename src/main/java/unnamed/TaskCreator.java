/*
 * Factory contract that builds an EvaluationContext from one ScriptValue.
 */
package unnamed;

public interface TaskCreator {
    EvaluationContext create(ScriptValue error);
}
