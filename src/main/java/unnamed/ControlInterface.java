/*
 * Declares a binder-style interface, extending IInterface, for a controller that takes view
 * handles for overlay, cover and touch tracking. It reports mute, playback, volume, rating, scale
 * and duration, plus text fields, items, price and currency.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ControlInterface extends IInterface {

  void setOverlay(VideoController view);

  boolean isMuted();

  void setCover(VideoController view);

  /**
   * Takes three view handles in a single call, unlike the other setters.
   */
  void trackTouch(VideoController view, VideoController view2, VideoController view3);

  float getVolume();

  Bundle getExtras();

  float getRating();

  float getScale();

  IVideoController getMediaInfo();

  NameItemsService getPlaybackState();

  VideoController getLocalPlayer();

  AdInfoInterface getHeader();

  VideoController getCustomView();

  String getTitle();

  List getItems();

  VideoController getRootView();

  String getSubtitle();

  void release();

  String getAuthor();

  boolean isPlaying();

  double getDuration();

  String getStoreName();

  String getPrice();

  String getCurrency();
}
