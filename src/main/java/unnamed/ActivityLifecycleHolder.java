/*
 * Keeps one lazily created ActivityLifecycleTracker behind a lock, so callers can read the current
 * activity, add or remove listeners, and register the tracker with the Application. Registration
 * happens at most once, guarded by both the initialized flag and the tracker's registered flag.
 * addListener may run before initialize because it creates the tracker itself, and initialize then
 * reuses that tracker. The same three fields also feed createRequest, which reads them as a
 * config, a key and a flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class ActivityLifecycleHolder implements RequestFactory {
    /**
     * Every lifecycle method synchronizes on this object before touching tracker or initialized.
     */
    public final Object lock;

    /**
     * Stays null until addListener or initialize creates it, so readers must handle null.
     */
    public Object tracker;

    /**
     * Set only on the success path; if the context cannot be cast to an Application, this stays
     * false and a later call can try again.
     */
    public boolean initialized;

    public ActivityLifecycleHolder() {
        this.lock = new Object();
        this.tracker = null;
        this.initialized = false;
    }

    /**
     * Returns null while no tracker exists.
     */
    public final Activity getActivity() {
        synchronized (this.lock) {
            final ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) this.tracker;
            if (tracker == null) {
                return null;
            }
            return tracker.currentActivity;
        }
    }

    public final void addListener(final ActivityListener activityListener) {
        synchronized (this.lock) {
            if ((ActivityLifecycleTracker) this.tracker == null) {
                this.tracker = new ActivityLifecycleTracker();
            }
            final ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) this.tracker;
            // Locks are always taken holder lock first, then tracker.listenerLock, the same order
            // removeListener uses.
            synchronized (tracker.listenerLock) {
                tracker.listeners.add((Object)activityListener);
            }
        }
    }

    public final void initialize(final Context context) {
        final Object lock = this.lock;
        synchronized (lock) {
            if (this.initialized) {
                return;
            }
            Context applicationContext;
            // Falls back to the given context when it has no application context.
            if ((applicationContext = context.getApplicationContext()) == null) {
                applicationContext = context;
            }
            Application application;
            if (applicationContext instanceof Application) {
                application = (Application)applicationContext;
            }
            else {
                application = null;
            }
            if (application == null) {
                Logger.log("Can not cast Context to Application");
                return;
            }
            // A tracker made earlier by addListener is kept, so listeners added before initialize
            // stay attached.
            if ((ActivityLifecycleTracker) this.tracker == null) {
                this.tracker = new ActivityLifecycleTracker();
            }
            final ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) this.tracker;
            if (!tracker.registered) {
                application.registerActivityLifecycleCallbacks(tracker);
                // When called from an Activity, the tracker starts with that activity instead of
                // none.
                if (context instanceof Activity) {
                    tracker.setActivity((Activity)context);
                }
                tracker.application = application;
                // Read from the shared flags map under ACTIVITY_TRACKING; the cast expects a Long
                // there.
                tracker.configValue = (Long)AdsConfig.instance.flags.get(AdsFlags.ACTIVITY_TRACKING);
                tracker.registered = true;
            }
            this.initialized = true;
        }
    }

    /**
     * Does nothing when no tracker has been created yet.
     */
    public final void removeListener(final ActivityListenerHandle activityListenerHandle) {
        synchronized (this.lock) {
            final ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) this.tracker;
            if (tracker == null) {
                return;
            }
            synchronized (tracker.listenerLock) {
                tracker.listeners.remove((Object)activityListenerHandle);
            }
        }
    }

    @Override
    public final DataSource createRequest() {
        // Works only on an instance built with the three-argument constructor, whose fields hold
        // the config, key and flag.
        final AdConfig config = (AdConfig)this.lock;
        final String key = (String)this.tracker;
        // When the flag is false, null is passed in place of the config, but the settings values
        // are still read from it.
        final boolean includeConfig = this.initialized;
        // Throws NullPointerException here if the config is null, before any settings are read.
        config.getClass();
        return new com.google.android.gms.internal.ads.d1(key, includeConfig ? config : null, config.settings.format, config.settings.size, config.settings.extras, config.settings.options);
    }

    // Built this way, the fields hold the request's config, key and flag instead of lifecycle state.
    public ActivityLifecycleHolder(final AdConfig config, final String key, final boolean includeConfig) {
        this.lock = config;
        this.tracker = key;
        this.initialized = includeConfig;
    }
}
