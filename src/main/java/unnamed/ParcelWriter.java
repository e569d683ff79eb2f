package unnamed;

import android.os.Parcel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class ParcelWriter implements RemoteCallback {
        public final Object header, firstString, secondString;

        public ParcelWriter(ConstraintLayout conviction, ConstraintLayout preference, ViewPager2 orderingSupplier) {
            this.header = conviction;
            this.firstString = preference;
            this.secondString = orderingSupplier;
        }

        @Override
        public final void writeToParcel(Object state) {
            AdParcel adResponse = (AdParcel) header;
            String adUnitId = (String) firstString;
            String userHandle = (String) secondString;
            ParcelProxy binder = (AdServiceProxy) state;
            // The ad parcel, the ad unit id and the user handle are written in this fixed order
            // and sent as transaction code 2. The receiving side must read them back in the same
            // order.
            Parcel parcel = binder.obtainParcel();
            ParcelUtils.writeObject(parcel, adResponse);
            parcel.writeString(adUnitId);
            parcel.writeString(userHandle);
            binder.transact(2, parcel);
        }
    }
