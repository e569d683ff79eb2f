/*
 * Parcelable creator that rebuilds zzg from a parcel. It reads fields until the data position
 * reaches the bound returned by SafeParcelReader.s. Field id 1 goes through SafeParcelReader.o,
 * and every other id goes through SafeParcelReader.r. SafeParcelReader.k is then called with that
 * bound before zzg is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.zzg;

public final class IndexCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays 0 when the parcel has no field 1.
        int byteArrayListAsSafeBundle = 0;
        int s = SafeParcelReader.s(parcel);
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the read int as the field id.
            switch ((char) readInt) {
                case 1:
                    byteArrayListAsSafeBundle = SafeParcelReader.o(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.r(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.k(s, parcel);
        return new zzg(byteArrayListAsSafeBundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzg[i];
    }
}
