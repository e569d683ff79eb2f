package com.dravorio.maker.instagram.post

import android.os.Looper
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.HomeFragment
import unnamed.UserTabsFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Runs [block] with the content stand-in on 8080 (startStandIn), after the app's start-up work. */
fun withServer(block: () -> Unit) {
    val server = startStandIn()
    try {
        awaitMain { MyApplication.instance.fontTables.any { it.fontTypesList.isNotEmpty() } }
        block()
    } finally {
        server.stop()
    }
}

/** Lets the main looper's clock run (posted and delayed work) until [done] holds; fails after 20 s. */
fun runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

fun MainActivity.home() = customPagerAdapter.fragmentList[0] as HomeFragment
fun MainActivity.userTabs() = customPagerAdapter.fragmentList[1] as UserTabsFragment
fun MainActivity.popular() = home().pagerAdapter?.fragmentList?.firstOrNull() as PopularFragment?
fun MainActivity.category(id: Int) =
    home().pagerAdapter?.fragmentList?.filterIsInstance<ContentsFragment>()?.firstOrNull { it.categoryId == id }

/** The home screen as the splash hands on to it, once the Popular tab lists the stand-in's templates. */
fun startHome(): MainActivity = startHomeController().get()

fun startHomeController(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    runUntil {
        val popular = activity.popular()
        popular != null && popular.view != null && popular.mContentsListAdapter.differ.currentList.size > 1 &&
            activity.userTabs().pagerAdapter != null
    }
    // The notification permission request is not a screen of the app.
    shadowOf(activity).clearNextStartedActivities()
    return controller
}

/** The stand-in's current count of [field] (likes, dislikes, views) for template [id]. */
fun serverCount(id: Int, field: String): Int {
    val where = java.net.URLEncoder.encode("[{\"key\":\"id\",\"condition\":\"=\",\"value\":\"$id\"}]", "UTF-8")
    val connection = URL("http://127.0.0.1:8080/contents?where=$where").openConnection() as HttpURLConnection
    val body = connection.inputStream.bufferedReader().readText()
    return org.json.JSONObject(body).getJSONArray("data").getJSONObject(0).getInt(field)
}
