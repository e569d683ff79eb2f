// Library internals (a datatransport event handler call, Firebase Messaging's token task) that R8
// merged into the app's MultiTaskRunnable lambda class as actions 0 and 1. The app constructs
// MultiTaskRunnable only with its own actions, so these branches are kept here, out of the build
// (pom exclusion list).
package unnamed

import com.google.firebase.messaging.FirebaseMessaging

object MultiTaskRunnableLibraryParts {
	fun run(first: Any?, action: Int, second: Any?) {
		when (action) {
			0 -> {
				val entry = first as Map.Entry<*, *>
				val event = second as Event
				(entry.key as EventHandler).handle(event)
			}
			1 -> {
				val msg = first as FirebaseMessaging
				val src = second as Completer
				try {
					src.setResult(msg.a())
				} catch (th: Exception) {
					src.setException(th)
				}
			}
		}
	}
}
