/*
 * Builds a new SessionData on each get call from six providers, reading the application label and
 * then five other values and passing them to the constructor in that order.
 */
package unnamed;

public final class SessionDataSupplier implements Provider2 {
    public final Provider appProvider;
    public final Provider nameProvider;
    public final Provider userProvider;
    public final Provider profileProvider;
    public final Provider settingsProvider;
    public final Provider avatarProvider;

    public SessionDataSupplier(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.appProvider = provider;
        this.nameProvider = provider2;
        this.userProvider = provider3;
        this.profileProvider = provider4;
        this.settingsProvider = provider5;
        this.avatarProvider = provider6;
    }


    @Override
    public final Object get() {
        // appProvider must be a DelegatingProvider, since its delegate is read directly; the label
        // is checked with NullChecks.checkNotNull before any other provider is asked for a value.
        AdEventListener androidApp = (AdEventListener) ((DelegatingProvider) this.appProvider).delegate.get();
        String appNameLabel = androidApp.info.label;
        NullChecks.checkNotNull(appNameLabel);
        String greetingText = (String) this.nameProvider.get();
        AdEventListener message = (AdEventListener) this.userProvider.get();
        ProfileAvatar avatar = (ProfileAvatar) this.profileProvider.get();
        // settingsProvider must be a ResponseDataProvider; its provide method is called instead of
        // get, and any other Provider type fails with ClassCastException.
        ResponseData actions = ((ResponseDataProvider) this.settingsProvider).provide();
        PermissionSet permissions = (PermissionSet) this.avatarProvider.get();
        return new SessionData(appNameLabel, greetingText, message, avatar, actions, permissions);
    }
}
