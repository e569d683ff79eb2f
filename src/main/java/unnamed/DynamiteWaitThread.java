/*
 * Runs a thread named GmsDynamite at the lowest priority that waits on its own monitor and ends
 * only when interrupted.
 */
package unnamed;

public final class DynamiteWaitThread extends Thread {
  public DynamiteWaitThread(ThreadGroup threadGroup) {
    super(threadGroup, "GmsDynamite");
  }

  @Override
  public final void run() {
    // 19 is Android's THREAD_PRIORITY_LOWEST.
    android.os.Process.setThreadPriority(19);
    // parks this thread until it is interrupted
    synchronized (this) {
      // The loop waits again after any notify or spurious wakeup.
      while (true) {
        try {
          wait();
        } catch (InterruptedException unused) {
          return;
        }
      }
    }
  }
}
