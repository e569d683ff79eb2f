/*
 * Wraps one private SharedPreferences file, named from the app's package, as a typed key-value
 * store. Each getter and setter first reloads pref from the Context, so any of them can be called
 * first. Doubles are kept as strings, and getDataResponse parses a stored JSON string into a
 * ContentResponse with Gson. Setters use apply, so writes are queued rather than awaited.
 */
package com.dravorio.maker.instagram.post.viewmodels

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale
import unnamed.FaqHelper

class GraphicResponseData(private val parentActivity: Context) {
    private val APP_KEY: String
    /**
     * Each method that reads this reassigns it first.
     */
    private var pref: SharedPreferences? = null
    /**
     * An empty prefix does nothing. Matching keys are set to "" rather than removed, so is_exist
     * stays true. pref is loaded here as well, so this works before any getter or setter has run.
     */
    fun deleteIfContains(prefKey: String = "") {
        if (prefKey.isNotEmpty()) {
            pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
            val all = pref?.all
            if (all != null)
                for (mutableEntry in all) {
                    if (mutableEntry.key.startsWith(prefKey, false))
                        setString(mutableEntry.key, "")
                }
        }
    }

    /**
     * A missing key gives false.
     */
    fun getBoolean(key: String): Boolean {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        return pref!!.getBoolean(key, false)
    }

    fun getDataResponse( key: String): ContentResponse? {
        val jsonStr: String? = getString(key)
        // A missing key reads as "" through getString, so both absent and empty entries return
        // null.
        if (jsonStr == null || jsonStr.isEmpty())
            return null
        else
            return FaqHelper.createGson().fromJson(jsonStr, ContentResponse::class.java)
    }

    fun getDouble(key: String): Double? {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        var retData: Double? = null
        // Missing or empty entries give null. A stored "1.5" parses to 1.5, and a non-numeric
        // string throws NumberFormatException.
        if (pref!!.getString(key, "")!!.length > 0)
            retData = pref!!.getString(key, "")!!.toDouble()
        return retData
    }

    fun getInt(key: String): Int {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        // A missing key gives -1, which can't be told apart from a stored -1.
        return pref!!.getInt(key, -1)
    }

    fun getLong(key: String): Long {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        // A missing key gives 0.
        return pref!!.getLong(key, 0)
    }

    fun getString(key: String): String? {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        // Returns "" rather than null when the key is missing.
        return pref!!.getString(key, "")
    }

    fun is_exist(key: String): Boolean {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        // Checks presence only, so a key holding "" or -1 still counts.
        return pref!!.contains(key)
    }

    fun setBoolean(key: String, `val`: Boolean) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref!!.edit()
        editor.putBoolean(key, `val`)
        editor.apply()
    }

    fun setDouble(key: String, `val`: Double) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref!!.edit()
        // Stored as text by concatenation, so 1.5 becomes "1.5", which is the form getDouble
        // parses back.
        editor.putString(key, "" + `val`)
        editor.apply()
    }

    fun setInt(key: String, `val`: Int) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref!!.edit()
        editor.putInt(key, `val`)
        editor.apply()
    }

    fun setLong(key: String, `val`: Long) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref!!.edit()
        editor.putLong(key, `val`)
        editor.apply()
    }

    fun setString(key: String, value: String) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref!!.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Uses the passed context rather than parentActivity, but it opens the same file through
     * APP_KEY and removes every key in it.
     */
    fun clearData(context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
    }

    /**
     * For package "a.b.c" this gives "graphic_response_a_b_c", lowercased with the default locale.
     */
    init {
        APP_KEY =
            "graphic_response_" + parentActivity.packageName.replace("\\.".toRegex(), "_")
                .lowercase(
                    Locale.getDefault()
                )
    }
}
