package unnamed

import android.content.Context
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Unlock state of server content (stickers) as the lists show it.
 */
object ContentUtils {

    /**
     * An item is unlocked when the server does not lock it (lock 0) or when the user is pro (setup
     * done), which unlocks every locked item.
     */
    fun isUnlocked(context: Context, item: ContentData): Boolean {
        return item.lock == 0 || MyApplication.instance.isSetupDone()
    }
}
