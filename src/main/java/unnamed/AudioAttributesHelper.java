/*
 * Passes an allowed-capture-policy value and an AudioAttributes builder straight on to
 * AudioBuilderCalls.apply.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * Utilities for working with AudioAttributes.
 */
public final class AudioAttributesHelper {

  public static void applyFlags(AudioAttributes.Builder builder, int allowedCapturePolicy) {
    AudioBuilderCalls.apply(builder, allowedCapturePolicy);
  }
}
