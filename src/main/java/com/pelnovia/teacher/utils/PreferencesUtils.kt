/*
 * Reads and writes string, long, int and boolean values in one private SharedPreferences file
 * through a single shared instance. The setters share one editor and apply each change. The
 * getters return an empty string, zero or false when the key is absent.
 */
package com.pelnovia.teacher.utils

import android.content.Context
import android.content.SharedPreferences

class PreferencesUtils constructor(mcontext: Context) {

    private var preferenceName = "App_Preferences"
    private var mpreferences: SharedPreferences = mcontext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    /**
     * The editor is made once and reused. apply updates memory at once and writes to disk in the
     * background, so a getter called right after a setter sees the new value.
     */
    private val editor: SharedPreferences.Editor = mpreferences.edit()

    companion object {
        @Volatile private var INSTANCE: PreferencesUtils? = null

        @Synchronized
        fun getInstance(context: Context): PreferencesUtils {
            return INSTANCE ?: PreferencesUtils(context).also { INSTANCE = it }
        }
    }

    fun setStringPreference(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    fun getStringPreference(key: String): String {
        // A missing key and a stored empty string both return an empty string.
        return mpreferences.getString(key, "").toString()
    }

    fun setLongPreference(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    fun getLongPreference(key: String): Long {
        return mpreferences.getLong(key, 0L)
    }

    fun setIntPreference(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun getIntPreference(key: String): Int {
        return mpreferences.getInt(key, 0)
    }

    fun setBooleanPreference(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun getBooleanPreference(key: String): Boolean {
        return mpreferences.getBoolean(key, false)
    }

}
