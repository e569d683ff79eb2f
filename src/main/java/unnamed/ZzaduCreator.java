/*
 * Parcelable.Creator for zzadu: createFromParcel hands the whole parcel to the zzadu constructor,
 * and newArray returns a zzadu array of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzadu;

public final class ZzaduCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzadu[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new zzadu(parcel);
    }
}
