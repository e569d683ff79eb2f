/*
 * Starts and finishes real-time-bidding banner loads through an adapter proxy. requestAd sets the
 * tracking URLs on callbacks.adProxy, then asks it for either an interscroller or a plain banner
 * ad, passing a new AdListenerWrapper around this wrapper and the callbacks. loadAd then builds
 * the ad around a view, taken from bannerView or from interscrollerHolder. Both fields are public
 * and mutable, and loadAd reads them when it runs, so they must hold values by then. Both methods
 * choose the interscroller path by the same test.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.a3;
import com.google.android.gms.internal.ads.c1;
import com.google.android.gms.internal.ads.n1;
import com.google.android.gms.internal.ads.zzezx;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * An {@link RtbAdapter} for banner Rtb ad adapters.
 */
public final class BannerRtbWrapper implements RtbAdapter {

  /**
   * Wrapped in a new ContextHolder2 for each proxy load call in requestAd.
   */
  public final Context context;
  /**
   * Used as the ad view whenever loadAd does not take the interscroller path, and read at the
   * moment loadAd runs.
   */
  public View bannerView;
  public final AdLoaderFactory adLoaderFactory;
  /**
   * Read only on the interscroller path, where its view and loaded state decide which view the ad
   * gets.
   */
  public InterscrollerHolder interscrollerHolder;

  /** Creates a new wrapper for Banner Rtb ad adapters with the given factory and context. */
  public BannerRtbWrapper(Context context, AdLoaderFactory adLoaderFactory) {
    this.context = context;
    this.adLoaderFactory = adLoaderFactory;
  }

  @Override
  public final Object loadAd(
      AdRequestConfig adRequestConfig,
      AdResponseData responseData,
      AdCallbacks callbacks) {
    try {
      // Both the global flag and the per-response flag must be true. For example, flag true and
      // useInterscroller false keeps bannerView.
      boolean useNewLayout =
          (Boolean) AdsConfig.instance.flags.get(AdsFlags.INTERSCROLLER_ENABLED)
              && responseData.useInterscroller;
      View view = bannerView;
      if (useNewLayout) {
        boolean isAdLoaded;
        try {
          // The holder returns a wrapped view that ContextHolder2.unwrap turns back into a View.
          // Remote failures here and in isLoaded become zzezx.
          view = (View) ContextHolder2.unwrap(interscrollerHolder.getView());
          isAdLoaded = interscrollerHolder.isLoaded();
        } catch (RemoteException e) {
          throw new zzezx(e);
        }

        if (view == null) {
          throw new zzezx(
                  new Exception("BannerRtbAdapterWrapper interscrollerView should not be null"));
        }

        // Only a loaded interscroller has its view replaced by the future's result. Otherwise the
        // unwrapped view is used as is.
        if (isAdLoaded) {
          a3 immediate = n1.m(null);
          View finalView = view;
          a3 interscrollerFuture =
                  n1.p(
                                  immediate,
                                  new InterscrollerCallable(this, finalView, responseData),
                                  c1.e);
          try {
            // get blocks the calling thread until the future completes. Interruption or a failure
            // inside the callable is wrapped in zzezx.
            view = (View) interscrollerFuture.get();
          } catch (InterruptedException | ExecutionException e) {
            throw new zzezx(e);
          }
        }
      }

      HolderSource fullAdResponse =
          new HolderSource(adRequestConfig, responseData, callbacks.listener);
      // Only the first size is used, so an empty adSizes list throws here.
      AdSize adSize = (AdSize) responseData.adSizes.get(0);
      AdRequestParams ad = new AdRequestParams(view, null, new ResultCallback(5, callbacks), adSize);
      AdHandle adHandle =
          adLoaderFactory.createAd(
              fullAdResponse,
              ad);

      // The view is attached before the signal info is handed to the response listener. Only then
      // is the handle's response returned.
      adHandle.getViewHolder().attachView(view);
      ((ResponseReceiver) callbacks.responseListener).receive(adHandle.getSignalInfo());
      return adHandle.getResponse();
    } catch (Throwable t) {
      // Any throwable, including a checked zzezx, leaves loadAd unwrapped.
      throw sneakyThrow(t);
    }
  }

  @Override
  public final void requestAd(AdRequestConfig adRequestConfig, AdResponseData responseData, AdCallbacks callbacks) throws zzezx {
    try {
      ((AdProxy) callbacks.adProxy).setTrackingUrls(responseData.trackingUrls);

      boolean useNewLayout = (Boolean) AdsConfig.instance.flags.get(AdsFlags.INTERSCROLLER_ENABLED);
      Context context = this.context;
      AdListenerConfigurator responseListener = callbacks.responseListener;
      Object adProxy = callbacks.adProxy;
      JSONObject adContentJson = responseData.extras;

      // Same condition as loadAd, so the load requested here matches the view loadAd later
      // expects.
      if (useNewLayout && responseData.useInterscroller) {
        ((AdProxy) adProxy).loadInterscrollerAd(
                responseData.adUnitId,
                adContentJson.toString(),
                ((RequestData) adRequestConfig.request.data).adType,
                new ContextHolder2<>(context),
                new AdListenerWrapper(this, callbacks),
                (AdapterListener) responseListener,
                ((RequestData) adRequestConfig.request.data).extraParams);
      } else {
        ((AdProxy) adProxy).loadBannerAd(
                responseData.adUnitId,
                adContentJson.toString(),
                ((RequestData) adRequestConfig.request.data).adType,
                new ContextHolder2<>(context),
                new AdListenerWrapper(this, callbacks),
                (AdapterListener) responseListener,
                ((RequestData) adRequestConfig.request.data).extraParams);
      }
    } catch (RemoteException e) {
      // Only RemoteException is converted. Other exceptions propagate unchanged.
      throw new zzezx(e);
    }
  }

  // Rethrows any throwable unchanged without declaring checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so no ClassCastException occurs.
    throw (T) thrown;
  }
}
