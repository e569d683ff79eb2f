/*
 * Builds log reports and runs them on an executor once a startup task has finished. create starts
 * that task on the executor, choosing the runnable by the enabled flag, and each log call chains a
 * LogContinuation carrying a filled ReportBuilder onto it; when disabled, calls chain a fixed
 * continuation and build nothing.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Reports errors and events.
 */
public final class ErrorReporter {

    /**
     * Shared by all instances and read on each log call, so a change affects only reports built
     * afterward.
     */
    public static volatile int logSource = 1;
    public final Executor executor;
    public final ud2 task;
    public final Context context;
    public final boolean enabled;


    public ErrorReporter(Context context, ExecutorService executorService, TaskImpl taskImpl, boolean z) {
        this.context = context;
        this.executor = executorService;
        this.enabled = z;
        this.task = taskImpl;
    }

    public static ErrorReporter create(Context context, ExecutorService executorService, boolean z) {
        Completer completer = new Completer();
        // The runnable chosen here gets the completer whose task every later log call chains onto.
        if (z) {
            executorService.execute(new ContextCompletionRunnable(context, 1, completer));
        } else {
            executorService.execute(new CompletionRunnable(3, completer));
        }
        return new ErrorReporter(context, executorService, completer.task, z);
    }

    /**
     * Message-only report: time 0, no exception, and the message lands in the fifth logInternal
     * argument.
     */
    public final void logError(int i, String str) {
        logInternal(i, 0L, null, null, str);
    }
    public final void logException(int i, long j, Exception exc) {
        logInternal(i, j, exc, null, null);
    }
    public final void logEvent(int i, long j) {
        logInternal(i, j, null, null, null);
    }

    public final ud2 logInternal(int i, long j, Exception exc, String str, String str2) {
        // Even when disabled a chained task comes back, so callers can treat both cases alike.
        if (!this.enabled) {
            return this.task.f(this.executor, DictionaryTypes.DISABLED_CONTINUATION);
        }

        ReportBuilder builder = com.google.android.gms.internal.ads.c.x();
        String packageName = this.context.getPackageName();
        // Keep the prepareWrite call before each write to builder.instance, as every field set
        // below does.
        builder.prepareWrite();
        com.google.android.gms.internal.ads.c.E((com.google.android.gms.internal.ads.c) builder.instance, packageName);
        builder.prepareWrite();
        com.google.android.gms.internal.ads.c.z((com.google.android.gms.internal.ads.c) builder.instance, j);
        int i2 = logSource;
        builder.prepareWrite();
        com.google.android.gms.internal.ads.c.F((com.google.android.gms.internal.ads.c) builder.instance, i2);
        if (exc != null) {
            StringWriter errors = new StringWriter();
            exc.printStackTrace(new PrintWriter(errors));

            String stacktrace = errors.toString();
            builder.prepareWrite();
            com.google.android.gms.internal.ads.c.A((com.google.android.gms.internal.ads.c) builder.instance, stacktrace);

            String exceptionClassName = exc.getClass().getName();
            builder.prepareWrite();
            com.google.android.gms.internal.ads.c.B((com.google.android.gms.internal.ads.c) builder.instance, exceptionClassName);
        }
        // str2 and str fill different fields, C and D, so swapping the last two arguments changes
        // where the text goes.
        if (str2 != null) {
            builder.prepareWrite();
            com.google.android.gms.internal.ads.c.C((com.google.android.gms.internal.ads.c) builder.instance, str2);
        }
        if (str != null) {
            builder.prepareWrite();
            com.google.android.gms.internal.ads.c.D((com.google.android.gms.internal.ads.c) builder.instance, str);
        }

        // The event code i travels with the builder into the continuation, which runs on the
        // executor after the startup task.
        return this.task.f(this.executor, new LogContinuation(builder, i));
    }
}
