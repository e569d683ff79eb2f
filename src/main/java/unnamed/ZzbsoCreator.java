/*
 * Parcelable.Creator that rebuilds a zzbso from two binders read out of a parcel by field id;
 * newArray makes a typed array.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbso;

public final class ZzbsoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int s = SafeParcelReader.s(parcel);
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        // Header ints are read while dataPosition stays below the value returned by s.
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so header 0x00080002 gives id 2
            // and fills the second binder.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    // Ids other than 1 and 2 go to r; a binder whose id never appears stays null
                    // in the result.
                    SafeParcelReader.r(readInt, parcel);
                } else {
                    iBinder2 = SafeParcelReader.n(readInt, parcel);
                }
            } else {
                iBinder = SafeParcelReader.n(readInt, parcel);
            }
        }
        SafeParcelReader.k(s, parcel);
        return new zzbso(iBinder, iBinder2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzbso[i];
    }
}
