// Library internals that the decompiler merged into DispatchRunnable3.kt, and its fallback branch,
// which nothing posts and which needs a loading-indicator view that is not in the sources. Left out of
// the build (pom exclusion list).
package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.views.AVLoadingIndicatorView

internal class DispatchRunnable3LeftOutParts(private val code: Int, private val t: Any) : Runnable {
    override fun run() {
        when (code) {
            0 -> {
                MigrationHelper.runPosted(t as MigrationHelper)
            }

            1 -> {
                WallpaperHelper.runPosted(t as WallpaperHelper)
            }

            else -> {
                (t as AVLoadingIndicatorView).run {
                    System.currentTimeMillis()
                    // Codes other than 0–6 treat t as the loading indicator and make it visible.
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
