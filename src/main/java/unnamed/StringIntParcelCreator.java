/*
 * Rebuilds a zzaz from a safe parcel by reading field headers until the object's end offset. Field
 * id 1 is the string and id 2 is the int; any other id is skipped. Fields that are missing keep
 * null and 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.zzaz;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        int intValue = 0;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, which carry the field id.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.r(header, parcel);
                } else {
                    intValue = SafeParcelReader.o(header, parcel);
                }
            } else {
                stringValue = SafeParcelReader.f(header, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new zzaz(stringValue, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // Supplies typed arrays when the platform unparcels arrays of this type.
        return new zzaz[i];
    }
}
