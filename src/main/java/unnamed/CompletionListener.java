package unnamed;

import com.google.android.gms.internal.ads.zzezx;

/**
 * Callback whose single method may fail with the checked zzezx exception.
 */
public interface CompletionListener {
  void zza() throws zzezx;
}
