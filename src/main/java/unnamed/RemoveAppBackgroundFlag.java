/*
 * Exposes a boolean flag, default false, built through a FlagFactory bound to the flag content
 * URI. isEnabled unboxes its current value, and initialize does nothing.
 */
package unnamed;

public final class RemoveAppBackgroundFlag implements AppBackgroundFlags {
    public static final FlagValue flag;

    @Override
    public final boolean isEnabled() {
        return ((Boolean) flag.get()).booleanValue();
    }

    @Override
    public final void initialize() {
    }

    static {
        FlagFactory factory = new FlagFactory(FlagUris.contentUri(), true, true);
        flag = factory.createBoolean("measurement.remove_app_background.client", false);
        factory.createLong("measurement.id.remove_app_background.client", 0L);
    }
}
