/*
 * Disk cache factory that keeps the Context and the fixed cache name "image_manager_disk_cache";
 * it declares no methods of its own.
 */
package unnamed;

import android.content.Context;

public final class ImageDiskCacheFactory implements DiskCacheHolder.Factory {
    public final Context context;
    public final String cacheName;

    public ImageDiskCacheFactory(Context context) {
        this.context = context;
        this.cacheName = "image_manager_disk_cache";
    }
}
