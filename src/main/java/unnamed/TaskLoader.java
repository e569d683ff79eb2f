/*
 * Contract whose load returns a LoadResult or throws zzezx.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzezx;

public interface TaskLoader {
    LoadResult load() throws zzezx;
}
