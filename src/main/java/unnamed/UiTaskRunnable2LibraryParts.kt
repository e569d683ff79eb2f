// Library internals (fragment SpecialEffectsController state, the profile installer's delayed
// write, Facebook's view-indexing request, concurrent-futures task completion) that R8 merged into
// the app's UiTaskRunnable2 lambda class as types 0 to 3. The app constructs UiTaskRunnable2 only
// with its own types, so these branches are kept here, out of the build (pom exclusion list).
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.fragment.app.SpecialEffectsController
import androidx.profileinstaller.ProfileInstallerInitializer
import com.facebook.AccessToken
import java.util.Random
import java.util.concurrent.Callable

/**
 * Runs one of four unrelated tasks chosen by type, each casting first and second to the types its
 * branch needs; any other type does nothing.
 */
object UiTaskRunnable2LibraryParts {
    fun run(first: Any?, type: Int, second: Any?) {
        when (type) {
            0 -> {
                val controller = first as SpecialEffectsController
                val operation = second as SpecialEffectsController.Operation
                // The operation's state is applied to its view only while the controller's b_3
                // collection still holds that operation, so a removed operation is skipped.
                if (controller.b_3.contains(operation)) {
                    val state = operation.a_4
                    val view = operation.c.c0
                    state.applyState(view)
                }
            }
            1 -> {
                val initializer = first as ProfileInstallerInitializer
                val context = second as Context
                // From API 28 the main-looper handler comes from ProfileInstallerInitializer.b.a,
                // and older versions use a plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is always 1000, so delay is 0 to 999 and the
                // ContextTaskRunnable runs 5000 to 5999 ms later.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTaskRunnable(0, context), (delay + 5000).toLong())
            }
            2 -> {
                val eventId: String = (first as String)
                val scheduler = second as IndexingScheduler
                // The whole step is skipped while CrashLogger reports IndexingScheduler as
                // crashing, and any throwable inside goes to CrashLogger instead of propagating.
                if (!CrashLogger.isCrashing(IndexingScheduler::class.java)) {
                    try {
                        // The MD5 digest of eventId's UTF-8 bytes is sent along with the request,
                        // and a null digest always lets the request through.
                        val hash = HashUtils.hash("MD5", eventId.toByteArray(Charsets.UTF_8))
                        val currentAccessToken = AccessToken.b.b()
                        // only send when the tree differs from the last one sent
                        if (hash == null || hash != scheduler.previousDigest) {
                            scheduler.sendRequest(IndexingScheduler.buildRequest(eventId, currentAccessToken, AppContextHolder.getAppId()), hash)
                        }
                    } catch (e: Throwable) {
                        CrashLogger.handleThrowable(IndexingScheduler::class.java, e)
                    }
                }
            }
            3 -> {
                val task = first as Callable<*>
                val logger = second as TaskRunner2.ErrorCallback
                try {
                    // A null result is swapped for AbstractResolvableFuture.B, and h runs on the
                    // future only when A.b(future, null, value) returns true; an Exception thrown
                    // by call goes to the callback's onError instead.
                    val result = task.call()
                    val future = (logger as TaskRunner2.TaskCallback).taskRunner
                    val value = result ?: AbstractResolvableFuture.B
                    if (AbstractResolvableFuture.A.b(future, null, value)) {
                        AbstractResolvableFuture.h(future)
                    }
                } catch (e: Exception) {
                    (logger as TaskRunner2.TaskCallback).onError(e)
                }
            }
        }
    }
}
