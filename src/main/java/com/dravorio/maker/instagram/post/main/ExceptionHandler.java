package com.dravorio.maker.instagram.post.main;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Coroutine exceptions are ignored
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }

    /**
     * Passes the caller's key to the base class unchanged.
     */
    public ExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
}
