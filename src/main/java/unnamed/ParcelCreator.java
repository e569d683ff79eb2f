/*
 * Rebuilds a zzcl from a parcel by reading tagged fields until the parcel position reaches the
 * bound obtained at the start, then passing all eight values to its constructor. Field ids 1 to 8
 * fill the locals in constructor order; fields not present keep 0, false or null, and other ids go
 * to the default branch.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzcl;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        long id = 0;
        long timestamp = 0;
        boolean enabled = false;
        String origin = null;
        String name = null;
        String version = null;
        Bundle extras = null;
        String extra = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; a header of
            // 0x00040005 selects case 5.
            switch ((char) header) {
                case 1:
                    id = SafeParcelReader.p(header, parcel);
                    break;
                case 2:
                    timestamp = SafeParcelReader.p(header, parcel);
                    break;
                case 3:
                    enabled = SafeParcelReader.l(header, parcel);
                    break;
                case 4:
                    origin = SafeParcelReader.f(header, parcel);
                    break;
                case 5:
                    name = SafeParcelReader.f(header, parcel);
                    break;
                case 6:
                    version = SafeParcelReader.f(header, parcel);
                    break;
                case 7:
                    extras = SafeParcelReader.b(header, parcel);
                    break;
                // '\b' is char 8, the eighth field.
                case '\b':
                    extra = SafeParcelReader.f(header, parcel);
                    break;
                default:
                    SafeParcelReader.r(header, parcel);
                    break;
            }
        }
        SafeParcelReader.k(end, parcel);
        return new zzcl(id, timestamp, enabled, origin, name, version, extras, extra);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of zzcl of the requested size, as Parcelable.Creator requires.
        return new zzcl[i];
    }
}
