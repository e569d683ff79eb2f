package com.dravorio.maker.instagram.post.base

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The coroutine side of CoroutineAsyncTask: the work runs on Dispatchers.IO and its result is
 * delivered on Dispatchers.Main. Like AsyncTask, a task is not tied to any lifecycle.
 */
@OptIn(DelicateCoroutinesApi::class)
object CoroutineAsyncTaskRunner {

    @JvmStatic
    fun <R> run(background: () -> R, post: (R) -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) { background() }
            post(result)
        }

    @JvmStatic
    fun onMain(block: () -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) { block() }
}
