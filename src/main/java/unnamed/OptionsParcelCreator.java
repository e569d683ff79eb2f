/*
 * Rebuilds a zzbdz from a parcel. Starting from the bound n returned by SafeParcelReader.s, it
 * reads int headers until dataPosition reaches n, storing the value for each field id from 1 to 10
 * in a matching local and passing any other header to r. Locals start at 0, false or null, so
 * fields missing from the parcel keep those defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbdz;

public final class OptionsParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel (Parcel parcel){
    int n = SafeParcelReader.s(parcel);
    boolean flag = false;
    zzfl value = null;

    int i = 0;
    int k = 0;

    int thirdInt = 0;
    boolean secondFlag = false;
    boolean thirdFlag = false;
    boolean fourthFlag = false;
    int fourthInt = 0;
    int fifthInt = 0;
    while (parcel.dataPosition() < n)
    {
      // If a field id appears twice, the later value overwrites the earlier one.
      int header = parcel.readInt();

      // the low 16 bits of the header hold the field id
      switch ((char) header)
      {
        case '\001':
          i = SafeParcelReader.o(header, parcel);
          break;

        case '\002':
          flag = SafeParcelReader.l(header, parcel);
          break;

        case '\003':
          k = SafeParcelReader.o(header, parcel);
          break;

        case '\004':
          secondFlag = SafeParcelReader.l(header, parcel);
          break;

        case '\005':
          thirdInt = SafeParcelReader.o(header, parcel);
          break;

        case '\006':
          // Field 6 is the only object-valued field, read through zzfl.CREATOR, and it stays null
          // when the parcel omits it.
          value = (zzfl) SafeParcelReader.e(parcel, header, zzfl.CREATOR);
          break;

        case '\007':
          thirdFlag = SafeParcelReader.l(header, parcel);
          break;

        case '\b':
          fourthInt = SafeParcelReader.o(header, parcel);
          break;

        case '\t':
          fifthInt = SafeParcelReader.o(header, parcel);
          break;

        case '\n':
          fourthFlag = SafeParcelReader.l(header, parcel);
          break;

        default:
          SafeParcelReader.r(header, parcel);
          break;
      }
    }
    SafeParcelReader.k(n, parcel);
    // The arguments follow field ids 1 to 10 in order, e.g. field 4 fills secondFlag and field 8
    // fills fourthInt; a new field needs its case and its argument slot kept in step.
    return new zzbdz(i, flag, k, secondFlag, thirdInt, value, thirdFlag, fourthInt, fifthInt, fourthFlag);
  }

  @Override
  public final Object[] newArray(int parcel) {
    return new zzbdz[parcel];
  }
}
