// androidx (toolbar, content-loading bar) and Facebook SDK internals that the decompiler merged into
// DispatchRunnable7.kt. The app does not use them; this file is left out of the build (pom exclusion
// list).
package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import com.facebook.internal.FetchedAppSettingsManager

class DispatchRunnable7LibraryParts(val id: Int, val lambda: Any) : Runnable {
  override fun run() {
    when (this.id) {
      0 -> {
        val toolbar = this.lambda as Toolbar
        toolbar.mExpandedMenuPresenter?.mCurrentExpandedItem?.collapseActionView()
      }
      1 -> {
        val progressBar = this.lambda as ContentLoadingProgressBar
        System.currentTimeMillis()
        // 0 is View.VISIBLE.
        progressBar.setVisibility(0)
      }
      2 -> {
        val callback = this.lambda as FetchedAppSettingsManager.FetchedAppSettingsCallback
        callback.onError()
      }
    }
  }
}
