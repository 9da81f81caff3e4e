/*
 * Persists the SDK's session, user, configuration, location, country and device data as keyed
 * entries in the preference store named by PreferencesUtils.SDK_PREFERENCE_NAME, and reads them
 * back. Setters mostly store raw strings, and getters for structured data parse the stored JSON
 * into model objects through RestAdapter, returning null when parsing fails. setLoggedInUser and
 * setSystemConfig store the whole payload and then copy selected fields into their own keys,
 * blanking those keys when the needed sub-objects are missing. Nothing is cached in memory, so
 * every getter reads the store again. The device id given to the constructor decides how
 * getDeviceUniqueId builds its identifier.
 */
package com.caldevio.sdk.managers.Preferences;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.AppType;
import com.caldevio.sdk.model.AnalyticsInfo;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.Attributes;
import com.caldevio.sdk.model.ClientInfo;
import com.caldevio.sdk.model.Configs;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.IpInfo;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.Packages;
import com.caldevio.sdk.model.ProductInfo;
import com.caldevio.sdk.model.ResourceProfilesItem;
import com.caldevio.sdk.model.Session;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.SystemConfigResponse;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.PreferencesUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceManagerImp implements PreferenceManager{
    /**
     * Passed to every PreferencesUtils call and to the Settings lookups, so all storage and
     * device-id reads depend on it.
     */
    private Context mContext;
    /**
     * Obtained from RestAdapter.getInstance and used only to turn a stored JSONObject into the
     * requested model class.
     */
    private RestAdapter mRestAdapter;
    /**
     * Starts empty and is overwritten on each getDeviceUniqueId call. Only the case 11 branch
     * reads it, to build the suffix.
     */
    private String appName = "";
    /**
     * Selects the branch in getDeviceUniqueId. It stays 0 when the single-argument constructor is
     * used, which leads that method to its default branch and a null result.
     */
    private int deviceId;

    /**
     * Leaves deviceId at 0, so getDeviceUniqueId returns null and getYuppDeviceId returns 0 for
     * instances built this way.
     */
    public PreferenceManagerImp(Context mContext) {
        this.mContext = mContext;
        this.mRestAdapter = RestAdapter.getInstance(mContext);

    }

    /**
     * The id must be a decimal integer string. Integer.parseInt throws NumberFormatException for
     * values such as "" or "abc", so no instance is created. "43" becomes 43.
     */
    public PreferenceManagerImp(Context mContext, String deviceId) {
        this.mContext = mContext;
        this.deviceId = Integer.parseInt(deviceId);
        this.mRestAdapter = RestAdapter.getInstance(mContext);
    }

    /**
     * Stores the time under CONFIG_REQUEST_TIME. A null argument would fail when it is unboxed, if
     * PreferencesUtils.putLong takes a primitive.
     */
    @Override
    public void setConfigRequestTimeinMillis( Long configTimeRequestInMillis ) {
        PreferencesUtils.putLong( mContext, PreferencesUtils.SDK_PREFERENCE_NAME,Constants.CONFIG_REQUEST_TIME,configTimeRequestInMillis );
    }

    /**
     * Returns 0 when no time has been stored yet. A caller comparing elapsed time will therefore
     * treat a first run as long overdue.
     */
    @Override
    public Long getConigRequestTimeinMillis() {
        return PreferencesUtils.getLong( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.CONFIG_REQUEST_TIME, 0l );
    }

    @Override
    public String getSessionId() {
        return (PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME,Constants.SESSION_Id,""));
    }
    @Override
    public void setSessionId(String sessionId) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.SESSION_Id,sessionId);
    }

    /**
     * Parses the stored initial data again on every call. Returns "" rather than null when that
     * data is missing, is not valid JSON, or has no tenant code.
     */
    @Override
    public String getTenantCode() {
        String tenantCode = "";
        AppInitialData appInitialData = getAppInitialData();
        if (appInitialData != null) {
            if (appInitialData.getTenantCode() != null) {
                tenantCode = appInitialData.getTenantCode();
            }
        }
        return tenantCode;
    }

    /**
     * Maps the app type held by the CaldeVioSDK instance to a fixed label. Any other type,
     * including null, gives "", which makes getDeviceUniqueId leave out the suffix.
     */
    public String getAppName() {

        AppType appType = CaldeVioSDK.getInstance().getAppType();
        if (appType == AppType.PARENT_APP) {
            return "Parent";
        } else if (appType == AppType.STUDENT_APP) {
            return "Student";
        } else if (appType == AppType.TEACHER_APP){
            return "Teacher";
        } else {
            return "";
        }
    }

    /**
     * Builds the identifier according to deviceId. Ids 78, 43 and 40 prefer Build.SERIAL and fall
     * back to ANDROID_ID. Id 57 returns Build.SERIAL as is. Id 11 returns ANDROID_ID with the app
     * label added. Any other id returns null.
     */
    @Override
    public String getDeviceUniqueId() {

        // Refreshes the appName field as a side effect, even for branches that never use the
        // label.
        appName = getAppName();

        switch (deviceId){
            // 78 and 43 share this block. Every path inside it returns, so control never falls
            // through into case 57.
            case 78:
            case 43:

                 {
                    try {
                        // A null, empty or "unknown" serial, compared without regard to case, is
                        // treated as unusable. For example "UNKNOWN" gives ANDROID_ID.
                        if(android.os.Build.SERIAL ==null || android.os.Build.SERIAL.length() == 0 || android.os.Build.SERIAL.equalsIgnoreCase("unknown")) {
                            return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                        }else{
                            return android.os.Build.SERIAL;
                        }
                    }catch (Exception e){
                        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                }
            case 57:
                return android.os.Build.SERIAL;
            // Gives the same result as 78 and 43. The null test comes first so that length() and
            // equalsIgnoreCase are never called on null.
            case 40:
                try {
                    if (android.os.Build.SERIAL == null) {
                        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }

                    if(android.os.Build.SERIAL.length() == 0 || android.os.Build.SERIAL.equalsIgnoreCase("unknown")) {
                        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }else{
                        return android.os.Build.SERIAL;
                    }
                }catch (Exception e){
                    return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            // The suffix keeps identifiers separate for each app label on one device. For example,
            // with ANDROID_ID "a1b2c3" and a student app, the result is "a1b2c3-Student". With no
            // label, it is the bare ANDROID_ID.
            case 11:
                if (!TextUtils.isEmpty(appName)){
                   return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + "-" + appName;
                }
                else{
                    return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            default:
                return null;
        }
    }

    /**
     * Returns the integer parsed in the constructor, or 0 when the single-argument constructor was
     * used.
     */
    @Override
    public int getYuppDeviceId() {
        return deviceId;
    }

    @Override
    public void setAppInitialData(String initialData) {

        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.INITIAL_INFO,initialData);
    }

    /**
     * Only JSONException is caught and turned into null. Any other exception from reading the
     * store or from the RestAdapter mapping reaches the caller.
     */
    @Override
    public AppInitialData getAppInitialData() {
        try {
            JSONObject jsonObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.INITIAL_INFO));
            return (AppInitialData) mRestAdapter.getDataFromJSONObject(jsonObject, AppInitialData.class);
        }catch (JSONException jsonException) {
            return null;
        }
    }

    /**
     * Returns the stored text without parsing it, with "" when nothing has been stored.
     */
    @Override
    public String getAppInitialDataString() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.INITIAL_INFO, "" );

     }

    @Override
    public String getConfigurationDataString() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.CONFIG_INFO, "" );

    }

    @Override
    public void setLoggedInUserAdditionDetails(String details) {
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_ADDITIONAL_DETAILS, details);
    }

    /**
     * Parses the JSON stored by setSessionInfo. It is independent of the plain session id stored
     * by setSessionId, so the two can disagree.
     */
    @Override
    public Session getSessionInfo() {
        try {
            JSONObject jsonObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.SESSION_INFO));
            return (Session) mRestAdapter.getDataFromJSONObject(jsonObject, Session.class);
        }catch (JSONException jsonException) {
            return null;
        }
    }

    @Override
    public void setSessionInfo(String sessionInfo) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.SESSION_INFO,sessionInfo);
    }

    /**
     * Works the same way as getTenantCode, but reads the product field. It gives "" when the
     * initial data or its product is missing.
     */
    @Override
    public String getProductCode() {
        String productCode = "";
        AppInitialData appInitialData = getAppInitialData();
        if (appInitialData != null) {
            if (appInitialData.getProduct() != null) {
                productCode = appInitialData.getProduct();
            }
        }
        return productCode;    }

    /**
     * The raw response is stored before parsing, so getLoggedUser can still read it even if
     * mapping fails later. Any exception is logged and swallowed, which can leave the per-field
     * keys partly updated.
     */
    @Override
    public void setLoggedInUser(String userResponse) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.USER_INFO,userResponse);
        try {
            JSONObject jsonObject = new JSONObject(userResponse);
            User user = (User) mRestAdapter.getDataFromJSONObject(jsonObject, User.class);
            if (user != null) {
                // Appending "" turns the id into text for a string key. For example, 42 becomes
                // "42".
                setUserId(user.getUserId() + "");
                setUserName(user.getName());
                setEmail(user.getEmail());
                setPhoneNumber(user.getPhoneNumber());
                setFirstName(user.getFirstName());
                setLastName(user.getLastName());
                Attributes attributes = user.getAttributes();
                // Without attributes, the three LMS keys are blanked, so credentials from an
                // earlier user do not remain.
                if (attributes != null) {
                    setLms_password(attributes.getLmsPassword());
                    setLms_user_id(attributes.getLmsUserId());
                    setLms_user_name(attributes.getLmsUserName());
                } else {
                    PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LMS_USER_NAME,"");
                    PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LMS_USER_ID,"");
                    PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LMS_PWD,"");
                }
                List<Packages> packagesList = user.getPackages();
                if(packagesList != null){
                    int packagesSize = packagesList.size();
                    if(packagesSize > 0) {
                        // Only the first package whose status equals "s", ignoring case, supplies
                        // the course id, package name and course name. If no package matches,
                        // these three keys keep their earlier values. A null or empty list blanks
                        // them instead.
                        for (int i = 0; i < packagesSize; i++) {
                            Packages packages = packagesList.get(i);
                            if (packages.getStatus() != null && packages.getStatus().equalsIgnoreCase("s")) {
                                setCourseId(packages.getCourseId() + "");
                                setPackagesName(packages.getName());
                                setCourseName(packages.getCourseName());
                                break;
                            }
                        }
                    }else{
                        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COURSE_ID,"");
                        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COURSE_NAME,"");
                        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.PACKAGES_NAME,"");
                    }
                } else{
                    PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COURSE_ID,"");
                    PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COURSE_NAME,"");
                    PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.PACKAGES_NAME,"");
                }

            } else {
                // A payload that maps to a null user blanks every per-field key. The raw USER_INFO
                // string stored above is left in place.
                setUserClear();
            }
        }catch (Exception e){
            Log.e("SetLogged User : ", "e.exception:: " + e.getMessage());
        }
    }



    /**
     * Reads with a default of "". An empty or never-written entry makes the JSONObject constructor
     * throw JSONException, so this returns null.
     */
    @Override
    public User getLoggedUser() {
        try {
            JSONObject jsonObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_INFO, ""));
            return (User) mRestAdapter.getDataFromJSONObject(jsonObject, User.class);
        }catch (JSONException jsonException) {
            return null;
        }
    }

    /**
     * Blanks the twelve per-field user, LMS and course keys. It leaves USER_INFO, session data and
     * configuration untouched, so getLoggedUser can still return the earlier user.
     */
    @Override
    public void setUserClear() {
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.PACKAGES_NAME, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COURSE_NAME, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COURSE_ID, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_USER_NAME, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_USER_ID, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_PWD, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_NAME, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_ID, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_PHONE_NUMBER, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_EMAIL, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_FIRST_NAME, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_LAST_NAME, "");
    }

    @Override
    public Attributes getUserAttributes() {
        return null;
    }

    @Override
    public void setUserAttributes(String attributes) {

    }

    @Override
    public Packages getUserPackages() {
        return null;
    }

    @Override
    public void setUserPackages(String packagesData) {

    }

    @Override
    public void setLmsApiUrl(String lmsApiUrl) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LMS_API_URL,lmsApiUrl);
    }

    @Override
    public String getLmsApiUrl() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_API_URL, "");
    }

    @Override
    public void setInteractiveServiceUrl(String interactiveServiceUrl) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.INTERACTIVE_SERVICE_URL,interactiveServiceUrl);
    }

    @Override
    public String getInteractiveServiceUrl() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.INTERACTIVE_SERVICE_URL, "");
    }

    @Override
    public void setLmsEntryUrl(String lmsEntryUrl) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LMS_ENTRY_URL,lmsEntryUrl);
    }

    @Override
    public String getLmsEntryUrl() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_ENTRY_URL, "");
    }

    @Override
    public void setHomeTestButtonText(String homeTestButtonText) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.HOME_TEST_BUTTON_TEXT,homeTestButtonText);
    }

    @Override
    public String getHomeTestButtonText() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.HOME_TEST_BUTTON_TEXT, "");
    }

    @Override
    public void setOtpMaxLength(String length) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.OTP_MAX_LENGTH,length);
    }

    @Override
    public String getOtpMaxLength() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.OTP_MAX_LENGTH, "");
    }

    @Override
    public void setSupportFirebase(String supportFirebase) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.SUPPORT_FIRE_BASE,supportFirebase);
    }

    @Override
    public String getSupportFirebase() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.SUPPORT_FIRE_BASE, "");
    }

    @Override
    public void setSupportCleverTap(String supportCleverTap) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.SUPPORT_CLEVER_TAP,supportCleverTap);
    }

    @Override
    public String getSupportCleverTap() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.SUPPORT_CLEVER_TAP, "");
    }

    /**
     * Blanks exactly the seven keys that setSystemConfig copies out of Configs. The raw
     * SYSTEM_CONFIG string is kept.
     */
    @Override
    public void setSystemConfigClear() {
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.SUPPORT_CLEVER_TAP, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.SUPPORT_FIRE_BASE, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.OTP_MAX_LENGTH, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.HOME_TEST_BUTTON_TEXT, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_ENTRY_URL, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.INTERACTIVE_SERVICE_URL, "");
        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_API_URL, "");
    }

    @Override
    public void setUserId(String userId) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.USER_ID,userId);
    }

    @Override
    public String getUserId() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_ID, "");
    }

    @Override
    public void setUserName(String userName) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.USER_NAME,userName);
    }

    @Override
    public String getUserName() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_NAME, "");
    }

    @Override
    public void setFirstName(String firstName) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.USER_FIRST_NAME,firstName);
    }

    @Override
    public String getFirstName() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_FIRST_NAME, "");
    }

    @Override
    public void setLastName(String lastName) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.USER_LAST_NAME,lastName);
    }

    @Override
    public String getLastName() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_LAST_NAME, "");
    }

    /**
     * Serialises the list with Gson, so getCountriesList can restore it with a matching TypeToken.
     * A null list is stored as the JSON text "null".
     */
    @Override
    public void setCountriesList(List<Country> countries) {
        Gson gson = new Gson();
        String json = gson.toJson(countries);
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COUNTRY_LIST,json);
    }

    @Override
    public void setEmail(String email) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.USER_EMAIL,email);
    }

    @Override
    public String getEmail() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_EMAIL, "");
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.USER_PHONE_NUMBER,phoneNumber);
    }

    @Override
    public String getPhoneNumber() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.USER_PHONE_NUMBER, "");
    }

    /**
     * The anonymous TypeToken subclass keeps the generic List<Country> type for Gson. An empty or
     * missing entry gives null instead of an empty list.
     */
    @Override
    public List<Country> getCountriesList() {
        Gson gson = new Gson();
        String json = PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COUNTRY_LIST, "");
        Type type = new TypeToken<List<Country>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public void setLocationInfo(String locationInfo) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LOCATION_INFO,locationInfo);
    }

    /**
     * Uses a default of "", so a missing CONFIG entry fails JSON parsing and returns null.
     */
    @Override
    public Configs getConfig() {
        try {
            JSONObject jsonObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.CONFIG, ""));
            return (Configs) mRestAdapter.getDataFromJSONObject(jsonObject, Configs.class);
        }catch (JSONException jsonException) {
            return null;
        }

    }

    @Override
    public void setConfig(String configData) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.CONFIG,configData);

    }

    /**
     * The raw string is always stored first. Its fields are copied into separate keys only when
     * configResponse reports success and both its response and configs are present. In every other
     * case those keys are blanked. Exceptions raised during copying are swallowed, which can leave
     * some keys updated and others not.
     */
    @Override
    public void setSystemConfig(String systemConfig,SystemConfig configResponse) {

        PreferencesUtils.putString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.SYSTEM_CONFIG, systemConfig);
        try {
            if (configResponse != null && configResponse.getStatus()) {
                SystemConfigResponse systemConfigResponse = configResponse.getResponse();
                if(systemConfigResponse != null) {
                    Configs configs = systemConfigResponse.getConfigs();
                    if (configs != null) {
                        setLmsApiUrl(configs.getLmsApiUrl());
                        setLmsEntryUrl(configs.getLmsEntryUrl());
                        setInteractiveServiceUrl(configs.getInteractiveServiceUrl());
                        setOtpMaxLength(configs.getOtpMaxLength());
                        setHomeTestButtonText(configs.getHomeTestButtonText());
                        setSupportCleverTap(configs.getSupportCleverTap());
                        setSupportFirebase(configs.getSupportFirebase());
                    }else{
                        setSystemConfigClear();
                    }

                }else{
                    setSystemConfigClear();
                }
            }else{
                setSystemConfigClear();
            }
        }catch (Exception e){

        }


    }
    /**
     * Returns null when there is no context, when the stored text is empty, or when it is not
     * valid JSON. The four getters that follow build on this and share its null cases.
     */
    @Override
    public LocationInfo getLocationInfo() {
        try {
            if (mContext != null) {
                JSONObject jsonObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LOCATION_INFO, ""));
                return (LocationInfo) mRestAdapter.getDataFromJSONObject(jsonObject, LocationInfo.class);
            }
        }catch (JSONException jsonException) {

        }
        return null;
    }

    /**
     * Parses the stored location info again on each call. Returns null when either the location
     * info or its analytics part is missing.
     */
    @Override
    public AnalyticsInfo getAnalyticsInfo() {

        LocationInfo locationInfo = getLocationInfo();
        if (locationInfo != null){
            if (locationInfo.getAnalyticsInfo() != null){
                return locationInfo.getAnalyticsInfo();
            }
        }
        return null;
    }

    /**
     * Parses the location info again, as getAnalyticsInfo does. Returns null when the product part
     * is absent.
     */
    @Override
    public ProductInfo getProductInfo() {


        LocationInfo locationInfo = getLocationInfo();
        if (locationInfo != null){
            if (locationInfo.getProductInfo() != null){
                return locationInfo.getProductInfo();
            }
        }
        return null;
    }

    /**
     * Returns the client part of the freshly parsed location info, or null when either is absent.
     */
    @Override
    public ClientInfo getClientInfo() {
        LocationInfo locationInfo = getLocationInfo();
        if (locationInfo != null){
            if (locationInfo.getClientInfo() != null){
                return locationInfo.getClientInfo();
            }
        }
        return null;
    }

    /**
     * Returns the IP part of the freshly parsed location info, or null when either is absent.
     */
    @Override
    public IpInfo getIpInfo() {

        LocationInfo locationInfo = getLocationInfo();
        if (locationInfo != null){
            if (locationInfo.getIpInfo() != null){
                return locationInfo.getIpInfo();
            }
        }
        return null;
    }

    /**
     * Stored separately from the country list, so it is not checked against any entry there.
     */
    @Override
    public void setCountryIsdCode(String contryIsdCode) {
        PreferencesUtils.putString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COUNTRY_ISD_CODE, contryIsdCode );
    }

    @Override
    public String getCountryIsdCode() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COUNTRY_ISD_CODE, "");
    }

    @Override
    public void setCountryName( String countryName ) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COUNTRY_NAME,countryName);

    }

    @Override
    public String getCountryName() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COUNTRY_NAME,"");
    }

    @Override
    public void setCountryIcon( String iconUrl ) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COUNTRY_ICON,iconUrl);

    }

    @Override
    public String getCountryIcon() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COUNTRY_ICON,"" );
    }

    /**
     * When getSystemConfigResponse returns null, calling getResourceProfiles on it throws. The
     * broad catch turns that into a null result, the same result as a missing context.
     */
    @Override
    public List<ResourceProfilesItem> getResourceProfilesItem() {
        try {
            if (mContext != null) {
               SystemConfigResponse response =  getSystemConfigResponse();
                return response.getResourceProfiles();

            }
        }catch (Exception jsonException) {
            return null;
        }
        return null;
    }

    /**
     * Parses the raw SYSTEM_CONFIG string that setSystemConfig stores, mapping it directly to
     * SystemConfigResponse. Returns null on a missing context, empty text or invalid JSON.
     */
    @Override
    public SystemConfigResponse getSystemConfigResponse() {
        try {
            if (mContext != null) {
                JSONObject jsonObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.SYSTEM_CONFIG, ""));
                return (SystemConfigResponse) mRestAdapter.getDataFromJSONObject(jsonObject, SystemConfigResponse.class);

            }
        }catch (JSONException jsonException) {

        }
        return null;
    }

    @Override
    public String getProviderId() {
        return null;
    }

    @Override
    public String getInteractiveContentId() {
        return null;
    }

    @Override
    public void setProviderId(String providerId) {

    }

    @Override
    public void setInteractiveContentId(String interactiveContentId) {

    }

    /**
     * Also written by setLoggedInUser from the first package with status "s", and blanked by
     * setUserClear.
     */
    @Override
    public void setCourseId(String courseId) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COURSE_ID,courseId);
    }

    @Override
    public String getCourseId() {
        return PreferencesUtils.getString(mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COURSE_ID, "");
    }

    @Override
    public void setCourseName( String courseName ) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.COURSE_NAME,courseName);

    }

    @Override
    public String getCourseName() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.COURSE_NAME,"");
    }

    /**
     * Like setCourseId, it is filled from the first matching package by setLoggedInUser.
     */
    @Override
    public void setPackagesName( String packagesName ) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.PACKAGES_NAME,packagesName);

    }

    @Override
    public String getPackagesName() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.PACKAGES_NAME,"");
    }

    /**
     * Written from user attributes by setLoggedInUser, and blanked when the attributes are absent
     * or when setUserClear runs.
     */
    @Override
    public void setLms_user_id( String uerId ) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LMS_USER_ID,uerId);

    }

    @Override
    public String getLms_user_id() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_USER_ID,"");
    }

    /**
     * Stored as the plain string given, under the same rules as the other LMS keys.
     */
    @Override
    public void setLms_password( String lmsPassword) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LMS_PWD,lmsPassword);

    }

    @Override
    public String getLms_password() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_PWD,"");
    }

    @Override
    public void setLms_user_name(String userName) {
        PreferencesUtils.putString(mContext,PreferencesUtils.SDK_PREFERENCE_NAME,Constants.LMS_USER_NAME,userName);

    }

    @Override
    public String getLms_user_name() {
        return PreferencesUtils.getString( mContext, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.LMS_USER_NAME,"");
    }

    /**
     * Returns a fixed value and does not depend on deviceId or the device itself.
     */
    @Override
    public String getDeviceSubType() {
        return "android_mobile";
    }

}
