package com.dravorio.maker.instagram.post

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravorio.maker.instagram.post.main.SplashActivity
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Path
import java.time.Duration

/**
 * The start: starts the content server's stand-in on 127.0.0.1:8080 (where the app's base URLs
 * point), then runs the app under Robolectric as Android does (MyApplication, then the launcher
 * activity, then each activity it starts), prints which activity shows and its visible texts, and
 * saves a picture of the last screen as target/start.png. Not a test; run it with
 * `mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        val server = ContentServer.start(8080, Path.of("stubs/server/data"))
        try {
            run()
        } finally {
            server.stop()
        }
    }

    private fun run() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        for (step in 0 until 4) {
            idle(2000)
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component == null) {
                println("Starts outside the app: $next")
                break
            }
            println("Starts: ${next.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            try {
                activity = Robolectric.buildActivity(type, next).setup().get()
            } catch (e: Throwable) {
                println("  ${type.simpleName} failed to start: $e")
                break
            }
            show(activity)
        }
        idle(1000)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Robolectric lays the window out but never draws it, so a cross-fade (Glide's, on the covers) starts
        // at the first draw, fully transparent: draw once, let it run, then draw the picture.
        root.draw(Canvas(bitmap))
        idle(1000)
        bitmap.eraseColor(0)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${out.absolutePath}")
    }

    /**
     * Lets the app's posted work run for [millis], in real time as well as on Robolectric's clock: the network and
     * Glide's threads answer in real time. A failure in the posted work is reported, not thrown.
     */
    private fun idle(millis: Long) {
        for (step in 0 until millis / 100) {
            Thread.sleep(100)
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            } catch (e: Throwable) {
                println("  work posted by the screen failed: $e")
            }
        }
    }

    private fun show(activity: Activity) {
        println("Showing: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
