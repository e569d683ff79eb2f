package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object CoreComponent {

    private const val PREFS_NAME = "core_component"
    private const val KEY_INSTALL_ID = "install_id"

    /**
     * A stable id of this device for this app: the SHA-256 (hex) of the package name and the
     * platform's ANDROID_ID. Without an ANDROID_ID a random id is made once and kept in the app's
     * preferences, so the result stays the same across launches.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
    fun getDeviceId(context: Context): String {
        var source = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (source.isNullOrEmpty()) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            source = prefs.getString(KEY_INSTALL_ID, null)
            if (source.isNullOrEmpty()) {
                source = UUID.randomUUID().toString()
                prefs.edit().putString(KEY_INSTALL_ID, source).apply()
            }
        }
        val digest = MessageDigest.getInstance("SHA-256")
            .digest((context.packageName + ":" + source).toByteArray(charset("UTF-8")))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            hex.append(String.format("%02x", b.toInt() and 0xff))
        }
        return hex.toString()
    }
}
