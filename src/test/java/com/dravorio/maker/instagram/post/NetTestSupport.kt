package com.dravorio.maker.instagram.post

import android.os.Looper
import contentserver.ContentServer
import java.net.BindException
import java.nio.file.Path
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Starts the content stand-in on 8080 (the app's base URLs), waiting while another run holds the port. */
fun startStandIn(): ContentServer {
    val end = System.currentTimeMillis() + 180_000
    while (true) {
        try {
            return ContentServer.start(8080, Path.of("stubs/server/data"))
        } catch (e: BindException) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(500)
        }
    }
}

/** As awaitMain, but the main looper's clock moves on too, so delayed posts (search, observers) run. */
fun awaitMainTimed(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
