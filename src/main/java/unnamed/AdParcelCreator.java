/*
 * Parcelable.Creator for zzaey: rebuilds an instance through its Parcel constructor and allocates
 * typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaey;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzaey(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaey[i];
    }
}
