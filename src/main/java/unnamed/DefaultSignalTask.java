/*
 * Creates a BaseTask from the result of k6.y(); both constructors hand BaseTask that same call.
 */
package unnamed;

public final class DefaultSignalTask extends BaseTask
{
  public DefaultSignalTask()
  {
    super(com.google.android.gms.internal.ads.k6.y());
  }

  public DefaultSignalTask(int i)
  {
    super(com.google.android.gms.internal.ads.k6.y());
  }
}
