/*
 * Serves as one callback object for several unrelated asynchronous APIs. The constructor records a
 * kind plus two untyped slots, tag and payload, and each method casts those slots to the types its
 * own caller supplied. applyTo and handleResult choose a branch by kind; the other casting methods
 * assume the instance was built for them, so calling one on an instance made for another role
 * fails with a ClassCastException or NullPointerException. The dedicated constructors fix kind at
 * 1, 4 or 5, while the three-argument constructor accepts any kind.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;

import com.google.android.gms.internal.ads.zzbtj;
import com.google.android.gms.internal.ads.zzce;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CallbackAdapter3 implements OnCompleteListener, RequestHandler, EventListener, CompletionListener, UriListListener, TaskProvider {
    // selects which callback role this instance serves
    public final int kind;
    /**
     * Meaning depends on kind: an asset name, a request info, a forwarder, an RPC helper, a
     * deduplicator or a loader, cast at the point of use.
     */
    public final Object tag;
    /**
     * Second slot, cast per method just like tag; it is null for the TagSource constructor, so
     * methods that dereference payload cannot run on that instance.
     */
    public final Object payload;

    /**
     * Expects a NativeAdHolder payload and an asset-name tag; a holder without a controller makes
     * this a no-op, and otherwise the asset is unregistered while holding the controller's lock.
     */
    @Override
    public final void clearRequest() {
        NativeAdController controller = ((NativeAdHolder) this.payload).controller;
        if (controller != null) {
            String assetName = (String) this.tag;
            synchronized (controller) {
                controller.assetHandler.unregisterAsset(assetName);
            }
        }
    }

    /**
     * Both JSON getters return null unconditionally, so callers get no data or metadata from this
     * object.
     */
    @Override
    public final JSONObject getJsonData() {
        return null;
    }

    @Override
    public final JSONObject getJsonMetadata() {
        return null;
    }

    /**
     * Success and failure are both forwarded to the listener of the load request's owner, with the
     * tag passed along as the request info.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((AdLoadRequest) this.payload).owner.listener.onLoaded((AdRequestInfo) this.tag);
    }

    @Override
    public final void onError(Throwable th) {
        ((AdLoadRequest) this.payload).owner.listener.onLoadFailed((AdRequestInfo) this.tag, th);
    }

    /**
     * Expects an AdEventForwarder tag and an AdEvent payload, and passes the event straight to the
     * forwarder's listener.
     */
    @Override
    public final void onEvent() {
        AdEventForwarder forwarder = (AdEventForwarder) this.tag;
        AdEvent event = (AdEvent) this.payload;
        forwarder.listener.onEvent(event);
    }

    /**
     * Touch events are ignored.
     */
    @Override
    public final void onTouchEvent(MotionEvent event) {
    }


    /**
     * Only kind 7 does work: it hands the payload to the holder's deliver. Any other kind still
     * casts value, so a non-ResultHolder argument throws even though nothing is delivered.
     */
    @Override
    public final void applyTo(Object value) {
        switch (this.kind) {
            case 7:
                zzce entity = (zzce) this.payload;
                ResultHolder resultHolder = (ResultHolder) value;
                resultHolder.deliver(entity);
                return;
            default:
                ResultHolder holder = (ResultHolder) value;
        }
    }

    @Override
    public final Object handleResult(Task task) {
        // Kind 0 retries through the messenger; every other kind, not only a specific one, takes
        // the deduplicator branch.
        switch (this.kind) {
            case 0:
                MessengerRpc rpc = (MessengerRpc) this.tag;
                Bundle bundle = (Bundle) this.payload;
                // getClass is used only to throw a NullPointerException early when the tag is
                // null.
                rpc.getClass();
                if (task.isSuccessful()) {
                    Bundle response = (Bundle) task.getResult();
                    // The retry happens only for a successful task whose result bundle contains
                    // "google.messenger". For example, a successful task with a null result, or
                    // with a bundle lacking that key, is returned unchanged.
                    if ((response == null || !response.containsKey("google.messenger")) ? false : true) {
                        // The original request bundle is sent again, and the returned task
                        // replaces the incoming one; Runnable::run makes the continuation run on
                        // whichever thread completes the send.
                        task = rpc.send(bundle).continueWithTask(Runnable::run, TaskContinuations.CONTINUATION);
                    }
                }
                return task;
            default:
                // The pair is removed from pendingRequests under the deduplicator's lock, and the
                // task is then passed through untouched.
                RequestDeduplicator deduplicator = (RequestDeduplicator) this.tag;
                Pair pair = (Pair) this.payload;
                synchronized (deduplicator) {
                    deduplicator.pendingRequests.remove(pair);
                }
                return task;
        }
    }

    /**
     * Starts at most one connection per SignalsConnection: the connecting flag is tested and set
     * under the connection's lock. A caller arriving while connecting is already true gets a
     * future built from the existing resultFuture instead of a second connect.
     */
    @Override
    public final AdFuture awaitResult() {
        SignalsLoader loader = (SignalsLoader) this.tag;
        zzbtj request = (zzbtj) this.payload;
        SignalsConnection connection = loader.connection;
        ConfigKey2 configKey2 = AdsFlags.SIGNALS_TIMEOUT_MS;
        // The timeout comes from the flags map in milliseconds; if the map held no value, unboxing
        // the Long would throw a NullPointerException.
        long longValue = ((Long) AdsConfig.instance.flags.get(configKey2)).longValue();
        synchronized (connection) {
            if (connection.connecting) {
                return com.google.android.gms.internal.ads.n1.q(connection.resultFuture, longValue, TimeUnit.MILLISECONDS, connection.scheduler);
            }
            // The flag and the request are set before connect is called, so a concurrent caller
            // blocked on the lock sees connecting already true.
            connection.connecting = true;
            connection.request = request;
            // This re-enters the monitor already held on connection; Java monitors are reentrant,
            // so the nested block cannot deadlock.
            synchronized (connection) {
                // The client is created lazily and reused, with the connection passed as both of
                // its callbacks.
                if (connection.client == null) {
                    connection.client = new AdLoaderTask(connection.context, connection.looper, connection, connection);
                }
                connection.client.connect();
            }
            AdFuture future = com.google.android.gms.internal.ads.n1.q(connection.resultFuture, longValue, TimeUnit.MILLISECONDS, connection.scheduler);
            // Only the caller that started the connection attaches this ConnectionTask listener;
            // callers taking the early return do not add one.
            future.addListener(new ConnectionTask(3, connection), com.google.android.gms.internal.ads.c1.f);
            return future;
        }
    }

    /**
     * General constructor: the role must match the methods that will be called, because tag and
     * payload are cast without checks.
     */
    public CallbackAdapter3(Object obj, int i, Object obj2) {
        this.kind = i;
        this.tag = obj;
        this.payload = obj2;
    }

    /**
     * Kind 1 with the asset name fixed to "_videoMediaView", as used by clearRequest.
     */
    public CallbackAdapter3(NativeAdHolder holder) {
        this.kind = 1;
        this.payload = holder;
        this.tag = "_videoMediaView";
    }

    /**
     * Kind 4, used by onSuccess and onError, with the request info carried in tag.
     */
    public CallbackAdapter3(AdLoadRequest loadRequest, AdRequestInfo requestInfo) {
        this.kind = 4;
        this.payload = loadRequest;
        this.tag = requestInfo;
    }

    /**
     * Both kind-5 constructors fill only one slot and leave the other null.
     */
    public CallbackAdapter3(TagSource tagSource) {
        this.kind = 5;
        this.tag = tagSource;
        this.payload = null;
    }

    public CallbackAdapter3(PayloadSource payloadSource) {
        this.kind = 5;
        this.tag = null;
        this.payload = payloadSource;
    }
}
