/*
 * Checks a login identifier and password, builds the value to sign in with, and calls the SDK
 * login, reporting every outcome through one LiveData of LoginAction that the screen reads via
 * getAction. The identifier is either an email used as given or a mobile number prefixed with a
 * country code and a hyphen. After a login whose user has teacherDetails, the SDK session id and
 * device id are copied into app preferences. It also exposes the stored country list from the
 * local database.
 */
package com.pelnovia.teacher.ui.login

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelnovia.teacher.room.DBHelper
import com.pelnovia.teacher.room.entities.CountriesEntity
import com.pelnovia.teacher.utils.Constants
import com.pelnovia.teacher.utils.PreferencesUtils
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class LoginViewModel(application: Application): AndroidViewModel(application){

    private val context by lazy { getApplication<Application>().applicationContext }
    /**
     * Set with value, so LiveData requires each writer, including the SDK callbacks below, to run
     * on the main thread.
     */
    private val mAction: MutableLiveData<LoginAction> = MutableLiveData()
    private val TAG = "LoginViewModel"

    fun getAction(): LiveData<LoginAction> {
        return mAction
    }

    /**
     * Returns the DAO's Flow directly; nothing is queried until a caller collects it.
     */
    fun getAllCountries(): Flow<List<CountriesEntity>> {
        return  DBHelper.invoke(context).countryDao().getAllCountries()
    }
    /**
     * Checks the identifier and password and then calls signIn. On failure it posts one
     * LoginAction code and returns without signing in. HANDLE_ERROR means a bad email or mobile
     * in chosen mode, IS_MOBILE a bad mobile in auto-detect mode, IS_PASSWORD an empty password.
     */
    public fun validateEmailOrPhoneNumber(countryCodes: String, email: String, password: String, signInWith: String) {

        // Each branch that does not return assigns signValue, so it is always set before signIn.
        var signValue: String
        // portalCode is only used when the identifier is treated as a mobile number.
        var portalCode = CommonUtils.checkNumber(countryCodes)

        // An empty signInWith means auto-detect: numeric input is taken as a mobile number,
        // anything else as an email.
        if (signInWith != "") {
            // SIGN_IN_WITH_EMAIL means sign in with email, anything else with mobile number
            if (signInWith == Constants.SIGN_IN_WITH_EMAIL) {
                if (CommonUtils.isValidEmail(email)) {
                    signValue = email
                } else {
                    mAction.value = LoginAction(LoginAction.HANDLE_ERROR, "Invalid Email")
                    return
                }
            } else {
                if (CommonUtils.isNumber(email)) {
                    if (CommonUtils.isValidMobileNo(email)) {
                        // For example, portalCode "44" and input "7700900123" give signValue
                        // "44-7700900123".
                        signValue = portalCode + "-" + email
                    } else {
                        mAction.value = LoginAction(LoginAction.HANDLE_ERROR, "Invalid Mobile Number")
                        return
                    }
                } else {
                    mAction.value = LoginAction(LoginAction.HANDLE_ERROR, "Invalid Mobile Number")
                    return
                }
            }
        } else {
            // The number check runs first, so numeric input never reaches the email check. A
            // number that fails mobile validation reports IS_MOBILE rather than HANDLE_ERROR.
            if (CommonUtils.isNumber(email)) {
                if (CommonUtils.isValidMobileNo(email)) {
                    signValue = portalCode + "-" + email
                } else {
                    mAction.value = LoginAction(LoginAction.IS_MOBILE, "Invalid Mobile Number")
                    return
                }
            } else if (CommonUtils.isValidEmail(email)) {
                signValue = email
            } else {
                mAction.value = LoginAction(LoginAction.HANDLE_ERROR, "Invalid Email")
                return
            }
        }
        // The password is checked only after the identifier passes, so a bad identifier with an
        // empty password reports only the identifier error.
        if (TextUtils.isEmpty(password)) {
            mAction.value = LoginAction(LoginAction.IS_PASSWORD, "")
            return
        }

        signIn(signValue,password)

    }
    fun signIn(signValue:String, pwd: String) {

        // A new SDK instance is fetched for each login, and again for logout and for the
        // preference copy.
        val userManager = CaldeVioSDK.getNewInstance(context).userManager
        userManager.login(signValue, pwd, Constants.LOGIN_VIA_PASSWORD, false, object : UserManager.UserCallback<User> {
            override fun onSuccess(user: User?) {
                Log.e("Login response", user.toString())
               // A successful login without teacherDetails is reported as SHOW_INVALID_PASSWARD_OR_LOGIN,
               // and the session is logged out again.
               if(user?.teacherDetails == null){
                   mAction.value = LoginAction(LoginAction.SHOW_INVALID_PASSWARD_OR_LOGIN, "Please use valid teacher credentials")
                   CaldeVioSDK.getNewInstance(context).userManager.logout(object : UserManager.UserCallback<String> {
                       override fun onSuccess(result: String?) {
                           Log.e("logout success : ", result.toString())
                           // This session id is only logged. It is read through getInstance, not
                           // getNewInstance.
                           val sessionId = CaldeVioSDK.getInstance().preferenceManager.sessionId
                           Log.e("logout success : ", sessionId)
                       }
                       override fun onFailure(error: ErrorData?) {
                       }
                   })
               }else {
                   // SHOW_WELCOME is posted without waiting for this coroutine to finish writing
                   // preferences.
                   viewModelScope.launch {
                       insertPreferences()
                   }
                    mAction.value = LoginAction(LoginAction.SHOW_WELCOME, "")
                }
            }

            override fun onFailure(error: ErrorData?) {
                Log.e("Login error ", "++++++" + error.toString())
                mAction.value = LoginAction(LoginAction.SHOW_INVALID_PASSWARD_OR_LOGIN, error?.message!!)
            }
        })
    }

    /**
     * Stores the SDK session id under "session_id" and the device unique id under "box_id".
     * Because it runs in viewModelScope's context, it is cancelled if the ViewModel is cleared.
     */
    suspend  fun insertPreferences() {
        withContext(viewModelScope.coroutineContext) {
            val sessionId = CaldeVioSDK.getNewInstance(context).preferenceManager.sessionId
            PreferencesUtils.getInstance(context)
                .setStringPreference("session_id", sessionId)

            val deviceUniqueId = CaldeVioSDK.getNewInstance(context).preferenceManager.deviceUniqueId
            PreferencesUtils.getInstance(context)
                .setStringPreference("box_id", deviceUniqueId)


        }
    }

}
