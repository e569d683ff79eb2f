/*
 * Holds an Android Context together with an optional ValueSupplier2 of hermetic file overrides and
 * exposes both through the FlagsContextBase getters. equals, hashCode and toString are all built
 * from these two fields, so two instances holding equal values compare equal and hash alike.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext extends FlagsContextBase {
    public final Context context;
    public final ValueSupplier2 hermeticFileOverrides;

    /**
     * The context must be non-null because equals, hashCode and toString all call methods on it,
     * while the overrides may be null.
     */
    public FlagsContext(Context context, ValueSupplier2 ValueSupplier2) {
        this.context = context;
        this.hermeticFileOverrides = ValueSupplier2;
    }

    @Override // unnamed.FlagsContextBase
    public final Context getContext() {
        return this.context;
    }

    @Override // unnamed.FlagsContextBase
    public final ValueSupplier2 getHermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any FlagsContextBase, not only this class, and reads the other side through its
        // getters.
        if (obj instanceof FlagsContextBase) {
            FlagsContextBase FlagsContextBase = (FlagsContextBase) obj;
            if (this.context.equals(FlagsContextBase.getContext())) {
                ValueSupplier2 ValueSupplier2 = this.hermeticFileOverrides;
                ValueSupplier2 ValueSupplier22 = FlagsContextBase.getHermeticFileOverrides();
                // A null override matches only another null override; otherwise equals decides.
                if (ValueSupplier2 == null ? ValueSupplier22 == null : ValueSupplier2.equals(ValueSupplier22)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XOR with the prime 1000003 and then multiply by it, with int overflow wrapping. For
        // example, null overrides add 0, so the result is just this product.
        int hash = (this.context.hashCode() ^ 1000003) * 1000003;
        ValueSupplier2 ValueSupplier2 = this.hermeticFileOverrides;
        return hash ^ (ValueSupplier2 == null ? 0 : ValueSupplier2.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        // String.valueOf prints "null" for absent overrides instead of throwing.
        return "FlagsContext{context=" + this.context.toString() + ", hermeticFileOverrides=" + String.valueOf(this.hermeticFileOverrides) + "}";
    }
}
