/*
 * Checks process start-up: awaitMain waits until a font family has types, then the test queries
 * sqlite_master through ReActiveAndroid's AppDatabase. It checks that each listed table exists and
 * that every font type holds a typeface. awaitMain, declared below, is the polling helper that the
 * other test files also call.
 */
package com.dravorio.maker.instagram.post

import android.os.Looper
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.AppDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.ReActiveAndroid
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J01: the process starts: database and tables, bundled fonts installed and registered. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun startUpOpensTheDatabaseWithEveryTableAndRegistersTheBundledFonts() {
        val app = MyApplication.instance
        // Start-up runs in the background, so fonts having types is the signal that the database
        // and the fonts are ready.
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }

        assertTrue(app.getDatabasePath("app_database.db").exists())
        val tables = ArrayList<String>()
        // sqlite_master lists every table by name. use closes the cursor even if reading a row
        // throws.
        ReActiveAndroid.getDatabase(AppDatabase::class.java).getWritableDatabase()
            .rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use {
                while (it.moveToNext()) tables.add(it.getString(0))
            }
        for (table in listOf("fonts", "font_types", "templates", "templates_new", "draft_templates",
                "templateSubCategory", "tbl_sticker_categories", "tbl_stickers", "palettes", "palette_colors",
                "user_fonts", "user_logos", "tbl_week_templates")) {
            // The message lists the tables found, so a failure shows what was created instead.
            assertTrue("table $table in $tables", table in tables)
        }
        // Every type of every family has a typeface, so the bundled fonts were loaded as well as
        // recorded.
        assertTrue(app.fontTables.all { family -> family.fontTypesList.all { it.mTypeface != null } })
    }
}

/** Runs the main looper until [done] holds, while background work goes on; fails after 20 s. */
fun awaitMain(done: () -> Boolean) {
    // The deadline is wall-clock time, 20 s from the call; check throws IllegalStateException with
    // "timed out" once it passes.
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Robolectric's main looper runs queued tasks only when idled. The sleep that follows
        // gives background threads time to post their results before [done] is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
