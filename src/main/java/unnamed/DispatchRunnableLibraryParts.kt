// Facebook SDK (login button settings), ListenableFuture completer and font-loader callback internals
// that the decompiler merged into DispatchRunnable.kt and DispatchRunnable.2.kt. The app does not use
// them; this file is left out of the build (pom exclusion list).
package unnamed

import android.graphics.Typeface
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.widget.LoginButton

class DispatchRunnableLibraryParts(val first: Any?, val action: Int, val second: Any?) : Runnable {
	override fun run() {
		when (action) {
			1 -> {
				val appId = first as String
				val loginButton = second as LoginButton
				val settings = FetchedAppSettingsManager.queryAppSettings(appId, false)
				// Settings are queried on this thread, then handed to the login button's activity
				// on its UI thread.
				loginButton.activity.runOnUiThread(UiDispatchRunnable(loginButton, 2, settings))
			}
			2 -> {
				val provider = first as ResultProvider
				val completer = second as Completer
				// Any Exception from fetch is passed to the completer instead of escaping run.
				try {
					completer.setResult(provider.fetch())
				} catch (e: Exception) {
					completer.setException(e)
				}
			}
			0 -> {
				val callback = first as FontLoader.Callback
				val typeface = second as Typeface
				callback.onFontLoaded(typeface)
			}
		}
	}
}
