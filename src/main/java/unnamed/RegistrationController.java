/*
 * Base for a source that owns child sources keyed by Integer id. addRegistration creates a caller
 * and an event forwarder for each child, stores them in the map, attaches the forwarder to both
 * normal and DRM events on the shared handler, and then prepares the child. enableAll, disableAll
 * and releaseAll pass each call on to every registered child through its stored caller. Subclasses
 * supply bindRegistration and updateState, while onAttach and onEvent are empty hooks to override.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;

public abstract class RegistrationController extends BaseSource {
    /**
     * Maps each id to its child source together with the caller and listener created for it;
     * releaseAll empties it.
     */
    public final HashMap<Integer, ChildSource> registrations = new HashMap<>();
    public Handler handler;
    public MediaTransferListener transferListener;

    public void onAttach(Object obj) {
    }

    public void onEvent(long j, Object obj) {
    }

    public abstract void bindRegistration(Object obj, PlayableSource source, TimelineSnapshot timeline);

    public abstract PeriodId updateState(Object obj, PeriodId periodId);

    @Override
    public final void enableAll() {
        for (ChildSource child : this.registrations.values()) {
            child.source.enable(child.caller);
        }
    }

    @Override
    public final void disableAll() {
        for (ChildSource child : this.registrations.values()) {
            child.source.disable(child.caller);
        }
    }

    @Override
    public void releaseAll() {
        // Releases each child and detaches its forwarder from both event channels, then clears the
        // map so the same ids can be registered again.
        for (ChildSource child : this.registrations.values()) {
            child.source.release(child.caller);
            PlayableSource source = child.source;
            ForwardingEventListener listener = child.eventListener;
            source.removeEventListener(listener);
            source.removeDrmEventListener(listener);
        }
        this.registrations.clear();
    }

    public final void addRegistration(Integer obj, PlayableSource source) {
        // Each id can be registered once; a duplicate fails this argument check before any caller,
        // listener or map entry is created.
        Checks.checkArgument(!this.registrations.containsKey(obj));
        ChildSourceCaller caller = new ChildSourceCaller(this, obj);
        ForwardingEventListener listener = new ForwardingEventListener(this, obj);
        this.registrations.put(obj, new ChildSource(source, caller, listener));
        // handler must be set before this call; getClass makes a null handler fail here, after the
        // map entry has already been stored.
        Handler handler2 = this.handler;
        handler2.getClass();
        source.addEventListener(handler2, listener);
        Handler handler3 = this.handler;
        handler3.getClass();
        source.addDrmEventListener(handler3, listener);
        MediaTransferListener listenerForTransfer = this.transferListener;
        SourceOwner owner = this.owner;
        // The owner inherited from the base must be non-null when a child is prepared.
        Checks.checkNotNull(owner);
        source.prepare(caller, listenerForTransfer, owner);
        // When no caller is currently active, the newly prepared child is disabled at once, so a
        // child added at such a time starts out disabled.
        if (this.activeCallers.isEmpty()) {
            source.disable(caller);
        }
    }
}
