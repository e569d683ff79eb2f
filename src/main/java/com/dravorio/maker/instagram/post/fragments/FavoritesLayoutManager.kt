package com.dravorio.maker.instagram.post.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * This is a vertical list that never scrolls horizontally, always scrolls vertically and always
 * supports predictive item animations.
 */
class FavoritesLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    public override fun canScrollHorizontally(): Boolean {
        return false
    }

    public override fun canScrollVertically(): Boolean {
        return true
    }

    override fun supportsPredictiveItemAnimations() = true
}
