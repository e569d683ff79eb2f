/*
 * Binder interface exposing a native ad's text fields, star rating, price, images, icon, logo,
 * media content and video controllers through getters.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface NativeAdInterface extends IInterface {
    String getAdvertiser();

    String getBody();

    String getCallToAction();

    List getExtras();

    String getHeadline();

    AdInfoInterface getIcon();

    AdInfoService getImage();

    List getImages();

    AdMediaContent getMediaContent();

    NameItemsService getLogo();

    VideoController getMainImage();

    double getStarRating();

    String getStore();

    VideoController getStoreImage();

    String getPrice();

    IVideoController getVideoController();
}
