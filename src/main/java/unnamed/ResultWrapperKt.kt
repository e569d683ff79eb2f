/*
 * Maps a receiver of type nr to Result.failure of its a, and any other value, null included, to
 * success.
 */
package unnamed

import kotlin.Result

fun Any?.toResultValue(): kotlin.Result<Any?> =
        if (this is nr) Result.failure(this.a) else Result.success(this)
