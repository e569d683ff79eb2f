/*
 * Parcelable creator that rebuilds a zzado from a Parcel and allocates zzado arrays of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzado;

public final class AdsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new zzado(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzado[size];
    }
}
