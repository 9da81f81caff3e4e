/*
 * Starts the SDK as soon as the view model is built and reports the result to the screen as a
 * SplashAction through LiveData. If init succeeds and a user is already stored, the session and
 * device ids are copied into app preferences and SHOW_WELCOME is posted. Otherwise the country
 * list is fetched, turned into CountriesEntity rows in countriesList, written to Room by
 * insertDataAsync, and LOGIN is posted. Failures post NETWORK_ISSUE or HANDLE_ERROR instead.
 */
package com.pelnovia.teacher.ui.splash

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelnovia.teacher.room.DBHelper
import com.pelnovia.teacher.room.entities.CountriesEntity
import com.pelnovia.teacher.utils.PreferencesUtils
import com.pelnovia.teacher.utils.UiUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.enums.AppType
import com.caldevio.sdk.enums.Device
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.model.Country
import com.caldevio.sdk.model.ErrorData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Resolved on first use, so the SDK, preferences and database all get the application-level
     * context rather than a screen's.
     */
    private val context: Context by lazy { getApplication<Application>().applicationContext }
    /**
     * Only this class writes actions; observers see the read-only action property below.
     */
    private val mAction = MutableLiveData<SplashAction>()
    val action: LiveData<SplashAction>
        get() = mAction
    /**
     * Filled by countryCodeList and then read by insertDataAsync; entries are appended and this
     * class never clears the list.
     */
    private val countriesList: MutableList<CountriesEntity> = ArrayList()
    private val TAG: String = "SplashViewModel"

    /**
     * Running initSDK here means every SplashViewModel starts one SDK init, and its callback
     * decides the first action.
     */
    init {
        initSDK()
    }


    private fun initSDK() {
        // These flags and the cleared instance are set before init so they are already in place
        // when init runs.
        CaldeVioSDK.debugEnabled = true
        CaldeVioSDK.sInstance=null
        CaldeVioSDK.devEnvironment = false
        CaldeVioSDK.init(context, Device.MOBILE, UiUtils.getTenantBuildType(), AppType.TEACHER_APP,
                object : CaldeVioSDK.OttSDKCallback<String> {
                    override fun onSuccess(appInitializationData: String) {
                        // A stored logged-in user skips the country fetch and goes straight to
                        // SHOW_WELCOME.
                        val loggedUser = CaldeVioSDK.getNewInstance(context).preferenceManager.loggedUser
                        if (loggedUser != null) {
                            viewModelScope.launch {
                                insertPreferences()
                            }
                            // The preferences coroutine is launched but not awaited, so
                            // SHOW_WELCOME does not wait for those writes to finish.
                            mAction.setValue(SplashAction(SplashAction.SHOW_WELCOME))

                        } else {
                            countryCodeList()
                        }
                    }

                    override fun onProgressChanged(progress: Double) {

                    }

                    override fun onFailure(errorData: ErrorData) {
                        // A failure whose message starts with this text posts NETWORK_ISSUE; any
                        // other init failure posts HANDLE_ERROR.
                        if (errorData.message?.startsWith("Please check your internet") == true) {
                            mAction.setValue(SplashAction(SplashAction.NETWORK_ISSUE))
                        } else {
                            mAction.setValue(SplashAction(SplashAction.HANDLE_ERROR))
                        }
                    }
                })
    }

    fun countryCodeList() {
        CaldeVioSDK.getInstance().applicationManager
                .getCountriesList(object : AppManager.AppManagerCallback<List<Country?>?> {
                    override fun onSuccess(countries: List<Country?>?) {
                        // A null list, null element or null field throws here, before
                        // insertDataAsync is reached, so no rows are written and no action is
                        // posted; with three countries, three entities are appended in the same
                        // order.
                        for (i in countries!!.indices) {
                            val countriesEntity = CountriesEntity(
                                    countries[i]?.code!!,
                                    countries[i]?.name!!,
                                    countries[i]?.isdCode!!,
                                    countries[i]?.iconUrl!!
                            )

                            countriesList.add(countriesEntity)
                        }
                        insertDataAsync()
                        Log.e(TAG, countriesList.toString())
                    }

                    override fun onFailure(errorData: ErrorData?) {
                        // Countries failure maps to the same NETWORK_ISSUE as a network failure
                        // at init.
                        mAction.value = SplashAction(SplashAction.NETWORK_ISSUE)
                    }
                })


    }


    suspend fun insertPreferences() {
        // The two writes run with the view model scope's coroutine context, the same scope that
        // launched this call.
        withContext(viewModelScope.coroutineContext) {
            // Stores the SDK's session id under "session_id" and its device unique id under
            // "box_id"; each value is read from a fresh getNewInstance call.
            PreferencesUtils.getInstance(context).setStringPreference(
                    "session_id",
                    CaldeVioSDK.getNewInstance(context).preferenceManager.sessionId
            )


            PreferencesUtils.getInstance(context).setStringPreference(
                    "box_id",
                    CaldeVioSDK.getNewInstance(context).preferenceManager.deviceUniqueId
            )
        }
    }

    //// coroutine scope for local database handling///
    fun insertDataAsync(): Job {
        return viewModelScope.launch {
            val dao = DBHelper.invoke(context).countryDao()
            // Deleting first leaves the table holding only the countries just fetched; upsert then
            // returns the row ids that are logged below.
            dao.deleteCountries()
            val ids = dao.upsert(countriesList)
            Log.e(TAG, "updated $ids")
            // LOGIN is posted only after the delete and upsert have run.
            mAction.value = SplashAction(SplashAction.LOGIN)
        }
    }

}
