/*
 * Supplies the activity held in a binding's value field, throwing NullPointerException when that
 * value is still null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ActivitySupplier implements Provider2 {

    public final ProgressItemBinding binding;

    public ActivitySupplier(ProgressItemBinding progressItemBinding) {
        this.binding = progressItemBinding;
    }

    @Override
    public final Object get() {
        SuppliedActivity activity = (SuppliedActivity) this.binding.value;
        Intrinsics.checkNotNull(activity);
        return activity;
    }
}
