/*
 * Stores typed values in one private SharedPreferences file whose name is derived from the app's
 * package name. Every getter and setter reopens that file into pref before use, so no call depends
 * on an earlier one. Doubles are written as strings, and a ContentResponse is read back from a
 * JSON string with the Gson instance built by FaqHelper. Writes go through apply.
 */
package com.dravorio.maker.instagram.post.viewmodels

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale
import unnamed.FaqHelper

class ContentResponseData(private val parentActivity: Context) {
    private var pref: SharedPreferences? = null
    private val APP_KEY: String

    init {
        val packageName = parentActivity.packageName
        // Dots become underscores and letters are lowercased, so "com.example.app" gives
        // "content_response_com_example_app".
        APP_KEY = "content_response_" + packageName.replace("\\.".toRegex(), "_").lowercase(Locale.getDefault())
    }

    /**
     * The context passed in is used here instead of parentActivity, but the file name is the same
     * APP_KEY.
     */
    fun clearData(context: Context) {
        val pref = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        pref.edit().clear().apply()
    }

    /**
     * pref is loaded here as well, so this works before any getter or setter has run. Matching
     * entries are blanked to "", not removed.
     */
    fun deleteIfContains(prefKey: String = "") {
        // An empty prefix is skipped, since every key would match startsWith("").
        if (prefKey.isNotEmpty()) {
            pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
            val map = pref?.all
            if (map != null) {
                for (data in map) {
                    if (data.key.startsWith(prefKey)) {
                        setString(data.key, "")
                    }
                }
            }
        }
    }

    fun getBoolean(key: String): Boolean {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        // A missing key reads as false.
        return pref?.getBoolean(key, false)!!
    }

    /**
     * A missing or blank entry returns null instead of attempting to parse it.
     */
    fun getDataResponse(key: String): ContentResponse? {
        val data = getString(key)
        return if (data.isNullOrEmpty()) null else FaqHelper.createGson().fromJson(data, ContentResponse::class.java) as ContentResponse?
    }

    fun getDouble(key: String): Double? {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val data = pref!!.getString(key, "")!!
        return if (data.isEmpty()) null else pref!!.getString(key, "")!!.toDouble()
    }

    fun getInt(key: String): Int {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        // A missing key reads as -1, so -1 cannot be told apart from a stored -1.
        return pref?.getInt(key, -1)!!
    }

    fun getLong(key: String): Long {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        return pref?.getLong(key, 0)!!
    }

    fun getString(key: String): String? {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        // A missing key returns "" rather than null.
        return pref!!.getString(key, "")
    }

    fun is_exist(key: String): Boolean {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        // Keys blanked to "" by deleteIfContains still count as existing.
        return pref!!.contains(key)
    }

    fun setBoolean(key: String, `val`: Boolean) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref?.edit()!!
        editor.putBoolean(key, `val`)
        editor.apply()
    }

    fun setDouble(key: String, `val`: Double) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref?.edit()!!
        // The value is kept as text, for example 2.5 becomes "2.5", which getDouble parses back.
        editor.putString(key, "" + `val`)
        editor.apply()
    }

    fun setInt(key: String, `val`: Int) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref?.edit()!!
        editor.putInt(key, `val`)
        editor.apply()
    }

    fun setLong(key: String, `val`: Long) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref?.edit()!!
        editor.putLong(key, `val`)
        editor.apply()
    }

    fun setString(key: String, value: String) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE)
        val editor = pref?.edit()!!
        editor.putString(key, value)
        editor.apply()
    }

}
