/*
 * Fragment hosted by a ReferrerClient that, at construction, starts active and creates its load
 * and status callbacks plus a ValueHolder pointing back to itself.
 */
package unnamed;

import android.os.Looper;

public final class LoaderFragment extends BaseFragment {
    public final LoadCallback loadCallback;
    public MainHandler mainHandler;
    public final StatusCallback statusCallback;
    public boolean active;
    public final ValueHolder stateHolder;

    public LoaderFragment(ReferrerClient host) {
        super(host);
        this.active = true;
        this.loadCallback = new LoadCallback(this);
        this.statusCallback = new StatusCallback(this);
        this.stateHolder = new ValueHolder(this);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void initMainHandler() {
        checkInitialized();
        // The handler is created once on the main looper and reused on later calls;
        // checkInitialized is called first.
        if (this.mainHandler == null) {
            this.mainHandler = new MainHandler(Looper.getMainLooper());
        }
    }
}
