/*
 * Rebuilds a zzen from a SafeParcel-encoded Parcel. It reads field headers until reaching the end
 * offset returned by SafeParcelReader.s. Each field is routed by the id in the low 16 bits of its
 * header, which the char cast keeps.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreatorImpl implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        int firstValue = 0;
        String text = null;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Ids 1 and 2 fill the two ints and id 3 fills the string. Any other id goes to
            // SafeParcelReader.r. A field that never appears keeps 0 or null.
            if (fieldId == 1) {
                firstValue = SafeParcelReader.o(header, parcel);
            } else if (fieldId == 2) {
                secondValue = SafeParcelReader.o(header, parcel);
            } else if (fieldId != 3) {
                SafeParcelReader.r(header, parcel);
            } else {
                text = SafeParcelReader.f(header, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new zzen(firstValue, secondValue, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzen[size];
    }
}
