/*
 * Rebuilds a zzw holding one int by looping over field headers until the end position from
 * SafeParcelReader.s, keeping the result of o for header id 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = SafeParcelReader.s(parcel);
        int i = 0;
        while (parcel.dataPosition() < j) {
            int k = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the id. If id 2 never appears,
            // zzw gets 0.
            if ((char)k != 2)
                SafeParcelReader.r(k, parcel);
            else
                i = SafeParcelReader.o(k, parcel);
        }
        SafeParcelReader.k(j, parcel);
        return new zzw(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzw[i];
    }
}
