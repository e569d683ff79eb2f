/*
 * Supplies a signal collector with priority 31 whose get() passes a RequestIdBundleWriter built
 * from host and path to n1.m and returns the AdFuture it gets back.
 */
package unnamed;

public final class SignalRequestTask
  implements SignalCollector
{
  public final String host;
  public final String path;
  
  public SignalRequestTask(String host, String path)
  {
    this.host = host;
    this.path = path;
  }
  
  @Override
  public final AdFuture get()
  {
    return com.google.android.gms.internal.ads.n1.m(new RequestIdBundleWriter(host, path));
  }
  
  @Override
  public final int getPriority()
  {
    return 31;
  }
}
