package com.dravorio.maker.instagram.post.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Swallows every uncaught coroutine exception, so failures are neither logged nor crash.
 */
class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Exceptions are ignored
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
