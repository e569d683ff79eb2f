/*
 * Handles the result of a Uri list request. On success it hands the list to the listener. When the
 * host's reportUris or forceSend is set, it sends each Uri through the host's urlReporter.
 * Matching Uris get queryParamName set to "1", and others are sent only if REPORT_UNMATCHED_URIS
 * is on. On failure it passes an error message to the listener. A RemoteException is logged, not
 * rethrown.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;

public final class UriCallback
  implements UriListListener
{
  public final UriHost host;
  public final ListenerInterface listener;
  public final boolean forceSend;

  public UriCallback(UriHost host, ListenerInterface listener, boolean forceSend)
  {
    this.host = host;
    this.listener = listener;
    this.forceSend = forceSend;
  }

  @Override
  public final void onSuccess(Object result) {
    UriHost host = this.host;
    ArrayList uris = (ArrayList)result;
    try {
      // The listener is called first, so a RemoteException here skips all reporting.
      listener.onItems(uris);
      if ((host.reportUris) || (forceSend)) {
        for (Object item : uris) {
          Uri uri = (Uri) item;
          // Matching uses both the host and path pattern lists.
          if (UriHost.isHostMatch(uri, host.hostPatterns, host.pathPatterns)) {
            UrlReporter reporter = host.urlReporter; String u = UriHost.appendParam(uri, host.queryParamName, "1").toString(); reporter.send(u, null);
          } else if (((Boolean)AdsConfig.instance.flags.get(AdsFlags.REPORT_UNMATCHED_URIS)).booleanValue()) {
            UrlReporter reporter = host.urlReporter; String u = uri.toString(); reporter.send(u, null);
          }
        }
      }
    }
    catch (RemoteException e)
    {
      ErrorLogger2.log("", e);
    }
  }

  @Override
  public final void onFailure(Throwable t) {
    try {
      listener.onError("Internal error: " + t.getMessage());
    } catch (RemoteException e) {
      ErrorLogger2.log("", e);
    }
  }
}
