/*
 * Rebuilds a zzs from a Parcel. It reads int headers while the data position is below the end
 * position and dispatches on the field id. This fills two ints, a string and a long, and any other
 * id is passed to a separate reader call. A final call with the end position runs before the
 * object is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults stay in place for any field absent from the parcel: 0 for the numbers and null
        // for the text.
        long number = 0;
        int end = SafeParcelReader.s(parcel);
        String text = null;
        int second = 0;
        int first = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.o(header, parcel);
                    break;
                case 2:
                    second = SafeParcelReader.o(header, parcel);
                    break;
                case 3:
                    text = SafeParcelReader.f(header, parcel);
                    break;
                case 4:
                    number = SafeParcelReader.p(header, parcel);
                    break;
                default:
                    SafeParcelReader.r(header, parcel);
                    break;
            }
        }
        SafeParcelReader.k(end, parcel);
        // The constructor's argument order differs from field-id order: id 1, then id 2, id 4 and
        // id 3.
        return new zzs(first, second, number, text);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size, with every entry null.
        return new zzs[i];
    }
}
