/*
 * Builds one of several ad task objects on each get() call, using a recipe chosen by the kind
 * fixed at construction. Kinds 0, 2 and 3 wrap a task in an ExecutorBoundTask bound to the static
 * executor c1.a. Kind 1 pairs a RequestConfig with request parameters, kind 4 builds a
 * TimeoutCallable, and every other kind builds an OptionsTask. Every call constructs a new outer
 * object.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements Provider2 {
    public final int kind;
    public final Supplier first;
    public final Supplier second;

    /**
     * The suppliers must match the kind, because the branches cast first or second to concrete
     * provider classes and a mismatch throws ClassCastException. Kinds 0, 2 and 3 read only first,
     * kind 4 and the default read only second, and kind 1 reads both.
     */
    public ProviderFactory(Supplier first, Supplier second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Supplier second = this.second;
        Supplier first = this.first;
        switch (kind) {
            case 0: {
                SourceTask sourceTask = (SourceTask) first.get();
                AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new ExecutorBoundTask(sourceTask, executor);
            }
            case 1: {
                RequestConfig requestConfig = (RequestConfig) first.get();
                RequestParams requestParams = ((RequestParamsProvider) second).provide();
                return new RequestBundle(requestConfig, requestParams);
            }
            case 2: {
                // In kind 2, get() is never called on first. Instead its contextProvider and
                // settingsProvider fields supply a context and settings for a fresh ContextTask.
                ContextTaskProvider contextTaskProvider = (ContextTaskProvider) first;
                Context context = ((ContextProvider) contextTaskProvider.contextProvider).provide();
                SettingsSource settingsSource = (SettingsSource) contextTaskProvider.settingsProvider.get();
                ContextTask contextTask = new ContextTask(context, settingsSource);
                AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new ExecutorBoundTask(contextTask, executor);
            }
            case 3: {
                // Kind 3 chains two tasks: a primary task from primaryProvider and a PairedTask
                // built from the input and settings providers held in pairProvider.
                ChainedTaskProvider chainedTaskProvider = (ChainedTaskProvider) first;
                PrimaryTask primaryTask = (PrimaryTask) chainedTaskProvider.primaryProvider.get();
                PairedTaskProvider pairedTaskProvider = (PairedTaskProvider) chainedTaskProvider.pairProvider;
                TaskInput taskInput = ((TaskInputProvider) pairedTaskProvider.inputProvider).provide();
                Settings2 settings = ((SettingsProvider) pairedTaskProvider.settingsProvider).provide();
                PairedTask pairedTask = new PairedTask(taskInput, settings);
                ChainedTask chainedTask = new ChainedTask(primaryTask, pairedTask);
                AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new ExecutorBoundTask(chainedTask, executor);
            }
            case 4: {
                AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                ResponseData responseData = ((ResponseDataProvider) second).provide();
                return new TimeoutCallable(executor, responseData);
            }
            default: {
                DefaultOptions defaultOptions = new DefaultOptions();
                return new OptionsTask(defaultOptions, ((OptionsProvider) second).provide());
            }
        }
    }
}
