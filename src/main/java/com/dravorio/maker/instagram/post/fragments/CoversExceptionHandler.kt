/*
 * A coroutine context element, registered under the exception handler key, that ignores every
 * uncaught coroutine exception without logging or rethrowing it.
 */
package com.dravorio.maker.instagram.post.fragments

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CoversExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are ignored
    }
}
