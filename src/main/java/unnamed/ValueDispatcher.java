/*
 * One class implements many callback interfaces, each of which treats the single value field as a
 * different payload: a Releasable, a CountDownLatch, a ResultValue, AdRequestParams, a collection,
 * a ResultLoader or an event argument. kind selects behavior only in dispatch and toString; the
 * other methods ignore it and simply cast value. A caller must therefore build each instance with
 * the value type that the invoked interface expects.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzdes;
import com.google.android.gms.internal.ads.zzdvx;
import com.google.android.gms.internal.ads.zzezx;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;

public final class ValueDispatcher implements ReleaseHandler, ResultListener, Resolver, TaskLoader, BinderCallback, Mapper, CompletionHandler, ResultCollector {
    public Object value;
    public final int kind;
    
    public ValueDispatcher() {
        // The no-argument form leaves value null, and kind 13 sends dispatch down its error
        // branch.
        kind = 13;
    }
    
    public ValueDispatcher(int i, Object obj) {
        kind = i;
        value = obj;
    }

    @Override
    public final void onEvent(boolean bool) {
        // The event flag is not used, so any event releases the held Releasable.
        Releasable releasable2 = (Releasable) value;
        releasable2.release();
    }

	@Override
    public final void onResult(PendingTask task) {
		final CountDownLatch monitor = (CountDownLatch)value;
		com.google.firebase.iid.a store = FirebaseInstanceId.j;
        // Counting down lets any thread awaiting this latch proceed once the task reports.
        monitor.countDown();
	}

    @Override
    public final Object getResult() {
		return (ResultValue) value;
	}

	@Override
    public final AdFuture initiate(zzbub request) {
        AdState clipRoot = ((AdRequestParams) value).state;
        String requestData = request.C;
        // Holding the state lock makes the check and the update atomic, so concurrent callers
        // connect at most once and share one future.
        synchronized (clipRoot.lock) {
            int currentState = clipRoot.status;
            AdFuture future;
            // Only statuses 1 and 3 proceed; any other status returns a separate future built from
            // zzdvx(2) instead of the shared one. Example: status 1 with requested false moves to
            // status 3, connects and returns the shared future; a second call then finds requested
            // true and returns that same future.
            if (currentState != 1 && currentState != 3) {
                future = new com.google.android.gms.internal.ads.f3(new zzdvx(2));
            } else if (clipRoot.requested) {
                future = clipRoot.future;
            } else {
                clipRoot.status = 3;
                clipRoot.requested = true;
                clipRoot.requestData = requestData;
                clipRoot.connector.connect();
                // The StateRunnable is attached to the shared future, to run with c1.f once that
                // future completes.
                clipRoot.future.addListener(new StateRunnable(2, clipRoot), com.google.android.gms.internal.ads.c1.f);
                future = clipRoot.future;
            }
            return future;
        }
    }
    @Override
    public final Object collect(PendingTask task) {
        final ArrayList<Object> arrayList = new ArrayList<>();
        // The collection is copied into a new list, so later changes to value do not affect what
        // is passed on.
        arrayList.addAll((Collection<?>) value);
        return TaskUtils.forList(arrayList);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 15:
                // Kind 15 shows the string value in angle brackets, so "id" gives "<id>"; every
                // other kind uses Object.toString.
                return "<" + ((String) value) + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public final void dispatch(Object obj) {
		// Kinds 0, 1 and 6 pass value to the matching listener. Every other kind, including the
		// default 13, expects value to be ErrorInfo and obj to be an ErrorReceiver, and sends the
		// code and message in a new ErrorParcel.
		switch (this.kind) {
        case 0: 
            final zzdes zzdesVar = (zzdes) value;
            ((AdEventListener) obj).onAdEvent(zzdesVar);
			break;
        case 1: 
            final zzbub request = (zzbub) value;
            ((RequestListener) obj).onRequest(request);
            break;
        case 6:
        	final zzs params = (zzs) value;
            ((ClientParamsListener) obj).onClientParams(params);
            break;
        default:
        	final ErrorDetails error = (ErrorDetails) value;
        	ErrorInfo info = (ErrorInfo) error;
            ((ErrorReceiver) obj).onError(new ErrorParcel(info.code, info.message));
		}
    }
    
    @Override
    public final LoadResult load() throws zzezx {
    	ResultLoader loader = (ResultLoader) value;
    	// fails outside the try when no loader is set
    	loader.getClass();
    	try {
    		// Any Throwable from the call, errors included, is wrapped in zzezx, the only checked
    		// exception load declares.
    		return loader.source.call();
    	} catch (Throwable e) {
    		throw new zzezx(e);
    	}
    }
}
