/*
 * Holds an AdParcel and two strings. On writeToParcel it writes them, in that order, into a parcel
 * obtained from the proxy passed in as state, then sends the parcel as transaction code 2.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter implements RemoteCallback {
        public final Object header, firstString, secondString;

        public ParcelWriter(AdParcel adParcel, String adUnitId, String userHandle) {
            this.header = adParcel;
            this.firstString = adUnitId;
            this.secondString = userHandle;
        }

        @Override
        public final void writeToParcel(Object state) {
            AdParcel adResponse = (AdParcel) header;
            String adUnitId = (String) firstString;
            String userHandle = (String) secondString;
            // state must be an AdServiceProxy, or this cast throws ClassCastException.
            ParcelProxy binder = (AdServiceProxy) state;
            Parcel parcel = binder.obtainParcel();
            // This write order (object, then ad unit id, then user handle) is the layout the
            // parcel carries.
            ParcelUtils.writeObject(parcel, adResponse);
            parcel.writeString(adUnitId);
            parcel.writeString(userHandle);
            binder.transact(2, parcel);
        }
    }
