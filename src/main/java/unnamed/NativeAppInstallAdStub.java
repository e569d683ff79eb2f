/*
 * Binder stub that answers remote calls on the native app install ad interface. It decodes the
 * transaction code, then reads from or forwards to the concrete NativeAppInstallAdImpl. Each
 * handled case casts this to NativeAppInstallAdImpl, so any other subclass would fail with
 * ClassCastException. Most getter codes copy a field of the impl's details while holding that
 * object's lock, then write writeNoException followed by the value. Codes 14 to 16 read a Bundle
 * argument before calling the engine.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public abstract class NativeAppInstallAdStub extends BinderBase implements NativeAppInstallAdApi {
    public NativeAppInstallAdStub() {
        // The descriptor string given to BinderBase names the interface whose numbered methods
        // onTransact decodes.
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }

    @Override // unnamed.BinderBase
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        VideoController videoController;
        AdLogoInterface logo;
        switch (i) {
            // Code 2 wraps the engine in a new ContextHolder2 on each call, so every caller gets a
            // fresh wrapper.
            case 2:
                NativeAppInstallAdImpl nativeAppInstallAdImpl = (NativeAppInstallAdImpl) this;
                ContextHolder2 contextHolder2 = new ContextHolder2<>(nativeAppInstallAdImpl.engine);
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, contextHolder2);
                return true;
            case 3:
                NativeAppInstallAdImpl nativeAppInstallAdImpl2 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails3 = nativeAppInstallAdImpl2.details;
                String text;
                // The read happens under the details lock, and the string is written to the reply
                // only after the lock is released.
                synchronized (nativeAdDetails3) {
                    // The "headline" text is read here; codes 5, 7, 9 and 10 do the same with the
                    // body, call_to_action, store and price keys.
                    text = nativeAdDetails3.getText("headline");
                }
                parcel2.writeNoException();
                parcel2.writeString(text);
                return true;
            case 4:
                NativeAppInstallAdImpl nativeAppInstallAdImpl3 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails4 = nativeAppInstallAdImpl3.details;
                List list;
                synchronized (nativeAdDetails4) {
                    // The list is sent with writeList, so its elements must be types that Parcel
                    // can write.
                    list = nativeAdDetails4.images;
                }
                parcel2.writeNoException();
                parcel2.writeList(list);
                return true;
            case 5:
                NativeAppInstallAdImpl nativeAppInstallAdImpl4 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails5 = nativeAppInstallAdImpl4.details;
                String text2;
                synchronized (nativeAdDetails5) {
                    text2 = nativeAdDetails5.getText("body");
                }
                parcel2.writeNoException();
                parcel2.writeString(text2);
                return true;
            case 6:
                NativeAppInstallAdImpl nativeAppInstallAdImpl5 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails6 = nativeAppInstallAdImpl5.details;
                AdInfoInterface adInfoInterface;
                synchronized (nativeAdDetails6) {
                    // The main image is copied under the lock and then encoded by
                    // ParcelUtils.writeParcelable.
                    adInfoInterface = nativeAdDetails6.mainImage;
                }
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, adInfoInterface);
                return true;
            case 7:
                NativeAppInstallAdImpl nativeAppInstallAdImpl6 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails7 = nativeAppInstallAdImpl6.details;
                String text3;
                synchronized (nativeAdDetails7) {
                    text3 = nativeAdDetails7.getText("call_to_action");
                }
                parcel2.writeNoException();
                parcel2.writeString(text3);
                return true;
            case 8:
                NativeAppInstallAdImpl nativeAppInstallAdImpl7 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails8 = nativeAppInstallAdImpl7.details;
                double d;
                synchronized (nativeAdDetails8) {
                    // The star rating is sent as a raw double through writeDouble.
                    d = nativeAdDetails8.starRating;
                }
                parcel2.writeNoException();
                parcel2.writeDouble(d);
                return true;
            case 9:
                NativeAppInstallAdImpl nativeAppInstallAdImpl8 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails9 = nativeAppInstallAdImpl8.details;
                String text4;
                synchronized (nativeAdDetails9) {
                    text4 = nativeAdDetails9.getText("store");
                }
                parcel2.writeNoException();
                parcel2.writeString(text4);
                return true;
            case 10:
                NativeAppInstallAdImpl nativeAppInstallAdImpl9 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails10 = nativeAppInstallAdImpl9.details;
                String text5;
                synchronized (nativeAdDetails10) {
                    text5 = nativeAdDetails10.getText("price");
                }
                parcel2.writeNoException();
                parcel2.writeString(text5);
                return true;
            case 11:
                NativeAppInstallAdImpl nativeAppInstallAdImpl10 = (NativeAppInstallAdImpl) this;
                // Code 11 reads the extras through getExtras without taking the details lock,
                // unlike the field reads in the other getter codes.
                Bundle extras = nativeAppInstallAdImpl10.details.getExtras();
                parcel2.writeNoException();
                ParcelUtils.writeBundle(parcel2, extras);
                return true;
            case 12:
                NativeAppInstallAdImpl nativeAppInstallAdImpl11 = (NativeAppInstallAdImpl) this;
                // Code 12 takes no arguments and replies with only the no-exception marker after
                // calling refresh on the engine.
                nativeAppInstallAdImpl11.engine.refresh();
                parcel2.writeNoException();
                return true;
            case 13:
                NativeAppInstallAdImpl nativeAppInstallAdImpl12 = (NativeAppInstallAdImpl) this;
                // Code 13 goes through the details getter, while code 18 reads the videoController
                // field directly under the lock.
                IVideoController videoController3 = nativeAppInstallAdImpl12.details.getVideoController();
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, videoController3);
                return true;
            case 14:
                // The Bundle argument is read first and enforceNoDataAvail is called on the
                // incoming parcel before acting; codes 15 and 16 follow the same order.
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                NativeAppInstallAdImpl nativeAppInstallAdImpl13 = (NativeAppInstallAdImpl) this;
                NativeAdEngine nativeAdEngine2 = nativeAppInstallAdImpl13.engine;
                // submit runs while holding the engine's lock, as report does in code 16; the
                // isValid call in code 15 takes no lock here.
                synchronized (nativeAdEngine2) {
                    nativeAdEngine2.core.submit(bundle);
                }
                parcel2.writeNoException();
                return true;
            case 15:
                Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                NativeAppInstallAdImpl nativeAppInstallAdImpl14 = (NativeAppInstallAdImpl) this;
                boolean valid = nativeAppInstallAdImpl14.engine.isValid(bundle2);
                parcel2.writeNoException();
                // The boolean crosses the binder as an int, 1 for true and 0 for false.
                parcel2.writeInt(valid ? 1 : 0);
                return true;
            case 16:
                Bundle bundle3 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                NativeAppInstallAdImpl nativeAppInstallAdImpl15 = (NativeAppInstallAdImpl) this;
                NativeAdEngine nativeAdEngine3 = nativeAppInstallAdImpl15.engine;
                synchronized (nativeAdEngine3) {
                    nativeAdEngine3.core.report(bundle3);
                }
                parcel2.writeNoException();
                return true;
            case 17:
                NativeAppInstallAdImpl nativeAppInstallAdImpl16 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails = nativeAppInstallAdImpl16.details;
                synchronized (nativeAdDetails) {
                    // The logo reference is copied under the lock and written after the lock is
                    // released.
                    logo = nativeAdDetails.logo;
                }
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, logo);
                return true;
            case 18:
                NativeAppInstallAdImpl nativeAppInstallAdImpl17 = (NativeAppInstallAdImpl) this;
                NativeAdDetails nativeAdDetails2 = nativeAppInstallAdImpl17.details;
                synchronized (nativeAdDetails2) {
                    videoController = nativeAdDetails2.videoController;
                }
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, videoController);
                return true;
            case 19:
                NativeAppInstallAdImpl nativeAppInstallAdImpl18 = (NativeAppInstallAdImpl) this;
                // Code 19 returns the impl's id string without taking any lock.
                String str = nativeAppInstallAdImpl18.id;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            default:
                return false;
        }
    }
}
