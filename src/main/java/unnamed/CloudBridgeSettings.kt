/*
 * Saves CloudBridge credentials from a settings map into app shared preferences, then logs what
 * was saved. Nothing is written unless the dataset ID, URL and access key are all present, and the
 * three values are stored as strings under the same field keys they were read from.
 */
package unnamed

import android.content.SharedPreferences
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.SettingsAPIFields

object CloudBridgeSettings {
    val TAG: String? = CloudBridgeSettings::class.java.canonicalName
    var enabled: kotlin.Boolean = false

    @JvmStatic
    fun saveSettings(settingsMap: HashMap<String, Any>) {
        // Mode 0 opens the preferences file as private to the app, and the elvis return ends the
        // call early if no preferences object comes back.
        val sharedPref: SharedPreferences =
            AppContextHolder.getContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0) ?: return
        val datasetID: Any? = settingsMap[SettingsAPIFields.DATASETID.rawValue]
        val url: Any? = settingsMap[SettingsAPIFields.URL.rawValue]
        val accessKey: Any? = settingsMap[SettingsAPIFields.ACCESSKEY.rawValue]
        // A partial map writes nothing, so the old values for all three keys stay as they were
        // rather than being mixed with new ones.
        if (datasetID == null || url == null || accessKey == null) {
            return
        }
        // The final apply() commits the three puts together and writes them to disk in the
        // background.
        sharedPref.edit().apply {
            putString(SettingsAPIFields.DATASETID.rawValue, datasetID.toString())
            putString(SettingsAPIFields.URL.rawValue, url.toString())
            putString(SettingsAPIFields.ACCESSKEY.rawValue, accessKey.toString())
        }.apply()
        // the access key is a secret and is kept out of the log
        SdkLogger.log(
            LoggingBehavior.APP_EVENTS,
            TAG.toString(),
            " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
            datasetID,
            url,
            "****"
        )
    }
}
