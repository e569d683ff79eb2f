package com.dravorio.maker.instagram.post.fragments

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * This is a vertical list whose o() always returns false, and whose p() and N0() return true.
 */
class FavoritesLayoutManager : LinearLayoutManager(LinearLayoutManager.VERTICAL) {
    public override fun o(): Boolean {
        return false
    }

    public override fun p(): Boolean {
        return true
    }

    override fun N0() = true
}
