/*
 * Base component that registers itself with its owner on construction and tracks a one-time
 * initialized flag.
 */
package unnamed;

public abstract class InitializableComponent extends DelegatingHolder {
    public boolean initialized;

    public InitializableComponent(ReferrerClient client) {
        super(client);
        this.owner.componentCount++;
    }

    /** Returns true when the component handles its own initialization. */
    public abstract boolean canInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!canInitialize()) {
            this.owner.onComponentInitialized();
            this.initialized = true;
        }
    }

}
