/*
 * Wraps an action as a Context callback that runs it, printing any Exception instead of letting it
 * escape.
 */
package com.dravorio.maker.instagram.post.gallery.utils

import android.content.Context

class SafelyRunner(private val dothis: () -> Unit) : (Context) -> Unit {

    override fun invoke(p1: Context) {
        try {
            dothis()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
