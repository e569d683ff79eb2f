/*
 * Rebuilds a zza from a Parcel in which each field starts with an int header. The value from
 * SafeParcelReader.s bounds a loop that reads one header per pass. Fields 1 and 2 become the two
 * constructor strings, and any other header goes to SafeParcelReader.r. After the loop,
 * SafeParcelReader.k receives the same bound.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetIdInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int s = SafeParcelReader.s(parcel);
    String str = null;
    String str2 = null;
    // The loop ends once the read position reaches s, so every field header between the start and
    // that bound is visited exactly once.
    while (parcel.dataPosition() < s) {
      int readInt = parcel.readInt();
      // The char cast keeps only the low 16 bits of the header as the field id, so a header of
      // 0x00100002 is treated as field 2.
      char c = (char) readInt;
      if (c != 1) {
        if (c != 2) {
          SafeParcelReader.r(readInt, parcel);
        } else {
          str2 = SafeParcelReader.f(readInt, parcel);
        }
      } else {
        str = SafeParcelReader.f(readInt, parcel);
      }
    }
    SafeParcelReader.k(s, parcel);
    // A field that never appears leaves its string null, so a parcel holding only field 1 builds
    // zza(str, null).
    return new zza(str, str2);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns an array of the concrete zza type, not Object, so callers can cast the result to
    // zza[].
    return new zza[i];
  }
}
