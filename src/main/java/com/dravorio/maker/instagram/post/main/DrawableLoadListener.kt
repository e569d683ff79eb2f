/*
 * Glide drawable load callback that deliberately ignores both success and failure.
 */
package com.dravorio.maker.instagram.post.main

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.engine.GlideException

import unnamed.LoadCallback2

class DrawableLoadListener : LoadCallback2<Drawable> {
    override fun onSuccess(drawable: Drawable) {}
    override fun onFailure(glideException: GlideException?) {}
}
