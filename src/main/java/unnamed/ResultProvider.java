/*
 * Supplies, on each get() call, the loader currently stored in the holder's field, passed through
 * requireNonNullProvides before being returned.
 */
package unnamed;

public final class ResultProvider implements ValueProvider {

    public final TaskLoaderHolder source;

    public ResultProvider(TaskLoaderHolder task) {
        this.source = task;
    }

    @Override
    public final Object get() {
        TaskLoader task = source.loader;
        GeneralHelper.requireNonNullProvides(task);
        return task;
    }

}
