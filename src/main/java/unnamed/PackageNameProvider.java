/*
 * Supplies the app's package name from an injected Context. It throws NullPointerException if the
 * Context reports null, because the provided value must not be null.
 */
package unnamed;

import android.content.Context;

public final class PackageNameProvider implements Factory {
    public final Provider<Context> contextProvider;

    public PackageNameProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        String packageName = contextProvider.get().getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }
}
