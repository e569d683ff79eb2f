/*
 * Routes several callback interfaces to one target object, and the int kind chooses how the target
 * and the callback argument are cast and used. A SessionInfo target reports success or failure to
 * its listener as true or false. An EngineSession target gets its engine stored and started, or
 * cleared, under a lock on the session. Other kinds release an engine reference, report an error,
 * dispatch a request, reset a component or hand over a Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zze;

public final class CallbackAdapter implements UriListListener, ValueListener, FailureAwareCallback, ActionListener, ResultHandler, RemoteCallback, ResetCallback, ResultListener, TaskProvider {
    public final Object target;
    // kind selects which target type and action each callback uses
    public final int kind;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor fixes kind 2, and the kind-7 constructor below fixes kind 7. None of the
     * switches shown has a case 2 or 7, so these adapters take each method's default branch.
     */
    public CallbackAdapter(SignalSource source) {
        this.kind = 2;
        this.target = source;
    }

    public CallbackAdapter(TaskGroup group) {
        this.kind = 7;
        this.target = group;
    }

    @Override
    public final void onValueReady(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast only requires obj to be null or a Void; the value itself is not used.
                Void voidR = (Void) obj;
                ((SessionInfo) this.target).listener.onCompleted(true);
                return;
            default:
                EngineSession session = (EngineSession) this.target;
                // Holding the session's monitor keeps storing and starting the engine from
                // interleaving with onReset, which clears the engine under the same lock.
                synchronized (session) {
                    ((EngineSession) this.target).engine = (AdEngine) obj;
                    BooleanFlag booleanFlag = AdsFlags.ENGINE_TAG_ENABLED;
                    // The tag is copied into the engine settings before start() runs, so the
                    // engine starts with it. When the flag is off, the settings tag is left
                    // unchanged.
                    if (((Boolean) AdsConfig.INSTANCE.flags.get(booleanFlag)).booleanValue()) {
                        ((AdEngine) obj).settings.tag = ((EngineSession) this.target).tag;
                    }
                    ((EngineSession) this.target).engine.start();
                }
                return;
        }
    }

    @Override
    public final void handleResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                EngineHandle engineHandle = (EngineHandle) obj;
                AdLogger.debug("Releasing engine reference.");
                ((EngineOwner) obj2).references.release();
                return;
            case 5:
                // Kind 5 reverses the roles: the stored target is the error, and the argument is
                // the listener the error is reported to.
                zze error = (zze) obj2;
                ((AdErrorListener) obj).onAdError(error);
                return;
            default:
                AdRequestInfo requestInfo = (AdRequestInfo) obj2;
                RequestHandler handler = (RequestHandler) obj;
                int i2 = RequestDispatcher.ownerCode;
                handler.handle(requestInfo);
                return;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        ((SessionInfo) this.target).listener.onCompleted(false);
    }

    @Override
    public final void onReset() {
        switch (this.kind) {
            case 4:
                ((ResettableComponent) this.target).reset();
                return;
            default:
                EngineSession session = (EngineSession) this.target;
                synchronized (session) {
                    ((EngineSession) this.target).engine = null;
                }
                return;
        }
    }

    @Override
    public final void deliverBundle(Initializer initializer) {
        // The target must be a Bundle here whatever kind was given, or the cast throws
        // ClassCastException.
        initializer.initialize((Bundle) this.target);
    }
}
