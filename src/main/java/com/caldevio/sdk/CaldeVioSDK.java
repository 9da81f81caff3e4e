/*
 * Builds one process-wide SDK object that creates the feature managers around a shared
 * PreferenceManager and then runs an asynchronous start-up chain. The callback-taking init
 * overloads post a short delayed task that checks connectivity and fetches initial data from a
 * tenant-dependent URL. It then reuses a stored session or generates one, and finally loads the
 * system config, reporting progress 10, 40 and 100 through OttSDKCallback. getNewInstance instead
 * reads the tenant and device id from manifest metadata and runs a quieter chain with no callback.
 * The static sInstance is set on creation and reassigned inside success callbacks; releaseInstance
 * clears it so that init can run again.
 */
package com.caldevio.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;

import com.caldevio.sdk.enums.AppType;
import com.caldevio.sdk.enums.Device;
import com.caldevio.sdk.enums.TenantBuildType;
import com.caldevio.sdk.managers.Application.AppManager;
import com.caldevio.sdk.managers.Application.AppManagerImp;
import com.caldevio.sdk.managers.Course.CourseManager;
import com.caldevio.sdk.managers.Course.CourseManagerImpl;
import com.caldevio.sdk.managers.MediaCatalog.MediaCatalogManager;
import com.caldevio.sdk.managers.MediaCatalog.MediaCatalogManagerImpl;
import com.caldevio.sdk.managers.Package.PackageManager;
import com.caldevio.sdk.managers.Package.PackageManagerImpl;
import com.caldevio.sdk.managers.Payment.PaymentManager;
import com.caldevio.sdk.managers.Payment.PaymentManagerImpl;
import com.caldevio.sdk.managers.PreLogin.PreLoginManager;
import com.caldevio.sdk.managers.PreLogin.PreLoginManagerImpl;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Preferences.PreferenceManagerImp;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.managers.Status.StatusManagerImp;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.managers.User.UserManagerImpl;
import com.caldevio.sdk.managers.lms.LmsManager;
import com.caldevio.sdk.managers.lms.LmsManagerImpl;
import com.caldevio.sdk.managers.parent.ParentManager;
import com.caldevio.sdk.managers.parent.ParentManagerImpl;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.CipherUtils;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.ValidatorUtils;

import java.util.TimeZone;

public class CaldeVioSDK {

    /**
     * Read by log; setLogEnabled sets it and releaseInstance resets it to false.
     */
    public static boolean debugEnabled = false;
    private static final String TAG = "CALDEVIO SDK";
    private AppManager appManager;
    private CourseManager courseManager;
    private MediaCatalogManager mediaCatalogManager;
    private UserManager userManager;
    private PreferenceManager preferenceManager;
    private StatusManager statusManager;
    private PaymentManager paymentManager;
    private PackageManager packageManager;
    private PreLoginManager preLoginManager;
    private ParentManager parentManager;
    private LmsManager lmsManager;
    private Context mContext;
    /**
     * The shared instance. init and getNewInstance create one only while this is null, and
     * start-up success callbacks reassign it to the instance that ran them.
     */
    public static CaldeVioSDK sInstance;
    /**
     * Set to true when an instance is created and to false by releaseInstance.
     */
    private static boolean initialized;
    private TenantBuildType tenantBuildType;
    /**
     * Static, so it keeps its value across releaseInstance. The manifest-based constructor
     * prefixes the device id with it, so setAppType must run before getNewInstance.
     */
    private static AppType appType;
    public static boolean devEnvironment;

    /**
     * Filled only by the manifest-based constructor, from metadata and appType.
     */
    String deviceID = "";


    public AppType getAppType() {
        return appType;
    }

    public static void setAppType(AppType appType) {
        CaldeVioSDK.appType = appType;
    }

    /**
     * Start-up reports percentages through onProgressChanged. Each start-up path then ends in
     * onSuccess with a fixed message string or in onFailure with an ErrorData.
     */
    public interface OttSDKCallback<T> {
        void onSuccess(T object);

        void onProgressChanged(double progress);

        void onFailure(ErrorData errorData);
    }

    /**
     * A null tenant, or a tenant not listed below, yields an empty URL. PELNOVIA_TEST and
     * EDUCATIONAL_BETA share the same URL.
     */
    private String getInitBaseUrl(TenantBuildType tenantBuildType) {
        String initBaseUrl="";
        if (tenantBuildType == null) {
            return initBaseUrl;
        }
        // Enum values not listed here leave initBaseUrl empty, and that empty string becomes the
        // default passed to the property lookup below.
        switch (tenantBuildType) {
            case PELNOVIA_LIVE:
                initBaseUrl= "https://init.platform.example/clients/edu-client/init/live/edu-clientv2.json";
                break;
            case EDUCATIONAL_LIVE:
                initBaseUrl= "https://init.platform.example/clients/edu-client/init/live/edu-client.json";
                break;
            case PELNOVIA_TEST:
                initBaseUrl= "https://init.platform.example/clients/edu-client/init/test/edu-client-test.json";
                break;
            case EDUCATIONAL_BETA:
                initBaseUrl= "https://init.platform.example/clients/edu-client/init/test/edu-client-test.json";
                break;
            case PELNOVIA_BETA:
                initBaseUrl= "https://init.platform.example/clients/edu-client/init/test/edu-clientv2.json";
                break;
        }

        // The setting "caldevio.init.url" points init at another host; the URL above is the default.
        return System.getProperty("caldevio.init.url", initBaseUrl);
    }

    /**
     * Asks StatusManager for a new session. On success it continues to getSystemConfig with the
     * same callback, which delivers the final progress and result. On failure it reports code 0.
     */
    private void generateSession(OttSDKCallback mOttSDKCallback) {

        statusManager.generateSession(new StatusManager.StatusCallback<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo sessionInfo) {

                // Publishes this instance as the shared one before the chain continues, so
                // getInstance works inside the later callbacks.
                sInstance = CaldeVioSDK.this;

                OttLog.error("Generate session  ", "init session Id :" + sessionInfo.getResponse().getSessionId());

                getSystemConfig(mOttSDKCallback);
            }

            @Override
            public void onFailure(ErrorData errorData) {
                OttLog.error("failure", "generate session " + errorData.toString());
                // With a context, the localized message replaces the original. Without one, the
                // message is the empty string followed by the source error's message.
                mOttSDKCallback.onFailure(new ErrorData(0, mContext != null
                        ? mContext.getResources().getString(R.string.error_generate_session_failed) : "" + errorData.message));
            }
        });


    }

    /**
     * Last step of the callback-taking start-up. Success reports progress 100 and then the fixed
     * success string; failure maps to a localized config error with code 0, or to an empty message
     * when there is no context.
     */
    private void getSystemConfig(OttSDKCallback mOttSDKCallback) {

        OttLog.error("CaldeVioSDK#getSystemConfig  session", "available++++++++" + preferenceManager.getSessionId());

        appManager.getSystemConfig(new AppManager.AppManagerCallback<SystemConfig>() {
            @Override
            public void onSuccess(SystemConfig systemConfig) {

                sInstance = CaldeVioSDK.this;

                mOttSDKCallback.onProgressChanged(100);
                mOttSDKCallback.onSuccess("OttSDK is initialised successfully");


            }

            @Override
            public void onFailure(ErrorData errorData) {
                OttLog.error("TAG", "on fail getSystemConfig:  : " + errorData.message);


                mOttSDKCallback.onFailure(new ErrorData(0, (mContext != null
                        ? mContext.getResources().getString(R.string.error_config_fetch_failed) : "")));

            }
        });
    }

    /**
     * Callback-less variant used by the manifest-based constructor; both outcomes are only logged,
     * and success still republishes this instance.
     */
    private void getSystemConfig() {

        OttLog.error("CaldeVioSDK#getSystemConfig  session", "available++++++++" + preferenceManager.getSessionId());

        appManager.getSystemConfig(new AppManager.AppManagerCallback<SystemConfig>() {
            @Override
            public void onSuccess(SystemConfig systemConfig) {

                sInstance = CaldeVioSDK.this;
                OttLog.error("TAG", "on success getSystemConfig:  " + systemConfig);

            }

            @Override
            public void onFailure(ErrorData errorData) {
                OttLog.error("TAG", "on fail getSystemConfig:  : " + errorData.message);
            }
        });
    }

    /**
     * Fire-and-forget lookup that the start-up chain does not wait for. Before the request, the
     * stored location info is reset to an empty string and RestAdapter caching is turned off. On
     * success only the country name is stored and the session check merely logs; failure is
     * ignored.
     */
    private void getLocationInfo() {

        preferenceManager.setLocationInfo("");
        RestAdapter.enableCache(false);
        // The client type comes from getClientType, which is derived from the stored device type.
        appManager.getLocationInfo(preferenceManager.getTenantCode(), preferenceManager.getProductCode(), getClientType(), new AppManager.AppManagerCallback<LocationInfo>() {
            @Override
            public void onSuccess(LocationInfo info) {

                String sessionId = getPreferenceManager().getSessionId();
                preferenceManager.setCountryName(info.getIpInfo().getCountry());

                if (sessionId == null || sessionId.isEmpty()) {
                    if (tenantBuildType != null) {
                        OttLog.error("CALDEVIO SDK", "get session after Location Info (Non TeleUP client) ");
                    } else {
                        OttLog.error("CALDEVIO SDK", "Tenant build type null after Location Info ");
                    }
                }
            }

            @Override
            public void onFailure(ErrorData errorData) {

            }
        });
    }


    /**
     * Creates the managers over one PreferenceManager keyed by deviceId. It then posts the
     * start-up chain 10 ms later on a Handler bound to the calling thread's Looper, so the
     * constructor returns before any callback fires and must be called on a thread that has a
     * Looper.
     */
    private CaldeVioSDK(Context context, String deviceId, TenantBuildType tenantType, OttSDKCallback ottSDKCallback) {

        mContext = context;

        preferenceManager = new PreferenceManagerImp(mContext,deviceId);

        mediaCatalogManager = new MediaCatalogManagerImpl(mContext, preferenceManager);
        userManager = new UserManagerImpl(mContext, preferenceManager);
        statusManager = new StatusManagerImp(context, preferenceManager);
        paymentManager = new PaymentManagerImpl(context, preferenceManager);
        packageManager = new PackageManagerImpl(context, preferenceManager);
        preLoginManager = new PreLoginManagerImpl(context, preferenceManager);
        courseManager = new CourseManagerImpl(context, preferenceManager);
        parentManager = new ParentManagerImpl(context, preferenceManager);
        appManager = new AppManagerImp(context, preferenceManager);
        lmsManager = new LmsManagerImpl(context, preferenceManager);



        tenantBuildType = tenantType;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ottSDKCallback.onProgressChanged(10);
                // A missing connection fails at once with code 1 and stops the chain. A null
                // context skips the check and goes straight to the request.
                if (mContext != null && !ValidatorUtils.hasInternet(mContext)) {

                    ErrorData errorData = new ErrorData();
                    errorData.code = 1;
                    errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
                    ottSDKCallback.onFailure(errorData);
                } else {
                    appManager.getInitialInfo(getInitBaseUrl(tenantType), new AppManager.AppManagerCallback<AppInitialData>() {
                        @Override
                        public void onSuccess(AppInitialData initialData) {

                            OttLog.error("AppInitialData", "++++++++++++" + initialData.toString());


                            // Null or unsupported initial data ends start-up with a not-supported
                            // error and code 0.
                            if (initialData != null && initialData.isSupported()) {
                                // Its supported

                                getLocationInfo();
                                // Stores the tenant and device id in CipherUtils before the
                                // session and config requests below are sent.
                                CipherUtils.setValues(tenantType, deviceId);
                                String sessionId = getPreferenceManager().getSessionId();
                                // A stored non-empty session skips generation: progress jumps to
                                // 40 and the config is fetched directly.
                                if (sessionId != null && !sessionId.isEmpty()) {
                                    sInstance = CaldeVioSDK.this;
                                    OttLog.error(TAG, "session available : " + preferenceManager.getSessionId());
                                    OttLog.error(TAG, "TenantCode : " + preferenceManager.getTenantCode());
                                    OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
                                    ottSDKCallback.onProgressChanged(40);
                                    getSystemConfig(ottSDKCallback);
                                } else {
                                    if (tenantType != null) {
                                        // The switch has only a default branch, so every non-null
                                        // tenant takes the same path as a null one: progress 40,
                                        // then a new session.
                                        switch (tenantType) {
                                            default:
                                                OttLog.error(TAG, "session empty (Non Teleup Client) ");
                                                ottSDKCallback.onProgressChanged(40);
                                                generateSession(ottSDKCallback);
                                                break;
                                        }
                                    } else {
                                        OttLog.error(TAG, "session empty (Tenant Buildtype is Null) ");
                                        ottSDKCallback.onProgressChanged(40);
                                        generateSession(ottSDKCallback);
                                    }
                                }

                            } else {
                                ottSDKCallback.onFailure(new ErrorData(0, mContext != null
                                        ? mContext.getResources().getString(R.string.error_notsupported) : ""));

                            }

                        }

                        @Override
                        public void onFailure(ErrorData errorData) {
                            // Failure to fetch initial data follows the same message rule as
                            // session failure: localized text with a context, otherwise the
                            // original message.
                            ottSDKCallback.onFailure(new ErrorData(0, mContext != null
                                    ? mContext.getResources().getString(R.string.error_initial_data_failed) : "" + errorData.message));

                        }
                    });
                }
            }
        }, 10);
    }

    /**
     * Builds managers and publishes itself at once, without posting a task or making any network
     * call.
     */
    private CaldeVioSDK(Context context, String deviceId) {
        mContext = context;
        preferenceManager = new PreferenceManagerImp(mContext,deviceId);
        mediaCatalogManager = new MediaCatalogManagerImpl(mContext,preferenceManager);
        userManager = new UserManagerImpl(mContext,preferenceManager);
        statusManager = new StatusManagerImp(context,preferenceManager);
        paymentManager = new PaymentManagerImpl(context,preferenceManager);
        packageManager = new PackageManagerImpl(context, preferenceManager);
        preLoginManager = new PreLoginManagerImpl(context,preferenceManager);
        courseManager = new CourseManagerImpl(context, preferenceManager);
        appManager = new AppManagerImp(context, preferenceManager);
        lmsManager = new LmsManagerImpl(context, preferenceManager);
        sInstance = this;
    }

    /**
     * Does nothing when no instance exists. Otherwise it clears the instance and resets
     * initialized and debugEnabled, while appType and devEnvironment keep their values.
     */
    public static void releaseInstance() {
        if (sInstance != null) {

            sInstance = null;
            initialized = false;
            debugEnabled = false;
        }
    }

    /**
     * Logs instead of throwing when nothing has been created yet, so callers must handle a null
     * result.
     */
    public static CaldeVioSDK getInstance() {
        if (sInstance == null) {
            OttLog.error(TAG, "No OttSDK instance was found, did you forget to initialize it?");
        }
        return sInstance;
    }


    /**
     * Public counterpart of generateSession. It also tolerates a session response with no body
     * when logging, then continues to the same config step with the caller's callback.
     */
    public void generateNewSession(OttSDKCallback mOttSDKCallback) {

        statusManager.generateSession(new StatusManager.StatusCallback<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo sessionInfo) {

                sInstance = CaldeVioSDK.this;
                if (sessionInfo.getResponse() != null) {
                    OttLog.error("Generate New session  ", "init session Id :" + sessionInfo.getResponse().getSessionId());
                } else {
                    OttLog.error("Generate New session  ", "init session Id : null");
                }

                getSystemConfig(mOttSDKCallback);
            }

            @Override
            public void onFailure(ErrorData errorData) {
                OttLog.error("failure", "generate session " + errorData.toString());
                mOttSDKCallback.onFailure(new ErrorData(0, mContext != null
                        ? mContext.getResources().getString(R.string.error_generate_session_failed) : "" + errorData.message));
            }
        });
    }

    public static void setLogEnabled(boolean enabled) {

        debugEnabled = enabled;
    }

    /**
     * Output goes through OttLog.error whatever the message's level, and only while debugEnabled
     * is true.
     */
    public static void log(String tag, String message) {

        if (debugEnabled) {

            OttLog.error(tag, message);
        }
    }

    public MediaCatalogManager getMediaManager() {
        return mediaCatalogManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public StatusManager getStatusManager() {
        return statusManager;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public PaymentManager getPaymentManager() {
        return paymentManager;
    }

    public PackageManager getPackageManager() {
        return packageManager;
    }

    public PreLoginManager getPreLoginManager() {
        return preLoginManager;
    }

    public CourseManager getCourseManager() {
        return courseManager;
    }

    public ParentManager getParentManager() {
        return parentManager;
    }

    public AppManager getApplicationManager() {
        return appManager;
    }

    public LmsManager getLmsManager() {
        return lmsManager;
    }

    /**
     * Replaces what getPaymentManager returns afterwards; the other managers were built earlier
     * and are not rebuilt.
     */
    public void setPaymentManager(PaymentManager paymentManager) {
        this.paymentManager = paymentManager;
    }

    public void setPackageManager(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * Does nothing, and never invokes the callback, when an instance already exists; call
     * releaseInstance first to start again.
     */
    public static void init(Context context, Device device, TenantBuildType tenantBuildType, OttSDKCallback<String> caldeVioSDKCallback) {
        if (sInstance == null) {
            sInstance = new CaldeVioSDK(context, device.getValue(), tenantBuildType, caldeVioSDKCallback);
            initialized = true;
        }
    }

    /**
     * Same as the four-argument init, but first stores applicationType in the static appType, and
     * only when no instance exists yet.
     */
    public static void init(Context context, Device device, TenantBuildType tenantBuildType, AppType applicationType, OttSDKCallback<String> caldeVioSDKCallback) {
        if (sInstance == null) {
            appType = applicationType;
            sInstance = new CaldeVioSDK(context, device.getValue(), tenantBuildType, caldeVioSDKCallback);
            initialized = true;
        }
    }

    /**
     * Returns any existing instance unchanged. Otherwise it builds one from manifest metadata, and
     * that constructor starts its network chain before returning.
     */
    public static CaldeVioSDK getNewInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CaldeVioSDK(context);
            initialized = true;
        }
        return sInstance;
    }

    /**
     * APP_ENVIRONMENT "beta" (any case) maps to PELNOVIA_BETA and "qa" to PELNOVIA_TEST. Any other
     * value maps to PELNOVIA_LIVE. Without the key, tenantBuildType stays null, and the initial-data
     * URL is then empty.
     */
    private CaldeVioSDK(Context context){
        mContext = context;
        ApplicationInfo applicationInfo = null;
        android.content.pm.PackageManager pm = context.getPackageManager();
        try {
            applicationInfo = pm.getApplicationInfo(mContext.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Missing package info or metadata leaves tenantBuildType null and deviceID empty before
        // the prefix below.
        if (applicationInfo != null && applicationInfo.metaData != null) {
            Bundle bundle = applicationInfo.metaData;
            if (bundle.containsKey("APP_ENVIRONMENT")) {

                String environment = bundle.getString("APP_ENVIRONMENT");
                if (environment != null) {
                    if (environment.equalsIgnoreCase("beta")) {
                        tenantBuildType = TenantBuildType.PELNOVIA_BETA;
                    } else if(environment.equalsIgnoreCase("qa")){
                        tenantBuildType = TenantBuildType.PELNOVIA_TEST;
                    }else{
                        tenantBuildType = TenantBuildType.PELNOVIA_LIVE;
                    }
                }

            }
            // APP_DEVICEID is read as an int and concatenated to a string, so 7 becomes "7".
            if (bundle.containsKey("APP_DEVICEID")){ deviceID = "" + bundle.getInt("APP_DEVICEID");  }
        }
        // Prepends the string form of the static appType to the metadata id.
        deviceID = appType + deviceID;
        preferenceManager = new PreferenceManagerImp(mContext,deviceID);
        mediaCatalogManager = new MediaCatalogManagerImpl(mContext,preferenceManager);
        userManager = new UserManagerImpl(mContext,preferenceManager);
        statusManager = new StatusManagerImp(context,preferenceManager);
        paymentManager = new PaymentManagerImpl(context,preferenceManager);
        packageManager = new PackageManagerImpl(context, preferenceManager);
        preLoginManager = new PreLoginManagerImpl(context,preferenceManager);
        courseManager = new CourseManagerImpl(context, preferenceManager);
        parentManager = new ParentManagerImpl(context, preferenceManager);
        appManager = new AppManagerImp(context, preferenceManager);
        lmsManager = new LmsManagerImpl(context, preferenceManager);


        // Published before the request below, so getInstance returns this object while its
        // requests are still pending.
        sInstance = this;

        // Unlike the callback-taking constructor, this runs with no connectivity check, no support
        // check and no progress reporting, and a failure is silently dropped.
        appManager.getInitialInfo(getInitBaseUrl(tenantBuildType), new AppManager.AppManagerCallback<AppInitialData>() {
            @Override
            public void onSuccess(AppInitialData initialData) {
                OttLog.error("AppInitialData", "++++++++++++" + initialData.toString());

                getLocationInfo();
                CipherUtils.setValues(tenantBuildType, deviceID);
                OttLog.error("Recreating the instance","sessionId : "+getPreferenceManager().getSessionId().toString());
                // No session is generated here; the config request relies on whatever session the
                // preferences already hold.
                getSystemConfig();
            }

            @Override
            public void onFailure(ErrorData errorData) {
            }
        });
    }

    /**
     * Cancels pending requests held by the RestAdapter tied to this context; it is skipped without
     * a context or adapter.
     */
    public void cancelAllRequests() {
        if (mContext != null && RestAdapter.getInstance(mContext) != null) {
            RestAdapter.getInstance(mContext).cancelAll();
        }
    }

    /**
     * Prefers the JVM default zone id. The stored IP location's zone is consulted only when no
     * default is available, and null is returned when neither exists.
     */
    public String getTimeZone() {

        TimeZone timeZone = null;
        if (TimeZone.getDefault() != null) {
            timeZone = TimeZone.getDefault();
            OttLog.error(TAG, "TimeZone from default : " + timeZone.getID());
            return timeZone.getID();
        } else if (preferenceManager != null && preferenceManager.getIpInfo() != null && preferenceManager.getIpInfo().getTimezone() != null) {
            OttLog.error(TAG, "TimeZone from Location : " + preferenceManager.getIpInfo().getTimezone());
            return preferenceManager.getIpInfo().getTimezone();
        } else {
            return null;
        }
    }

    public TenantBuildType getTenantBuildType(){
        return tenantBuildType;
    }
   /**
    * Maps the stored device type to the client string sent with the location request. Two specific
    * values map to TV client names; any other value, or no preferences, stays "android".
    */
   private String getClientType(){
        String clientType="android";
       if(preferenceManager!=null){
           int deviceType=preferenceManager.getYuppDeviceId();
           switch (deviceType){
               case 40:
                   clientType="FireTV";
                   break;
               case 43:
                   clientType="AndroidTV";
                   break;
           }
       }
       return clientType;
    }

    /**
     * Instance method that writes a static flag, so the value is shared by all instances and
     * survives releaseInstance.
     */
    public void setDevEnvironment(boolean devEnvironment) {
        CaldeVioSDK.devEnvironment = devEnvironment;
    }
}
