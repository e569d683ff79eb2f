/*
 * A LinearLayoutManager subclass that overrides three boolean hooks to return fixed values: true,
 * false and true.
 */
package com.dravorio.maker.instagram.post.fragments

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class CoversLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun B0(): Boolean {
        return true
    }

    override fun d(): Boolean {
        return false
    }

    override fun e(): Boolean {
        return true
    }
}
