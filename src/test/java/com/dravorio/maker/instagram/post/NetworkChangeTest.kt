/*
 * Takes the connection away and gives it back through the callbacks registered with the shadow
 * ConnectivityManager. Each step is confirmed by a rise in the count of app-wide broadcasts with
 * Constants.ACTION_NETWORK_CHANGED. Once the connection is back, the home screen's categories
 * LiveData must hold a new Success object.
 */
package com.dravorio.maker.instagram.post

import com.dravorio.maker.instagram.post.viewmodels.Resource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Constants

/** The screens hear of connectivity changes (in a class of its own: the live-screen record is app-wide). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NetworkChangeTest {

    @Test
    fun aLostAndRegainedConnectionReachesTheHomeScreenWhichFetchesTheCategoriesAgain() = withServer {
        val activity = startHome()
        val manager = activity.getSystemService(android.net.ConnectivityManager::class.java)
        // Kept so that the same connected state can be restored after the loss.
        val online = manager.activeNetworkInfo
        // One network object is passed to both onLost and onAvailable, so the callbacks see a
        // single network go and come back.
        val network = org.robolectric.shadows.ShadowNetwork.newInstance(1)
        // Counts every matching broadcast sent so far, so each wait compares against a count taken
        // just before.
        fun changes() = shadowOf(activity.application).broadcastIntents.count { it.action == Constants.ACTION_NETWORK_CHANGED }
        val before = changes()
        shadowOf(manager).setActiveNetworkInfo(null)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        runUntil { changes() > before }
        val offline = changes()
        // Kept by reference: the later !== check passes only when a fresh result replaces this
        // one, even if its content is equal.
        val fetched = activity.mContentViewModel.categoriesResponse.value
        shadowOf(manager).setActiveNetworkInfo(online)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        runUntil { changes() > offline && activity.mContentViewModel.categoriesResponse.value.let { it !== fetched && it is Resource.Success } }
    }
}
