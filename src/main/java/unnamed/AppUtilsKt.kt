/*
 * Holds standalone Activity helpers for sharing, full-screen display and color brightness. Sharing
 * reads the application singleton and writes Constants.shareLink, which is the only state these
 * helpers touch. shareImageToChooser builds a send intent whose text ends with the share link, and
 * then opens a system chooser. hideSystemBars uses the insets controller on Android 11 and later,
 * and window flags on older versions. isColorLight reports whether a color's relative luminance is
 * above one half.
 */
@file:JvmName("AppUtilsKt")

package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.ContentData

fun shareImageToChooser(
    activity: Activity,
    path: Uri?
) {
    val shareData: ContentData? = MyApplication.getInstance().getAppShareData()

    val intent = Intent()
    intent.setAction(Intent.ACTION_SEND)
    intent.putExtra(
        Intent.EXTRA_SUBJECT,
        MyApplication.getInstance().getString(R.string.app_name)
    )

    var text: String
    // When share data exists, its link overwrites Constants.shareLink, so a later call with null
    // data still appends the last stored link.
    if(shareData!=null) {
        Constants.shareLink = shareData.link.toString()
        text = "${shareData.text} \n\n${Constants.shareLink} "
    } else {
        val context = MyApplication.getInstance().appContext!!
        text = "${context.getString(R.string.share_message)} \n\n${Constants.shareLink} "
    }

    intent.putExtra(Intent.EXTRA_TEXT, text)

    if (path != null) {
        intent.putExtra(Intent.EXTRA_STREAM, path)
        intent.setType("image/*")
    } else {
        intent.setType("text/plain")
    }

    // The read grant lets the receiving app open the content URI passed in EXTRA_STREAM.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    val context = MyApplication.getInstance().appContext!!
    activity.startActivity(
        Intent.createChooser(
            intent,
            context.getString(R.string.share_title)
        )
    )
}

fun Activity.hideSystemBars() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val insetsController: WindowInsetsController? = window.insetsController
        // If the window has no insets controller, the bars and colors stay as they are.
        if (insetsController != null) {
            insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.navigationBarColor = getColor(R.color.colorPrimary)
            insetsController.hide(WindowInsets.Type.systemBars())
        }
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = 3590
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}

fun isColorLight(color: Int): Boolean {
    // A color value of 0 returns false without any computation, and alpha is never read.
    if (color != 0) {
        // Relative luminance (CIE Y) of the sRGB color
        var red = Color.red(color) / 255.0
        red = if (red < 0.04045) red / 12.92 else Math.pow((red + 0.055) / 1.055, 2.4)
        var green = Color.green(color) / 255.0
        green = if (green < 0.04045) green / 12.92 else Math.pow((green + 0.055) / 1.055, 2.4)
        var blue = Color.blue(color) / 255.0
        blue = if (blue < 0.04045) blue / 12.92 else Math.pow((blue + 0.055) / 1.055, 2.4)
        val luminance = (0.0722 * blue + (0.7152 * green + 0.2126 * red)) * 100.0
        // White gives 1.0 per channel and a ratio of 1.0, so it returns true; gray 128 gives about
        // 0.216, so it returns false.
        if (luminance / 100.0 > 0.5) {
            return true
        }
    }
    return false
}
