/*
 * Overridable helper that reads the network type from the system TelephonyManager and does nothing
 * in prepare. It reports MODE_NORMAL as the audio mode whatever the manager holds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

/** An abstraction of {@link TelephonyManager} calls. */
public class TelephonyHelper {

  public int getNetworkType2(Context context) {
    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
  }

  public void prepare(Activity activity) {}

  public int getAudioMode(AudioManager audioManager) {
    return AudioManager.MODE_NORMAL;
  }

  public TelephonyHelper(int i) {}
}
