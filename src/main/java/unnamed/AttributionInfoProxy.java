/*
 * Client for a remote attribution-info binder interface. Each getter sends a parcel from
 * obtainParcel under its own transaction code and reads the reply: text for code 2, a list for
 * code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AttributionInfoProxy extends RemoteProxy implements NameItemsService {

    public AttributionInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override
    public final String getAttributionText() {
        Parcel parcel = transactAndRead(2, obtainParcel());
        String string = parcel.readString();
        // The reply parcel is recycled only after its value has been read out.
        parcel.recycle();
        return string;
    }

    @Override
    public final ArrayList getAttributionList() {
        Parcel parcel = transactAndRead(3, obtainParcel());
        // List items are unparceled with ParcelHelper.CLASS_LOADER so their classes can be
        // resolved.
        ArrayList parcelableArrayList = parcel.readArrayList(ParcelHelper.CLASS_LOADER);
        parcel.recycle();
        return parcelableArrayList;
    }

}
