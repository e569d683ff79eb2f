/*
 * Rebuilds a RemoteMessage from a parcel by scanning its fields for a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new RemoteMessage[n];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int s = SafeParcelReader.s(parcel);
        Bundle b = null;
        while (parcel.dataPosition() < s) {
            final int i = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header. Field 2 supplies the
            // Bundle, and other fields are handed to SafeParcelReader.r. With no field 2, the
            // message is built with a null Bundle.
            if ((char)i != 2) {
                SafeParcelReader.r(i, parcel);
            }
            else {
                b = SafeParcelReader.b(i, parcel);
            }
        }
        SafeParcelReader.k(s, parcel);
        return new RemoteMessage(b);
    }
}
