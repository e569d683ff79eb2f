/*
 * Runs a task as a coroutine on the main dispatcher: execute launches one coroutine that calls
 * prepare, suspends on doWork, then passes its result to handleResult, in that order. Each default
 * throws NullPointerException, so a subclass overrides all three.
 */
package com.dravorio.maker.instagram.post.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class BaseCoroutineTask : CoroutineScope {

    /**
     * Launch reads coroutineContext once, so the job held at execute time parents the coroutine
     * and cancelling it cancels the task.
     */
    var job: Job = Job()

    open fun prepare() {
        throw NullPointerException()
    }

    open suspend fun doWork(): Any? {
        throw NullPointerException()
    }

    open fun handleResult(result: Any?) {
        throw NullPointerException()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    open fun execute(): Job = launch {
            prepare()
            val result = doWork()
            handleResult(result)
    }
}
