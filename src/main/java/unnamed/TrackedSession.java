/*
 * Session whose response comes from a SessionChannel built from the given source and enabled flag.
 * getResponse reads the channel's current response field, and getLock returns a monitor object
 * created once per instance.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackedSession implements Session {
    public final SessionChannel channel;
    public final ArrayList listeners;
    public final Object lock;
    public int refCount;
    public boolean active;

    public TrackedSession(ChannelSource source, boolean enabled) {
        this.channel = new SessionChannel(source, enabled);
        this.listeners = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }

    @Override
    public final SessionResponse getResponse() {
        return this.channel.response;
    }
}
