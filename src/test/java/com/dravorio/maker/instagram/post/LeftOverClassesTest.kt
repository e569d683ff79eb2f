package com.dravorio.maker.instagram.post

import android.app.Activity
import android.net.Uri
import android.provider.Settings
import com.dravorio.maker.instagram.post.base.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionGrantListener
import unnamed.R
import unnamed.StyleIds

/** Issue 14: classes of the flat package joined from the remaining files. */
@RunWith(RobolectricTestRunner::class)
class LeftOverClassesTest {

    @Test
    fun grantOpensThisAppsSettingsPageAndTheStyleIdsAreTheResourcesOnes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PermissionGrantListener(activity).onClick(null, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals(Uri.fromParts("package", activity.packageName, null), started.data)

        assertEquals(R.style.CustomAlertDialog, StyleIds.CustomAlertDialog)
        assertEquals(R.style.Theme_Commons, StyleIds.Theme_Commons)
        assertEquals(R.style.myEditText, StyleIds.myEditText)
        awaitMain { MyApplication.instance.fontTables.any { it.fontTypesList.isNotEmpty() } }
    }
}
