package com.dravorio.maker.instagram.post.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Swallows every uncaught coroutine exception, so failures are neither logged nor crash.
 * Registered under CoroutineExceptionHandler.Key, so it takes the handler slot of any context it
 * joins.
 */
class CoroutineErrorHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    // Exceptions are ignored
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
