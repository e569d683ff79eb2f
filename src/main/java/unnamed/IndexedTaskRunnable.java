/*
 * Deferred range change: run reports count items changed starting at position - 1, so position 3
 * with count 2 starts at 2.
 */
package unnamed;

public final class IndexedTaskRunnable implements Runnable {

  public final int position;
  public final int count;
  public final Config host;

  public IndexedTaskRunnable(Config host, int position, int count) {
    this.host = host;
    this.position = position;
    this.count = count;
  }

  @Override
  public final void run() {
    this.host.notifyRangeChanged(this.position - 1, this.count);
  }

}
