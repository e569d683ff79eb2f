/*
 * Script function "log" that writes messages to the logger's sink and always returns undefined.
 * With one argument, that value is logged at level 3. Otherwise the first argument is a level code
 * that gets mapped to an internal level, and the second is the message. Arguments three to five
 * become extra parameters. The debug and verbose flags set at construction go with every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends UserFunction {
    public final LoggerProvider logger;
    public final boolean debug;
    public final boolean verbose;

    public LogFunction(LoggerProvider loggerProvider, boolean debug, boolean verbose) {
        super("log");
        this.logger = loggerProvider;
        this.debug = debug;
        this.verbose = verbose;
    }

    @Override
    public final ScriptValue evaluate(EvaluationContext ec, List list) {
        ArgChecks.checkMinArgs("log", 1, list);
        UndefinedValue undefined = ScriptValue.UNDEFINED;
        if (list.size() == 1) {
            int logLevel = 3;
            String str = ec.resolve((ScriptValue) list.get(0)).toStr();
            this.logger.sink.log(logLevel, str, Collections.emptyList(), this.debug, this.verbose);
            return undefined;
        }
        int i;
        // Maps the script's level code to the internal log level
        switch (ArgChecks.toInt(ec.resolve((ScriptValue) list.get(0)).toNumber())) {
            // Example: code 3 maps to level 1 and code 6 to level 2, while code 4 or any unlisted
            // code, such as 7, maps to 3, the level a one-argument call uses.
            case 2:
                i = 4;
                break;
            case 3:
                i = 1;
                break;
            case 4:
            default:
                i = 3;
                break;
            case 5:
                i = 5;
                break;
            case 6:
                i = 2;
                break;
        }
        String str = ec.resolve((ScriptValue) list.get(1)).toStr();
        // With exactly two arguments, no extras list is built.
        if (list.size() == 2) {
            this.logger.sink.log(i, str, Collections.emptyList(), this.debug, this.verbose);
            return undefined;
        }
        List<String> arrayList = new ArrayList();
        // At most three extras are kept, from indices 2 to 4, so with seven arguments the last two
        // are ignored.
        for (int i2 = 2; i2 < Math.min(list.size(), 5); i2++) {
            arrayList.add(ec.resolve((ScriptValue) list.get(i2)).toStr());
        }
        this.logger.sink.log(i, str, arrayList, this.debug, this.verbose);
        return undefined;
    }
}
