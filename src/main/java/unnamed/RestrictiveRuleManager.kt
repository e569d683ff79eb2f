/*
 * Keeps an in-memory table of restrictive-data rules, keyed by event name and parsed from the
 * restrictiveDataSetting JSON that FetchedAppSettingsManager.f returns for the current app id.
 * loadRules fills rules and processEventNames, and getMatchedRuleType answers which rule type
 * applies to an event parameter. Both methods return early while CrashGuard reports this object as
 * crashing, and both hand throwables that are not Exceptions to CrashGuard.handleThrowable.
 */
package unnamed

import android.util.Log
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveRuleManager {
    val TAG = RestrictiveRuleManager::class.java.canonicalName
    var loaded = false

    val rules = ArrayList<Rule>()
    val processEventNames = CopyOnWriteArraySet<String>()

    class Rule(
        val eventName: String,
        var restrictiveParams: Map<String, String>
    )

    fun getMatchedRuleType(eventName: String?, param: String?): String? {
        if (CrashGuard.isObjectCrashing(this)) {
            return null
        }
        try {
            // The loop runs over a copy, so loadRules clearing or adding to rules cannot change
            // the list under it. The first matching event and key wins: a rule {"purchase":
            // {"email": "1"}} with ("purchase", "email") returns "1". A null eventName or param
            // never matches.
            for (rule in ArrayList(rules)) {
                if (eventName == rule.eventName) {
                    for (key in rule.restrictiveParams.keys) {
                        if (param == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (ctx: Throwable) {
            CrashGuard.handleThrowable(this, ctx)
        }
        return null
    }

    fun loadRules() {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        val jsonObject: JSONObject
        try {
            val appID = AppContextHolder.getApplicationId()
            val settings = FetchedAppSettingsManager.f(appID, false) ?: return
            val jsonString = settings.restrictiveDataSetting
            if (jsonString == null || jsonString.isEmpty()) {
                return
            }
            jsonObject = JSONObject(jsonString)
        } catch (e: Exception) {
            return
        } catch (ctx: Throwable) {
            CrashGuard.handleThrowable(this, ctx)
            return
        }
        try {
            // rules is cleared only after the JSON has parsed, so a missing or empty setting or a
            // parse error keeps the previous rules.
            rules.clear()
        } catch (e: Exception) {
            return
        } catch (ctx: Throwable) {
            CrashGuard.handleThrowable(this, ctx)
            return
        }
        try {
            processEventNames.clear()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val json = jsonObject.getJSONObject(key)
                // Only an entry with a restrictive_param object is stored as a Rule, while an
                // entry with process_event_name adds its key to processEventNames either way. A
                // value that is not a JSON object makes getJSONObject throw, which ends the loop
                // and keeps the entries read so far.
                if (json != null) {
                    val restrictiveParamJSON = json.optJSONObject("restrictive_param")
                    var restrictiveParams: Map<String, String> = HashMap()
                    val rule = Rule(key, restrictiveParams)
                    if (restrictiveParamJSON != null) {
                        restrictiveParams = HashUtils.jsonObjectToStringMap(restrictiveParamJSON)
                        rule.restrictiveParams = restrictiveParams
                        rules.add(rule)
                    }
                    if (json.has("process_event_name")) {
                        processEventNames.add(key)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (ctx: Throwable) {
            CrashGuard.handleThrowable(this, ctx)
        }
    }
}
