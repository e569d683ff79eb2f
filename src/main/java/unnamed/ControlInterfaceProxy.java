/*
 * Client-side binder proxy for a remote native ad mapper interface. Each method builds a request
 * parcel with newRequest and sends it under a fixed transaction code through the RemoteProxy
 * helpers. Setters write their arguments and use transactVoid, expecting no reply data. Getters
 * decode one value from the reply parcel and then recycle it, except those that hand the whole
 * reply to StringFormatter.readAndRecycle. The parcel carries no field names, so transaction codes
 * and argument order must match the remote implementation exactly.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class ControlInterfaceProxy extends RemoteProxy implements ControlInterface {
  /**
   * The descriptor string given to RemoteProxy names the remote interface that these transaction
   * codes belong to.
   */
  public ControlInterfaceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
  }

  @Override
  public final void setOverlay(VideoController wrapper) {
    Parcel parcel = newRequest();
    ParcelHelper.writeInterface(parcel, wrapper);
    transactVoid(20, parcel);
  }

  @Override
  public final boolean isMuted() {
    // The boolean travels as an int, and any non-zero reply value gives true: a reply of 1 returns
    // true and 0 returns false.
    Parcel parcel = transactForReply(18, newRequest());
    ClassLoader classLoader = ParcelHelper.classLoader;
    boolean z = parcel.readInt() != 0;
    parcel.recycle();
    return z;
  }

  @Override
  public final void setCover(VideoController wrapper) {
    Parcel parcel = newRequest();
    ParcelHelper.writeInterface(parcel, wrapper);
    transactVoid(22, parcel);
  }

  @Override
  public final void trackTouch(VideoController wrapper, VideoController wrapper2, VideoController wrapper3) {
    // The three wrappers are written in argument order and the remote side reads them back by
    // position, so swapping arguments changes their meaning.
    Parcel parcel = newRequest();
    ParcelHelper.writeInterface(parcel, wrapper);
    ParcelHelper.writeInterface(parcel, wrapper2);
    ParcelHelper.writeInterface(parcel, wrapper3);
    transactVoid(21, parcel);
  }

  @Override
  public final float getVolume() {
    Parcel parcel = transactForReply(24, newRequest());
    float readFloat = parcel.readFloat();
    parcel.recycle();
    return readFloat;
  }

  @Override
  public final Bundle getExtras() {
    Parcel parcel = transactForReply(16, newRequest());
    // The Bundle is rebuilt from the reply through Bundle.CREATOR via ParcelHelper.readParcelable,
    // before the reply parcel is recycled.
    Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
    parcel.recycle();
    return bundle;
  }

  @Override
  public final float getRating() {
    Parcel parcel = transactForReply(23, newRequest());
    float readFloat = parcel.readFloat();
    parcel.recycle();
    return readFloat;
  }

  @Override
  public final float getScale() {
    Parcel parcel = transactForReply(25, newRequest());
    float readFloat = parcel.readFloat();
    parcel.recycle();
    return readFloat;
  }

  @Override
  public final IVideoController getMediaInfo() {
    Parcel parcel = transactForReply(11, newRequest());
    // VideoControllerStub.asInterface turns the strong binder from the reply into a typed
    // interface, and the reply is recycled only after the binder has been read.
    IVideoController result = VideoControllerStub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return result;
  }

  @Override
  public final NameItemsService getPlaybackState() {
    Parcel parcel = transactForReply(12, newRequest());
    NameItemsService result = SectionBase.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return result;
  }

  @Override
  public final VideoController getLocalPlayer() {
    Parcel parcel = transactForReply(14, newRequest());
    // The whole reply is handed to StringFormatter.readAndRecycle, so this method does not recycle
    // it itself; getCustomView and getRootView follow the same pattern.
    VideoController result = StringFormatter.readAndRecycle(parcel);
    return result;
  }

  @Override
  public final AdInfoInterface getHeader() {
    Parcel parcel = transactForReply(5, newRequest());
    AdInfoInterface result = AdInfoStub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return result;
  }

  @Override
  public final VideoController getCustomView() {
    Parcel parcel = transactForReply(13, newRequest());
    VideoController result = StringFormatter.readAndRecycle(parcel);
    return result;
  }

  @Override
  public final String getTitle() {
    Parcel parcel = transactForReply(4, newRequest());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final List getItems() {
    Parcel parcel = transactForReply(3, newRequest());
    // Elements are read with ParcelHelper.classLoader, which resolves any Parcelable classes in
    // the list, and the result is returned as a raw List.
    ArrayList readArrayList = parcel.readArrayList(ParcelHelper.classLoader);
    parcel.recycle();
    return readArrayList;
  }

  @Override
  public final VideoController getRootView() {
    Parcel parcel = transactForReply(15, newRequest());
    VideoController result = StringFormatter.readAndRecycle(parcel);
    return result;
  }

  @Override
  public final String getSubtitle() {
    Parcel parcel = transactForReply(9, newRequest());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final void release() {
    // No value is read back, so the request is sent with transactVoid, as the setters do.
    transactVoid(19, newRequest());
  }

  @Override
  public final String getAuthor() {
    Parcel parcel = transactForReply(10, newRequest());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final boolean isPlaying() {
    Parcel parcel = transactForReply(17, newRequest());
    ClassLoader classLoader = ParcelHelper.classLoader;
    boolean z = parcel.readInt() != 0;
    parcel.recycle();
    return z;
  }

  @Override
  public final double getDuration() {
    Parcel parcel = transactForReply(8, newRequest());
    double readDouble = parcel.readDouble();
    parcel.recycle();
    return readDouble;
  }

  @Override
  public final String getStoreName() {
    Parcel parcel = transactForReply(7, newRequest());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final String getPrice() {
    Parcel parcel = transactForReply(6, newRequest());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final String getCurrency() {
    Parcel parcel = transactForReply(2, newRequest());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }
}
