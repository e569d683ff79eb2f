package unnamed;

import com.google.android.gms.internal.ads.zzezx;

/**
 * Callback with a single signal that some work has finished.
 * The signal may fail with the checked zzezx exception.
 */
public interface CompletionListener {
  void onComplete() throws zzezx;
}
