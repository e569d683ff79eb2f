package com.dravorio.maker.instagram.post.main;

import kotlinx.coroutines.CoroutineExceptionHandler;

import unnamed.cs6;
import unnamed.gs6;

public final class ExceptionHandler extends cs6 implements CoroutineExceptionHandler {

    // Coroutine exceptions are ignored
    @Override
    public void handleException(gs6 context, Throwable exception) {
    }

    /**
     * Passes the caller's key to the base class unchanged.
     */
    public ExceptionHandler(gs6.b key) {
        super(key);
    }
}
