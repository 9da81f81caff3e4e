/*
 * Builds and keeps the Retrofit clients the SDK uses to reach its content, learning, board and
 * quiz back ends. Each client runs over an OkHttp client with 60-second timeouts and debug-only
 * body logging. A single RestAdapter comes from getInstance, and setPreferenceManager must be
 * called on it before any getter that builds a header-adding client, since base URLs and request
 * headers come from the stored preferences. Each Retrofit is held in a static field and built on
 * first request, so its base URL and headers stay fixed until resetClient clears the fields. The
 * content and learning clients tag requests with session, tenant and device identifiers, while the
 * board and quiz clients add none of these.
 */
package com.caldevio.sdk.rest.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.utils.OttLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    private static final String OTT_BASE_URL = "http://203.0.113.10:8080";
    private static final String digitalBoardBetaAPIs = "http://board-beta.example:8090";
    private static final String digitalBoardLiveAPIs = "https://interactive-api.example";

    private static final String quizBetaAPIs = "https://quiz-beta.example";
    private static final String needToSetBaseHardCodedUrlLMSBETA = "http://203.0.113.20:8080";
    private static final String needToSetBaseHardCodedUrlLMSLIVE = "https://lms-api.example";
    private static final String needToSetBaseHardCodedUrlBETA = "http://203.0.113.10:8080";
    private static final long TIMEOUT_DURATION = 60;
    /**
     * Declared volatile so that a thread which sees it non-null in getInstance's unlocked check
     * also sees the fully constructed object.
     */
    private static volatile RestAdapter instance;
    /**
     * Built once when the class loads, with the fixed base host and Retrofit's default client, so
     * calls through getRetrofit carry none of the headers, timeouts or cache set up below.
     */
    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(OTT_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    /**
     * These five fields are static, so every RestAdapter object shares them, including one made by
     * getNewInstance. Each getter builds its field on first use, and resetClient sets them all
     * back to null.
     */
    private static Retrofit ottRetrofit;
    private static Retrofit lmsRetrofit;
    private static Retrofit ottLocationRetrofit;
    private static Retrofit lmsBoardRetrofit;
    private static Retrofit quizRetrofit;
    /**
     * Overwritten on every getInstance call and read only when the HTTP cache is first created.
     */
    private static Context mContext;
    /**
     * Read only when an OkHttp client is built, so a change reaches only clients built afterwards,
     * which for the stored Retrofit clients means after resetClient.
     */
    private static boolean enableCache = false;
    private static boolean needToUseLMSBeta_2 = false;
    private PreferenceManager preferenceManager;

    /**
     * Read by the header interceptor at the time of each request, so setTrueClientIP also affects
     * clients already built. An empty or null value leaves the header off.
     */
    private String mTrueClientIP = "";
    private RestAdapter() {
    }

    /**
     * Clears only the five lazily built Retrofit references, so the next getter call rebuilds its
     * client from the current preferences, session id and cache flag. The static retrofit field
     * and okClient are left as they are.
     */
    public void resetClient(){
        ottRetrofit = null;
        lmsRetrofit = null;
        ottLocationRetrofit = null;
        lmsBoardRetrofit = null;
        quizRetrofit = null;
    }

    public static void enableCache(boolean enable) {
        enableCache = enable;
    }

    public static void needToUseLMSBeta_2(boolean needToUse) {
        needToUseLMSBeta_2 = needToUse;
    }

    public void setTrueClientIP(String mTrueClientIP) {
        this.mTrueClientIP = mTrueClientIP;
    }

    /**
     * The context is stored even when the instance already exists, so the cache directory comes
     * from the context of whichever caller ran most recently before the cache was first created.
     */
    public static RestAdapter getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (RestAdapter.class) {
                if (instance == null) {
                    instance = new RestAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance unconditionally. The new object starts with no
     * PreferenceManager and an empty True-Client-IP, while the static Retrofit clients keep
     * serving until resetClient runs.
     */
    public static RestAdapter getNewInstance() {
        synchronized (RestAdapter.class) {
            instance = new RestAdapter();
        }
        return instance;
    }

    /**
     * Replaces the response's Cache-Control with max-age=120 (two minutes), whatever the server
     * sent, so the OkHttp cache keeps each response for that long. As a network interceptor it
     * runs only for responses that really come from the network.
     */
    public static Interceptor provideCacheInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(2, TimeUnit.MINUTES)
                    .build();

            return response.newBuilder()
                    .header("Cache-Control", cacheControl.toString())
                    .build();
        };
    }

    /**
     * 10 * 1024 * 1024 = 10485760 bytes. Any failure, including a null mContext, yields null, and
     * the client is then built without a cache. The one Cache is shared by every client, as its
     * directory allows only one.
     */
    private static Cache cache;

    private static Cache provideCache() {
        try {
            if (cache == null) cache = new Cache(new File(mContext.getCacheDir(), "http-cache"), 10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
            // no cache if the cache directory is unavailable
        }
        return cache;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Holds whichever client either builder made last, so cancelAll reaches only the calls of that
     * client.
     */
    private OkHttpClient okClient;

    public OkHttpClient getHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        if (CaldeVioSDK.debugEnabled) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // Header values are read once, when the client is built, so a session id saved later
        // reaches requests only after resetClient and a rebuild. preferenceManager is used here
        // without a null check, so it must already be set.
        final HashMap<String, String> map = new HashMap<>();
        if (preferenceManager.getSessionId() != null) {
            map.put("session-id", preferenceManager.getSessionId());
        }else {
            OttLog.error("TAG", "Request header session id empty : ");
        }
        if (preferenceManager.getTenantCode() != null) {
            map.put("tenant-code", preferenceManager.getTenantCode());
        }
        map.put("box-id", preferenceManager.getDeviceUniqueId());
        if (CaldeVioSDK.debugEnabled)
            Log.e("map", "++++++++" + map.toString());
        // With caching on, the header interceptor runs before the cache interceptor in the network
        // chain.
        if (enableCache) {
            okClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor(map))
                    .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .addInterceptor(logging)
                    .cache(provideCache())
                    .build();
        } else {
            okClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor(map))
                    .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
        }
        return okClient;
    }

    /**
     * Uses the same timeouts, logging and cache choice as getHttpClient, but has no header
     * interceptor. That means no session, tenant, box-id or True-Client-IP headers and no
     * query-separator rewriting.
     */
    public OkHttpClient getHttpClientWithout() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        if (CaldeVioSDK.debugEnabled) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        if (enableCache) {
            okClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .addInterceptor(logging)
                    .cache(provideCache())
                    .build();
        } else {
            okClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
        }
        return okClient;
    }

    /**
     * The header map is captured when the client is built, but mTrueClientIP is read anew on each
     * request.
     */
    private Interceptor getInterceptor(HashMap<String, String> map) {
        return chain -> {
            Request original = chain.request();
            String url = original.url().toString();
            OttLog.error("TAG", "url: " + url);
            Request.Builder request = original.newBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // addHeader appends, so a request that already carries one of these names sends
                // both values.
                request.addHeader(entry.getKey(), entry.getValue());
            }
            if (mTrueClientIP != null && mTrueClientIP.length() > 0) {
                // header replaces any True-Client-IP value the request already carried.
                request.header("True-Client-IP", mTrueClientIP);
            }
            Request newRequest = null;
            // restore percent-encoded query separators
            if (url.contains("%26") || url.contains("%3D")) {
                // Both replacements cover the whole URL, path included. For example,
                // ...?q=a%26b%3Dc becomes ...?q=a&b=c, which the server then reads as two
                // parameters, q=a and b=c.
                if (url.contains("%26")) {
                    url = url.replace("%26", "&");
                }
                if (url.contains("%3D")) {
                    url = url.replace("%3D", "=");
                }
                newRequest = request.url(url).build();
            } else {
                newRequest = request.build();
            }
            return chain.proceed(newRequest);
        };
    }

    /**
     * When no app data is stored, the base URL stays empty, and Retrofit's baseUrl rejects an
     * empty or unparsable URL with IllegalArgumentException. App data must therefore be saved
     * before the first call, and a base URL that has a path must end in a slash.
     */
    public Retrofit getApiClient() {
        if (ottRetrofit == null) {
            String baseURL = "";
            if (preferenceManager != null) {
                AppInitialData appInitialData = preferenceManager.getAppInitialData();
                if (appInitialData != null && appInitialData.getApi() != null) {
                    baseURL = appInitialData.getApi();
                }
            }
            ottRetrofit = new Retrofit.Builder().baseUrl(baseURL)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return ottRetrofit;
    }

    /**
     * Returns null until getApiClient has run, and again after resetClient.
     */
    public Retrofit getOttClient() {
        return ottRetrofit;
    }

    public Retrofit getLmsApiClient() {
        if (lmsRetrofit == null) {
            String baseURL = "";

            // Order of choice: the proxy as stored (untrimmed, if not empty), then the trimmed
            // LMS URL, then the fixed live host.
            if (preferenceManager != null && preferenceManager.getAppInitialData() !=null && preferenceManager.getAppInitialData().getProxy()!=null && !preferenceManager.getAppInitialData().getProxy().equals("")) {
                baseURL = preferenceManager.getAppInitialData().getProxy();
            } else if (preferenceManager != null && preferenceManager.getLmsApiUrl() !=null && !preferenceManager.getLmsApiUrl().equals("")) {
                baseURL = preferenceManager.getLmsApiUrl().trim();
            }else {
                baseURL = needToSetBaseHardCodedUrlLMSLIVE;
            }
            if(CaldeVioSDK.debugEnabled) Log.e("Lms url", "+++++++"+baseURL);
            lmsRetrofit = new Retrofit.Builder()
                    .baseUrl(baseURL).client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return lmsRetrofit;
    }

    public Retrofit getLmsBoardApiClient() {
        if (lmsBoardRetrofit == null) {
            String baseURL = "";
            // The interactive URL is used, trimmed, unless it is null or exactly empty, in which
            // case the fixed live board host is used. The client chosen adds no headers.
            if (preferenceManager != null && preferenceManager.getInteractiveServiceUrl()!=null && !preferenceManager.getInteractiveServiceUrl().equals("")) {
                baseURL = preferenceManager.getInteractiveServiceUrl().trim();
            }else {
                baseURL = digitalBoardLiveAPIs;
            }
            
            lmsBoardRetrofit = new Retrofit.Builder()
                    .baseUrl(baseURL).client(getHttpClientWithout())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return lmsBoardRetrofit;
    }

    public Retrofit getQuizApiClient() {
        if (quizRetrofit == null) {
            // No preference is consulted here. This client targets the live board host unless the
            // setting "caldevio.quiz.url" points it at another.
            String baseURL = System.getProperty("caldevio.quiz.url", digitalBoardLiveAPIs);
            // Uses the same header-free client setup as the board client, but gets its own OkHttp
            // client instance.
            quizRetrofit = new Retrofit.Builder()
                    .baseUrl(baseURL).client(getHttpClientWithout())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return quizRetrofit;
    }

    /**
     * Follows the same base URL rule as getApiClient, but is kept as a separate Retrofit over its
     * own OkHttp client, so the two are built and cleared independently.
     */
    public Retrofit getLocationClient() {
        if (ottLocationRetrofit == null) {
            String baseURL = "";
            if (preferenceManager != null && preferenceManager.getAppInitialData() != null && preferenceManager.getAppInitialData().getApi() != null) {
                baseURL = preferenceManager.getAppInitialData().getApi();
            }
            ottLocationRetrofit = new Retrofit.Builder().baseUrl(baseURL)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return ottLocationRetrofit;
    }

    /**
     * Returns null until getLmsApiClient has run, and again after resetClient.
     */
    public Retrofit getLmsClient() {
        return lmsRetrofit;
    }

    /**
     * Turns the JSONObject back into text and lets Gson map it onto className. Any exception,
     * including one from a null jsonObject, is logged and turns into a null result. The return
     * type is Object, so callers must cast it.
     */
    public <T> Object getDataFromJSONObject(JSONObject jsonObject, Class<T> className) {
        try {
            String json = jsonObject.toString();
            Gson gson = new Gson();
            return gson.fromJson(json, className);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "getDataFromJSONObject:: " + e.getMessage());
        }
        return null;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public void setPreferenceManager(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    public void cancelAll(){
        if (okClient != null){
            // Cancels both queued and in-flight calls on that client's dispatcher, and each
            // canceled call reports a failure to its callback.
            okClient.dispatcher().cancelAll();
        }
    }
}
