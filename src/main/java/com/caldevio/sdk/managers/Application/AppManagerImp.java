/*
 * Wraps the app-level REST calls (initial info, session, countries, location, system config, time
 * zones, download link, testimonials, FAQ) behind callback methods and writes several of their
 * results into the shared PreferenceManager. Each request is built from the RestAdapter singleton,
 * enqueued asynchronously, and turned into either a parsed model passed to onSuccess or an
 * ErrorData passed to onFailure. Countries and system config read an error object out of an HTTP
 * 200 body, and on code 401 they call the private generateSession, which clears the stored user,
 * resets the HTTP client and fetches a new session before repeating the original method. Some
 * requests are also tracked in callMap while in flight.
 */
package com.caldevio.sdk.managers.Application;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.DownloadLink;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.ResourceProfilesItem;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.TimeZone;
import com.caldevio.sdk.model.getFAQList.GetFAQList;
import com.caldevio.sdk.model.testimonialList.GetTestimonialList;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.ApplicationAPI;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.ValidatorUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every public method reports through the given callback instead of a return value, except
 * getResourceProfiles, which answers synchronously from preferences.
 */
public class AppManagerImp implements AppManager {
    private static final String TAG = "AppManagerImp";
    private Context mContext;
    /**
     * Holds in-flight calls keyed by a request prefix ("initialinfo", "countries", "location")
     * plus call.toString(); each entry is removed in both onResponse and onFailure, so the map
     * only holds requests still awaiting an answer.
     */
    private Map<String, Object> callMap;
    /**
     * Shared store that this class both reads (device ids, tenant and product codes, cached
     * countries) and writes (initial data, session, countries, location, system config).
     */
    private PreferenceManager preferenceManager;

    /**
     * The map starts empty; the context supplies resources for error messages, the internet check
     * and the RestAdapter singleton.
     */
    public AppManagerImp(Context context, PreferenceManager defaultPreferenceManager) {
        mContext = context;
        preferenceManager = defaultPreferenceManager;
        callMap = new HashMap<>();
    }

    /**
     * Fetches the initial data from a caller-supplied full URL, using getRetrofit() rather than
     * the API client used by most other calls here.
     */
    @Override
    public void getInitialInfo(String url, AppManagerCallback<AppInitialData> callback) {
        // Checked before the URL, so with no connectivity the caller gets code 1 and the
        // check-internet message even if the URL is also missing.
        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(errorData);
            return;
        }

        // A null or empty URL fails with API_REQUEST_FAILED and no request is made.
        if (url == null || url.length() < 1) {
            callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_no_init_url)));
            return;
        }

        Call call = RestAdapter.getInstance(mContext).getRetrofit().create(ApplicationAPI.class).getInitialInfo(url);
        // The key must match the one built in both callbacks below so the entry is removed on
        // every outcome.
        callMap.put("initialinfo" + call.toString(), call);
        OttLog.error(TAG, "Reqeust url : " + call.request().url());
        call.enqueue(new Callback<AppInitialData>() {
            @Override
            public void onResponse(Call<AppInitialData> call, Response<AppInitialData> response) {
                callMap.remove("initialinfo" + call.toString());
                OttLog.error(TAG, "Initial data : " + response.code());
                OttLog.error(TAG, "Initial data string : " + response.toString());
                // Only exactly 200 counts as success; for example a 204 or 304 falls to the else
                // branch and is reported as ErrorData(204, message).
                if (response.code() == 200) {
                    // The body is stored as Gson JSON before the caller is told, so code running
                    // in onSuccess can already read it from preferences.
                    preferenceManager.setAppInitialData(new Gson().toJson(response.body()));
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<AppInitialData> call, Throwable t) {
                callMap.remove("initialinfo" + call.toString());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    /**
     * Gets a fresh session for the device and saves it; used by the 401 paths in getCountriesList
     * and getSystemConfig before they retry.
     */
    private void generateSession(StatusManager.StatusCallback<SessionInfo> sessionInfoStatusCallback) {

        OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
        OttLog.error(TAG, "deviceType : " + preferenceManager.getYuppDeviceId());
        // Without connectivity nothing is cleared, so the stored user stays in place when the
        // session cannot be renewed.
        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
            sessionInfoStatusCallback.onFailure(errorData);
            return;
        }
        /*Clear user related data*/
        preferenceManager.setLoggedInUser("");
        preferenceManager.setUserClear();
        // Caching is switched off and the client rebuilt so the session request is not served from
        // a cached response made under the old session.
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(mContext).resetClient();
        // The session is keyed by device unique id, the numeric device id turned into a string,
        // tenant code, device subtype and product code, all read from preferences.
        retrofit2.Call<SessionInfo> call = RestAdapter.getInstance(mContext).getApiClient().create(StatusClientAPI.class).getSession(
                preferenceManager.getDeviceUniqueId(), Integer.toString(preferenceManager.getYuppDeviceId()),
                preferenceManager.getTenantCode(), preferenceManager.getDeviceSubType(), preferenceManager.getProductCode());
        call.enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                // Success needs both HTTP 200 and a non-null body; any other case falls through to
                // the failure call after this block.
                if (response != null && response.code() == 200) {
                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        OttLog.error(TAG, "generate session : " + response.toString());
                        // The whole session is stored as JSON and the session id separately, both
                        // before onSuccess, so a retried request built afterwards sees the new
                        // session.
                        preferenceManager.setSessionInfo(new Gson().toJson(sessionInfo));
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        sessionInfoStatusCallback.onSuccess(response.body());
                        return;
                    }
                }
                // Reached for a non-200 code or a 200 with no body; in the latter case the error
                // carries code 200 and the HTTP message.
                sessionInfoStatusCallback.onFailure(new ErrorData(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                sessionInfoStatusCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    /**
     * Returns the country list, preferring the stored copy and going to the network only when none
     * is available.
     */
    @Override
    public void getCountriesList(AppManagerCallback<List<Country>> callback) {
        // While the config cache window has not expired, the stored list is returned as is, with
        // no network call.
        if (!ValidatorUtils.isConfigRequestCacheExpired(mContext, preferenceManager)) {
            OttLog.error(TAG, "country list validity not expired ");
            callback.onSuccess(preferenceManager.getCountriesList());
            return;
        }
        // A non-empty stored list is returned even after the window has expired, so the request
        // below runs only when the stored list is null or empty.
        if (preferenceManager.getCountriesList() != null && preferenceManager.getCountriesList().size() > 0) {
            callback.onSuccess(preferenceManager.getCountriesList());
            return;
        }
        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(errorData);
            return;
        }
        // Unlike getInitialInfo this uses the API client, which carries the session set up by
        // generateSession.
        Call call = RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class).getCountriesList();
        callMap.put("countries" + call.toString(), call);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
                callMap.remove("countries" + call.toString());
                if (response.code() == 200) {
                    // The 200 body can still hold an error; getResponseArrayObject yields either
                    // an ErrorData or a JSONArray, and the branches below handle each.
                    Object object = DataHelper.getInstance(mContext).getResponseArrayObject(response.body().toString());
                    if (object instanceof ErrorData) {
                        ErrorData errorData = (ErrorData) object;
                        // A 401 inside the body means the session is no longer valid; a new one is
                        // requested and, on success, the whole method runs again, including the
                        // cache checks above.
                        if (errorData.code == 401) {
                            /*session expired*/
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo result) {
                                    /*Retry the countries list api*/
                                    RestAdapter.getInstance(mContext).resetClient();
                                    getCountriesList(callback);
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    callback.onFailure(error);
                                }
                            });

                        } else {
                            callback.onFailure(errorData);
                        }
                    } else {
                        // Any result that is not an ErrorData is taken to be the country array.
                        JSONArray jsonArray = (JSONArray) object;
                        ArrayList<Country> countriesList = DataHelper.getInstance(mContext).getDataFromArray(jsonArray, Country.class);
                        // Storing the list and the current time together restarts the cache window
                        // used by the first check of this method.
                        preferenceManager.setCountriesList(countriesList);
                        Calendar cal = Calendar.getInstance();
                        preferenceManager.setConfigRequestTimeinMillis(cal.getTimeInMillis());
                        callback.onSuccess(countriesList);
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                callMap.remove("countries" + call.toString());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getLocationInfo(String tenantCode, String product, String client, AppManagerCallback<LocationInfo> callback) {
        retrofit2.Call<JsonObject> call =
                RestAdapter.getInstance(mContext).getLocationClient().create(ApplicationAPI.class).getLocationInfo(tenantCode, product, client);
        callMap.put("location" + call.toString(), call);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callMap.remove("location" + call.toString());
                if (response.code() == 200) {
                    try {
                        // The Gson body is turned into an org.json object by string; a
                        // JSONException on that parse is reported with the HTTP code and message,
                        // here 200.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The raw location JSON is saved before it is mapped to LocationInfo, so
                        // it is stored even if the mapping result is unusable.
                        preferenceManager.setLocationInfo(jsonObject.toString());
                        LocationInfo locationInfo = (LocationInfo) DataHelper.getInstance(mContext).getDataFromJSONObject(jsonObject, LocationInfo.class);
                        callback.onSuccess(locationInfo);
                    } catch (JSONException e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callMap.remove("location" + call.toString());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Fetches the system configuration and saves it; like getCountriesList it renews the session
     * and retries when the body reports 401, but there is no cache check or internet check first.
     */
    @Override
    public void getSystemConfig(AppManagerCallback<SystemConfig> appManagerCallback) {
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class).
                getSystemConfig().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    OttLog.error("TAG", "set the data*********** " + response);
                    // getResponseObject returns either an ErrorData taken from the body or the
                    // parsed response object used in the else branch.
                    Object object = DataHelper.getInstance(mContext).getResponseObject(response.body().toString());

                    if (object instanceof ErrorData) {
                        ErrorData errorData = (ErrorData) object;
                        if (errorData.code == 401) {
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo result) {
                                    // After the new session is stored the client is reset and the
                                    // method starts over with the same callback.
                                    RestAdapter.getInstance(mContext).resetClient();
                                    getSystemConfig(appManagerCallback);
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    appManagerCallback.onFailure(error);
                                }
                            });

                        } else {
                            appManagerCallback.onFailure(errorData);
                        }
                    } else {
                        try {
                            // The full body is parsed again into a JSONObject to build the
                            // SystemConfig model.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            SystemConfig systemConfig = (SystemConfig) DataHelper.getInstance(mContext).getDataFromJSONObject(jsonObject, SystemConfig.class);
                            // Preferences get both the string form of the response object and the
                            // mapped model.
                            preferenceManager.setSystemConfig(object.toString(), systemConfig);
                            appManagerCallback.onSuccess(systemConfig);
                        } catch (JSONException e) {
                            appManagerCallback.onFailure(new ErrorData(response.code(), response.message()));
                        }

                    }

                } else {
                    appManagerCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                appManagerCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Fetches time zones and maps the 200 body to TimeZone; nothing is stored and a 401 in the
     * body gets no session renewal.
     */
    @Override
    public void getTimeZones(AppManagerCallback<TimeZone> appManagerCallback) {
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class).
                getTimeZones().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        // A body that fails to parse as a JSON object is reported as ErrorData
                        // with the HTTP code, here 200, and message.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        TimeZone timeZone = (TimeZone) DataHelper.getInstance(mContext).getDataFromJSONObject(jsonObject, TimeZone.class);
                        appManagerCallback.onSuccess(timeZone);
                    } catch (JSONException e) {
                        appManagerCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    appManagerCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                appManagerCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * mobile is passed to the API unchanged. The result is not stored.
     */
    @Override
    public void getDownloadLink(String mobile, AppManagerCallback<DownloadLink> appManagerCallback) {

        // Same request-and-map flow as getTimeZones, with the mobile value sent as the only
        // parameter.
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class).
                getDownloadLink(mobile).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        DownloadLink downloadLink = (DownloadLink) DataHelper.getInstance(mContext).getDataFromJSONObject(jsonObject, DownloadLink.class);
                        appManagerCallback.onSuccess(downloadLink);
                    } catch (JSONException e) {
                        appManagerCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    appManagerCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                appManagerCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Synchronous read of the resource profiles saved in preferences; no request is made.
     */
    @Override
    public List<ResourceProfilesItem> getResourceProfiles() {
        // Returns the stored list, or null when preferences hold none.
        if (preferenceManager.getResourceProfilesItem() != null)
            return preferenceManager.getResourceProfilesItem();
        return null;
    }

    /**
     * Fetches testimonials for the given master stream code and maps the body to
     * GetTestimonialList; the result is not stored.
     */
    @Override
    public void getTestimonialList(String masterStreamCode, final AppManagerCallback<GetTestimonialList> testimonialListCallback) {
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class).
                getTestimonialList(masterStreamCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        // Parse failures and non-200 codes both come back as ErrorData built from
                        // the HTTP code and message.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetTestimonialList getTestimonialList = (GetTestimonialList) DataHelper.getInstance(mContext).getDataFromJSONObject(jsonObject, GetTestimonialList.class);
                        testimonialListCallback.onSuccess(getTestimonialList);
                    } catch (JSONException e) {
                        testimonialListCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    testimonialListCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                testimonialListCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Same flow as getTestimonialList but maps the body to GetFAQList; nothing is stored.
     */
    @Override
    public void getFAQList(String masterStreamCode, final AppManagerCallback<GetFAQList> fAQListCallback) {
        RestAdapter.getInstance(mContext).getApiClient().create(ApplicationAPI.class).
                getFAQList(masterStreamCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The mapping result is passed to onSuccess as returned, without a null
                        // check.
                        GetFAQList fAQList = (GetFAQList) DataHelper.getInstance(mContext).getDataFromJSONObject(jsonObject, GetFAQList.class);
                        fAQListCallback.onSuccess(fAQList);
                    } catch (JSONException e) {
                        fAQListCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    fAQListCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            // As in the other methods, any transport failure is reported with API_REQUEST_FAILED
            // and the timeout message, and the throwable is only logged.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                fAQListCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });
    }
}
