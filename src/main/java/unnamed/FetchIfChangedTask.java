/*
 * Continuation that decides whether a freshly fetched config must be stored and applied. It
 * compares the current fetch result with the previous one. When the current fetch failed, returned
 * nothing, or has the same payload as a successful previous fetch, it resolves to FALSE and does
 * not touch storage. Otherwise it writes the config on the store's executor, chains a store
 * update, and then runs the apply step on the manager's executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FetchIfChangedTask implements TaskContinuation {
    public final ConfigFetchManager manager;
    public final TaskHandle currentResult;
    public final TaskHandle previousResult;

    public FetchIfChangedTask(ConfigFetchManager manager, TaskHandle currentResult, TaskHandle previousResult) {
        this.manager = manager;
        this.currentResult = currentResult;
        this.previousResult = previousResult;
    }

    @Override
    public final Object then(TaskHandle task) {
        TaskHandle result;
        ConfigFetchManager manager = this.manager;
        manager.getClass();
        TaskHandle current = this.currentResult;
        // A failed or null current fetch yields a completed task holding FALSE, so nothing is
        // written.
        if (!current.isSuccessful() || current.getResult() == null) {
            return TaskUtils.forResult(Boolean.FALSE);
        }
        FetchedConfig currentConfig = (FetchedConfig) current.getResult();
        TaskHandle previous = this.previousResult;
        // A failed previous fetch is treated like having no previous config, so the current config
        // goes on to be written.
        if (previous.isSuccessful()) {
            FetchedConfig previousConfig = (FetchedConfig) previous.getResult();
            // Nothing to do when the new config matches the previous one
            if (previousConfig != null && currentConfig.payload.equals(previousConfig.payload)) {
                return TaskUtils.forResult(Boolean.FALSE);
            }
        }
        ConfigStore store = manager.store;
        store.getClass();
        ConfigWriteTask writeTask = new ConfigWriteTask(store, currentConfig);
        Executor storeExecutor = store.executor;
        // The write and the follow-up update both run on the store's executor, in that order;
        // onSuccessTask lets the apply continuation run only after that chain succeeds, on the
        // manager's executor.
        TaskHandle written = TaskUtils.call(writeTask, storeExecutor)
                .continueWithTask(storeExecutor, new ConfigUpdateContinuation(store, currentConfig));
        ApplyConfigContinuation continuation = new ApplyConfigContinuation(manager);
        result = written.onSuccessTask(manager.executor, continuation);
        return result;
    }
}
