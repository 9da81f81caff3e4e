/*
 * Sends the logged-in user's details to CleverTap and sets up its notification channel. One shared
 * instance comes from getInstance, and init stores the CleverTap default instance and creates a
 * channel group with a channel inside it. Both profile methods build the same four-field map from
 * the CaldeVio preference manager. pushProfile reuses the stored instance and fetches one if init
 * has not run, while updateProfiletoCleverTap fetches its own on each call.
 */
package com.pelnovia.teacher.utils

import android.app.NotificationManager
import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.User

class AppAnalytics(mcontext: Context) {

    val context: Context = mcontext
    private var cleverTapDefaultInstance: CleverTapAPI? = null




    companion object {
        // For Singleton instantiation
        @Volatile private var INSTANCE: AppAnalytics? = null

        @Synchronized
        fun getInstance(context: Context): AppAnalytics {
            // The first caller's context is kept, and contexts passed on later calls are ignored.
            return INSTANCE ?: AppAnalytics(context).also { INSTANCE = it }
        }
    }


    fun init(mContext: Context) {
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(mContext)
        // If CleverTap returns no default instance, no channel is created and network reporting
        // stays off.
        if(cleverTapDefaultInstance != null) {
            // The group is created before the channel because the channel below names
            // "PelnoviaGroup" as its group.
            CleverTapAPI.createNotificationChannelGroup(mContext,"PelnoviaGroup","pelnovia")
            // Create a notification channel
            CleverTapAPI.createNotificationChannel(
                mContext,
                "pelnovia",
                "PelnoviaChannel",
                "YourChannelDescription",
                NotificationManager.IMPORTANCE_MAX,
                "PelnoviaGroup",
                true
            )
            cleverTapDefaultInstance?.enableDeviceNetworkInfoReporting(true)
        }
    }



    fun updateProfiletoCleverTap(){
        val profileUpdate = getUserDetails()
        val cleverTapInstance = CleverTapAPI.getDefaultInstance(context)
        // Unlike pushProfile, this goes through onUserLogin, so the Identity value selects which
        // CleverTap profile receives the fields.
        cleverTapInstance?.onUserLogin(profileUpdate)
    }

    private fun getUserDetails(): HashMap<String, Any> {
        val loggedUser: User = CaldeVioSDK.getNewInstance(context).preferenceManager.loggedUser
        val profileUpdate = HashMap<String, Any>()
        profileUpdate["Name"] = loggedUser.firstName.toString()
        profileUpdate["Identity"] = loggedUser.userId.toString()
        profileUpdate["Email"] = loggedUser.email.toString()
        profileUpdate["Phone"] = loggedUser.phoneNumber.toString()
        return profileUpdate
    }

    fun pushProfile(){
        val profileUpdate = getUserDetails()
        if(cleverTapDefaultInstance == null) {
            // This fetch lets pushProfile work without init, but then the notification channel is
            // not created.
            cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context.applicationContext)
        }
        cleverTapDefaultInstance?.pushProfile(profileUpdate)
    }



}
