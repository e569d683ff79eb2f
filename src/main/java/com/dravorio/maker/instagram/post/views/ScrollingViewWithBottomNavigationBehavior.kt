/*
 * Lays out a scrolling view below an AppBarLayout, as the base behavior does, and also keeps it
 * clear of a BottomNavigationView by setting its bottom margin to the bar's height.
 */
package com.dravorio.maker.instagram.post.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

class ScrollingViewWithBottomNavigationBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    private var bottomNavigationHeight = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) =
        dependency is AppBarLayout || dependency is BottomNavigationView

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        super.onDependentViewChanged(parent, child, dependency)
        // Only a real height change updates the margin and requests layout, returning true; the
        // base call's result is not returned.
        if (dependency is BottomNavigationView) {
            if (bottomNavigationHeight != dependency.height) {
                bottomNavigationHeight = dependency.height
                val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.bottomMargin = bottomNavigationHeight
                child.requestLayout()
                return true
            }
        }
        return false
    }
}
