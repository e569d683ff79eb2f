/*
 * Script module registered under "internal.platform" that exposes getVersion. Evaluating the
 * module itself returns UNDEFINED whatever the arguments.
 */
package unnamed;

import java.util.List;

public final class PlatformModule extends UserFunction {
    public PlatformModule() {
        super("internal.platform");
        functions.put("getVersion", new GetVersionFunction());
    }

    @Override
    public final ScriptValue evaluate(EvaluationContext context, List list) {
        return ScriptValue.UNDEFINED;
    }
}
