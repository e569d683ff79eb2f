/*
 * Supplies a value chosen by kind. Kind 0 gives a new DictionaryTypes and kind 1 gives
 * ValueHolder.value. Kind 2 gives the host's resolve() result, or null when there is no host.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbub;

public final class SourceValueProvider implements JsonObjectSupplier {
    public final int kind;
    public final Object source;

    public SourceValueProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int i = kind;
        Object provider = source;
        switch(i) {
            default:
                // Kinds outside 0 to 2 all land here, so source must be a ParcelHolder wrapping a
                // zzbub, and its C string is checked non-null.
                String str = ((zzbub) ((ParcelHolder) provider).parcel).C;
                GeneralHelper.requireNonNullProvides(str);
                return str;
            case 1:
                return ((ValueHolder) provider).value;
            case 2:
                FragmentHost v = ((Context2) provider).host;
                if (v != null)
                    return v.resolve();
                return null;
            case 0:
                return new DictionaryTypes();
        }
    }
}
