/*
 * Continuation that removes one key from a shared cache holder and returns the incoming task
 * unchanged.
 */
package unnamed;

public final class CacheRemovalTask implements px {
    public final CacheHolder holder;
    public final String key;

    public CacheRemovalTask(CacheHolder holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final Object h(ud2 task) {
        CacheHolder holder = this.holder;
        String key = this.key;
        // Locking on the holder serializes this removal with any other code that synchronizes on
        // the same holder.
        synchronized (holder) {
            holder.entries.remove(key);
        }
        return task;
    }
}
