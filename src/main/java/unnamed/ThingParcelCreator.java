/*
 * Rebuilds a zzz object from a parcel written as tagged fields. Headers are read until the data
 * position reaches end, and each recognized field id stores its value in a local. The object is
 * then built from whatever was collected, so a field that never appears stays 0 or null. Fields
 * may arrive in any order, and a repeated id overwrites the earlier value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.Thing;
import com.google.firebase.appindexing.internal.zzc;
import com.google.firebase.appindexing.internal.zzz;

public final class ThingParcelCreator implements Parcelable.Creator {
    public ThingParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        int intValue = 0;
        Thing[] things = null;
        String[] firstStrings = null;
        String[] secondStrings = null;
        zzc metadata = null;
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id; a header of
            // 0x00040007 selects case 7.
            switch ((char) header) {
                case 1:
                    intValue = SafeParcelReader.o(header, parcel);
                    break;
                case 2:
                    things = (Thing[]) SafeParcelReader.i(parcel, header, Thing.CREATOR);
                    break;
                case 3:
                    firstStrings = SafeParcelReader.g(header, parcel);
                    break;
                case 5:
                    secondStrings = SafeParcelReader.g(header, parcel);
                    break;
                case 6:
                    metadata = (zzc) SafeParcelReader.e(parcel, header, zzc.CREATOR);
                    break;
                case 7:
                    firstString = SafeParcelReader.f(header, parcel);
                    break;
                case 8:
                    secondString = SafeParcelReader.f(header, parcel);
                    break;
                // Any id not listed, including 4, lands here, and the loop continues until end.
                default:
                    SafeParcelReader.r(header, parcel);
                    break;
            }
        }
        SafeParcelReader.k(end, parcel);
        return new zzz(intValue, things, firstStrings, secondStrings, metadata, firstString, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzz[i];
    }
}
