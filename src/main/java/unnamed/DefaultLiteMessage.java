/*
 * Both constructors pass the value of z.x() to BaseTask; the int argument is ignored.
 */
package unnamed;

public final class DefaultLiteMessage extends BaseTask implements TaskMarker {
  public DefaultLiteMessage() {
    super(com.google.android.gms.internal.ads.z.x());
  }

  public DefaultLiteMessage(int i) {
    super(com.google.android.gms.internal.ads.z.x());
  }
}
