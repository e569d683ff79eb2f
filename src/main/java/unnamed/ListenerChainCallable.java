/*
 * Callable that goes through a list of futures in order and gives each resulting ResultCallback5
 * the stored value. It then returns that same value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class ListenerChainCallable implements Callable {
    /**
     * Each element must be an AdFuture, or the cast in call throws.
     */
    public final List listeners;
    public final Object value;

    public ListenerChainCallable(Object obj, ArrayList arrayList) {
        this.listeners = arrayList;
        this.value = obj;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        for (Object future : this.listeners) {
            // get blocks until each future completes, and an exception from one stops the rest. A
            // null result is skipped.
            ResultCallback5 extension = (ResultCallback5) ((AdFuture) future).get();
            if (extension != null) {
                extension.onResult(this.value);
            }
        }
        return this.value;
    }
}
