/*
 * Bridge exposed to a WebView's JavaScript: every postMessage call logs the message and starts a
 * logout through the CaldeVio SDK user manager, whatever the message text. On success it clears
 * SDK preferences, deletes the cached countries from the Room database on an IO coroutine, resets
 * signup and course preferences, and restarts at SplashActivity in a fresh task. On failure it
 * only shows the error message in a toast.
 */
package com.pelnovia.teacher

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.pelnovia.teacher.room.DBHelper
import com.pelnovia.teacher.ui.splash.SplashActivity
import com.pelnovia.teacher.utils.PreferencesUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Interface to communicate node with native
 */
class WebViewInterface (var context: Context) {

    /**
     * Override postMessage event to communicate with node
     * **/
    @JavascriptInterface
    fun postMessage(message: String) {
        Log.e("Click",message)
        logoutSession()
    }

    private fun logoutSession() {
        val userManager = CaldeVioSDK.getNewInstance(context).userManager
        userManager.logout(object : UserManager.UserCallback<String?> {
            override fun onSuccess(message: String?) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                // All of these clears share one try whose exceptions are discarded, so a throw
                // part way skips the later calls but still lets the rest of the logout run.
                try {
                    val preferenceManager = CaldeVioSDK.getInstance()?.preferenceManager
                    preferenceManager?.setSystemConfigClear()
                    preferenceManager?.setCountryIsdCode(null)
                    preferenceManager?.setUserClear()
                    preferenceManager?.setCountryName("")
                    preferenceManager?.ipInfo?.countryCode = ""
                } catch (e: Exception) { }
                // Need to clear the countries list
                removeCountriesList()

                PreferencesUtils.getInstance(context).apply {
                    setBooleanPreference("signup_completed", false)
                    setBooleanPreference("signup_intiated", false)
                    setBooleanPreference("signup_intiated_withEmail", false)
                    setStringPreference("package_name", "")
                    setStringPreference("course_id", "")
                    setStringPreference("package_name", "")
                    setLongPreference("course_expiry_date", 0L)
                }

                val intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // CLEAR_TASK together with NEW_TASK drops every existing activity of the task, so
                // back navigation cannot return to earlier screens. NEW_TASK is also required
                // because the stored context need not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }

            override fun onFailure(error: ErrorData?) {
                Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }


    /*****
     * Method to remove list of countries available in Local DB
     */

    private fun  removeCountriesList(){
        // The delete runs on a new, unscoped IO coroutine, so it can finish after SplashActivity
        // has already started.
        CoroutineScope(Dispatchers.IO).launch {
            val db = DBHelper.invoke(context)
            val countriesDao= db.countryDao()
            countriesDao.deleteCountries()
        }
    }
}
