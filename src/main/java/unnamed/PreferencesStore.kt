/*
 * Reads and writes single typed values in one private SharedPreferences file named after the app
 * package. Every getter and setter fetches the file again into preferences before using it, so
 * that field stays null until the first call. Missing keys read as false, -1, 0 or an empty
 * string.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import java.util.Locale

class PreferencesStore(parentActivity: Context) {

    var preferences: SharedPreferences? = null

    var prefsName: String = ""

    lateinit var parentActivity: Context

    init {
        this.parentActivity = parentActivity
        // Example: package com.example.app gives com_example_app; the escaped regex replaces only
        // literal dots.
        prefsName = parentActivity.packageName.replace("\\.".toRegex(), "_").lowercase(Locale.getDefault())
    }

    fun getBoolean(key: String): Boolean {
        preferences = parentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        return preferences!!.getBoolean(key, false)
    }

    fun getInt(key: String): Int {
        preferences = parentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        // A stored -1 reads the same as a missing key.
        return preferences!!.getInt(key, -1)
    }

    fun getLong(key: String): Long {
        preferences = parentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        return preferences!!.getLong(key, 0)
    }

    fun getString(key: String): String? {
        preferences = parentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        return preferences!!.getString(key, "")
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences = parentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = preferences!!.edit()
        editor.putBoolean(key, value)
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // later getter here sees the value even before the write finishes.
        editor.apply()
    }

    fun putInt(key: String, value: Int) {
        preferences = parentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = preferences!!.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLong(key: String, value: Long) {
        preferences = parentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = preferences!!.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun putString(key: String, value: String) {
        preferences = parentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = preferences!!.edit()
        editor.putString(key, value)
        editor.apply()
    }

}
