/*
 * Prepares the pro screen's views from any coroutine: on the main thread it sets the discount
 * label, selects plan 1 and attaches listeners to the continue button and three plan rows.
 */
package com.dravorio.maker.instagram.post.main

import com.dravorio.maker.instagram.post.base.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActionClickListener2
import unnamed.ActivityClickListener4
import unnamed.ClickDispatcher2
import unnamed.NavClickListener
import unnamed.StringResources
import unnamed.StringResources as ResString

internal suspend fun ProActivity.initViewsCoroutine() {
    // Views may only be changed on the main thread; the caller suspends until the block ends.
    withContext(Dispatchers.Main) {
        // Throws if the application has no context set, before any view is changed.
        val context = MyApplication.getInstance().appContext!!
        val bestPriceText = context.getString(ResString.best_price)
        binding.textViewProLifetimeDiscount.text = bestPriceText

        selectPlan(1)
        // Continue buys the selected plan; the three plan rows select month (0), year (1) and
        // lifetime (2).
        binding.textViewProContinueTrial.setOnClickListener(ActionClickListener2(0, this@initViewsCoroutine))
        binding.layoutProMonth.setOnClickListener(ClickDispatcher2(this@initViewsCoroutine, 0))
        binding.layoutProYear.setOnClickListener(ActivityClickListener4(this@initViewsCoroutine, 0))
        binding.layoutProLifetime.setOnClickListener(NavClickListener(this@initViewsCoroutine, 0))
    }
}
