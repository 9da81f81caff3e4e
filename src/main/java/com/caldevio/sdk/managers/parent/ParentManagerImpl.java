/*
 * Sends parent-side requests to the server and hands each JSON reply to DataHelper, which converts
 * it for the given ResponseType and reports it through the caller's ParentCallback. These requests
 * cover parent contact details, passcode set, verify and reset, the course calendar and progress
 * reports. Each request method builds a Retrofit Call and passes it to requestAPI, which enqueues
 * a clone with a callback from getCallback. If a 200 reply carries status false with error code
 * 401, the session is renewed: generateSession fetches a new session and stores it in
 * preferenceManager, and the request is replayed through plain OkHttp and getOkHttpCallback. The
 * paths share the RestAdapter instance, the static cache flag and the session stored in
 * preferenceManager.
 */
package com.caldevio.sdk.managers.parent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.parentmodel.ParentCalenderResponse;
import com.caldevio.sdk.model.parentmodel.ResourceCompletionResponse;
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse;
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse;
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse;
import com.caldevio.sdk.model.progressSummary.timeSpent.TimeSpentResponse;
import com.caldevio.sdk.model.recentConcepts.RecentConceptsResponse;
import com.caldevio.sdk.model.recentlyTakenTests.getRecentTests.RecentTakeTestsResponse;
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse;
import com.caldevio.sdk.model.subjectProgress.UserChapterCompletionResponse;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.ParentAPI;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.SessionListener;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callers learn the outcome of each request only through the ParentCallback they pass in, with
 * failures arriving as ErrorData.
 */
public class ParentManagerImpl implements ParentManager {

    /**
     * Taken once in the constructor. Request methods call getApiClient() on it for every new
     * request rather than keeping an API interface.
     */
    private RestAdapter mRestAdapter;
    /**
     * Set only through sessionListener. The latest value is read whenever a 401 arrives.
     */
    private SessionListener mSessionListner;
    /**
     * Used for the DataHelper and RestAdapter instances and for the timeout error string shown on
     * transport failures.
     */
    private Context context;
    /**
     * Holds the logged-in user and the session id and info that renewal rewrites, plus the device
     * and tenant values that generateSession sends.
     */
    private PreferenceManager preferenceManager;
    private String TAG = ParentManagerImpl.class.getSimpleName();

    public ParentManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.mRestAdapter = RestAdapter.getInstance(context);
        // enableCache is static, so turning the cache off here applies to every RestAdapter user,
        // not just this manager.
        RestAdapter.enableCache(false);
    }

    /**
     * With org.json, a null argument removes its key, so the body omits that field rather than
     * sending null; for example a null email gives {"name":..,"mobile":..}.
     */
    @Override
    public void addParentDetails(String name, String email, String mobileNUmber, final ParentCallback<String> parentCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("email", email);
            jsonObject.put("mobile", mobileNUmber);

        } catch (JSONException e) {
        }
        // The JSON text becomes the raw request body, so the server receives exactly these keys.
        RequestBody parentbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> addParentDetailsCall = mRestAdapter.getApiClient().create(ParentAPI.class).addParentDetails(parentbody);
        // ServermessageResponse makes DataHelper treat the reply as a server message for a
        // ParentCallback<String>.
        requestAPI(addParentDetailsCall, ResponseType.ServermessageResponse, parentCallback);
    }

    @Override
    public void setPassCode(String passCode, final ParentCallback<String> parentCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("passcode", passCode);

        } catch (JSONException e) {
        }
        RequestBody parentbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> setPasscodeCall = mRestAdapter.getApiClient().create(ParentAPI.class).setPasscode(parentbody);
        requestAPI(setPasscodeCall, ResponseType.ServermessageResponse, parentCallback);
    }

    @Override
    public void verifyPassCode(String passCode, final ParentCallback<String> parentCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("passcode", passCode);

        } catch (JSONException e) {
        }
        RequestBody parentbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> verifyPasscodeCall = mRestAdapter.getApiClient().create(ParentAPI.class).verifyPasscode(parentbody);
        requestAPI(verifyPasscodeCall, ResponseType.ServermessageResponse, parentCallback);
    }

    @Override
    public void resetPassCode(int otpRefernceId, int otp, String passCode, final ParentCallback<String> parentCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otpReferenceId", otpRefernceId);
            jsonObject.put("otp", otp);
            jsonObject.put("passcode", passCode);

        } catch (JSONException e) {
        }
        RequestBody parentbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> resetPasscodeCall = mRestAdapter.getApiClient().create(ParentAPI.class).resetPasscode(parentbody);
        requestAPI(resetPasscodeCall, ResponseType.ServermessageResponse, parentCallback);
    }

    @Override
    public void sessionListener(SessionListener sessionListener) {
        // Told about a 401 for a stored user on both the Retrofit and the OkHttp path; each path
        // checks this field for null first.
        mSessionListner = sessionListener;
    }

    /**
     * T is the raw body type of the Call (JsonObject here), and U is the type the caller's
     * ParentCallback expects after DataHelper converts the reply.
     */
    private <U, T> void requestAPI(final Call<T> call, ResponseType type, ParentCallback<U> parentCallback) {
        Callback<T> tCallback = getCallback(type, parentCallback);
        // A Retrofit Call can run only once, so a clone is enqueued and the Call object passed in
        // stays unexecuted.
        call.clone().enqueue(tCallback);
    }

    /**
     * The Retrofit callback sorts replies into four cases: success; a 401 in the body, which
     * renews the session and replays the request; any other error in the body; and HTTP or parse
     * failures.
     */
    private <T, U> Callback<T> getCallback(ResponseType type, ParentCallback<U> parentCallback) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only HTTP 200 is examined. Any other status, such as 404 or 500, goes straight
                // to onFailure with the HTTP code and reason phrase.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        // The Gson JsonObject is turned back into text and re-parsed with
                        // org.json. A null body throws here, and the catch below reports it as
                        // code 200 with the reason phrase.
                        JSONObject mainObject = new JSONObject(response.body().toString());
                        // A missing "status" key also throws, so a reply without it is reported as
                        // an HTTP 200 failure rather than as success.
                        if (mainObject.getBoolean("status")) {
                            // DataHelper receives the text again and does its own parsing for the
                            // given ResponseType.
                            DataHelper.getInstance(context).getParentManagerResponseData(response.body().toString(), type, parentCallback);
                        } else if (mainObject.getJSONObject("error").getInt("code")==HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // The session is renewed for a guest as for a stored user.
                            if (preferenceManager.getLoggedUser() != null) {
                                OttLog.debug(" ", "#getCallback#LoggedInUser");
                                // Clearing the stored user marks the account as logged out before
                                // the listener hears of it.
                                preferenceManager.setLoggedInUser("");
                                if (mSessionListner != null)
                                    mSessionListner.onSessionExpired(new ErrorData(HttpURLConnection.HTTP_UNAUTHORIZED, "Session Expired"));
                            }
                            // Both RestAdapter calls come before generateSession, which makes the
                            // same two calls again itself.
                            RestAdapter.enableCache(false);
                            RestAdapter.getInstance(context).resetClient();
                            // If renewal fails, the request is not replayed and the caller gets
                            // the renewal's error instead.
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo data) {
                                    OttLog.error(TAG, "generate session : " + response.toString());
                                    RestAdapter.getInstance(context).resetClient();
                                    // The replay sends call.request() through the raw OkHttp
                                    // client, so its reply goes to getOkHttpCallback with
                                    // lastReplay false. That replay may renew once more, and the
                                    // replay after that second renewal is final. A request that
                                    // keeps getting 401 is therefore sent three times, with two
                                    // renewals.
                                    RestAdapter.getInstance(context).getHttpClient().newCall(call.request()).clone().enqueue(getOkHttpCallback(type, parentCallback, false));

                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    OttLog.error(TAG, "generate session after generating " + error.toString());
                                    // The error is generateSession's own, for example the HTTP
                                    // code of the session call or API_REQUEST_FAILED with the
                                    // timeout text.
                                    parentCallback.onFailure(error);
                                }
                            });
                        } else {
                            // An error object without "code" or "message" throws here and falls
                            // into the catch below instead.
                            parentCallback.onFailure(new ErrorData(mainObject.getJSONObject("error").getInt("code"), mainObject.getJSONObject("error").getString("message")));
                        }
                    } catch (Exception ex) {
                        // Any exception inside the try ends here, including one thrown while
                        // DataHelper runs. It is reported with the HTTP status, 200, and its
                        // reason phrase.
                        parentCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    parentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Retrofit transport failures are reported as code 100000 with the timeout text.
                OttLog.error(TAG, "on failure : " + t.getMessage());
                parentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        };
    }

    /**
     * Handles replayed requests sent with plain OkHttp. OkHttp runs these callbacks on its own
     * threads, so every result is moved to the main looper before it reaches parentCallback.
     * lastReplay marks the replay that follows a second renewal; a 401 on it reaches the caller.
     */
    private <T, U> okhttp3.Callback getOkHttpCallback(ResponseType type, ParentCallback<U> parentCallback, boolean lastReplay) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // OkHttp calls onFailure on a background thread, so the error is posted to the
                // main looper before the caller sees it.
                OttLog.error(TAG, "on failure : " + e.getMessage());
                new Handler(Looper.getMainLooper()).post(() -> parentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout))));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Logged at error level so every replayed status code shows up in the log.
                OttLog.error(TAG, "getOkHttpCallback :" + response.code());
                // As in the Retrofit path, only a 200 has its body parsed. Other statuses go to
                // the final branch.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // The OkHttp body can be read only once, so its text is kept in jsonData and
                    // reused by the posted lambdas.
                    final String jsonData = response.body().string();
                    // DataHelper decides whether the body is an error. Any result that is not an
                    // ErrorData is handled as a success below.
                    Object responseObject = DataHelper.getInstance(context).getResponseObject(jsonData);
                    if (responseObject instanceof ErrorData) {
                        OttLog.error(TAG, "ErrorData code:" + ((ErrorData) responseObject).code);
                        // On the final replay, lastReplay is true, so a 401 skips this branch and
                        // reaches the caller unchanged.
                        if (((ErrorData) responseObject).code == HttpURLConnection.HTTP_UNAUTHORIZED && !lastReplay) {
                            if (preferenceManager.getLoggedUser() != null) {
                                preferenceManager.setLoggedInUser("");
                                // Unlike the Retrofit path, user data is cleared before renewal
                                // too. generateSession clears it again once a new session arrives.
                                preferenceManager.setUserClear();
                                if (mSessionListner != null) {
                                    // The listener gets the server's own ErrorData here, not a new
                                    // "Session Expired" error.
                                    mSessionListner.onSessionExpired((ErrorData) responseObject);
                                }
                            }
                            RestAdapter.enableCache(false);
                            // The reset goes through the mRestAdapter field here, while the
                            // Retrofit path calls RestAdapter.getInstance.
                            mRestAdapter.resetClient();
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo data) {
                                    RestAdapter.getInstance(context).resetClient();
                                    // This replay is the last one: a 401 on it goes to the caller
                                    // rather than to another session cycle.
                                    mRestAdapter.getHttpClient().newCall(call.request()).clone().enqueue(getOkHttpCallback(type, parentCallback, true));
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    // generateSession answers through a Retrofit callback, so the
                                    // thread is checked and the error is posted to the main looper
                                    // only when it is needed.
                                    if (Looper.myLooper() == Looper.getMainLooper()) { // UI thread
                                        OttLog.error(TAG, "Current thread is Main thread");
                                        parentCallback.onFailure(error);
                                    } else { // non-UI thread
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                parentCallback.onFailure(error);
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // A non-401 error, or a 401 on the last replay, goes to the caller
                            // unchanged, delivered on the main thread.
                            if (Looper.myLooper() == Looper.getMainLooper()) { // UI thread
                                OttLog.error(TAG, "Current thread is Main thread");
                                parentCallback.onFailure((ErrorData) responseObject);
                            } else { // non-UI thread
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parentCallback.onFailure((ErrorData) responseObject);
                                    }
                                });
                            }

                        }
                    } else {
                        // DataHelper runs on the main thread in both branches, so whatever it
                        // reports to parentCallback starts there.
                        if (Looper.myLooper() == Looper.getMainLooper()) { // UI thread
                            DataHelper.getInstance(context).getParentManagerResponseData(jsonData, type, parentCallback);

                        } else {
                            OttLog.error(TAG, "Current thread is Not Main thread");
                            new Handler(Looper.getMainLooper()).post(() -> DataHelper.getInstance(context).getParentManagerResponseData(jsonData, type, parentCallback));
                        }
                    }
                } else {
                    // Closing releases the unread body. The code and message come from the status
                    // line, so the posted lambda can still read them.
                    response.close();
                    new Handler(Looper.getMainLooper()).post(() -> parentCallback.onFailure(new ErrorData(response.code(), response.message())));

                }
            }
        };
    }

    /**
     * Asks the status API for a new session using the device and tenant values stored in
     * preferenceManager. On success it replaces the stored session and then calls
     * statusCallback.onSuccess; in every other case it calls onFailure.
     */
    private void generateSession(StatusManager.StatusCallback<SessionInfo> statusCallback) {
        // These logs record the identifiers sent with the session request.
        OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
        OttLog.error(TAG, "deviceType : " + preferenceManager.getYuppDeviceId());
        OttLog.error(TAG, "tenantCode : " + preferenceManager.getTenantCode());
        // The client is reset before the session call so the request goes out on a fresh client
        // rather than the one that got the 401.
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(context).resetClient();
        // The device id is stored as an int and sent as text, for example 5 becomes "5".
        RestAdapter.getInstance(context).getApiClient().create(StatusClientAPI.class).getSession(preferenceManager.getDeviceUniqueId(), Integer.toString(preferenceManager.getYuppDeviceId()), preferenceManager.getTenantCode(), preferenceManager.getDeviceSubType(), preferenceManager.getProductCode()).enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                // Only a 200 with a non-null body counts as success. A 200 with an empty body
                // fails with code 200.
                if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        OttLog.error(TAG, "generate session : " + response.toString());
                        // The old user and session values are cleared first, then the new session
                        // id and info are written. Readers therefore see either empty values or
                        // the new session.
                        preferenceManager.setUserClear();
                        preferenceManager.setLoggedInUser("");
                        preferenceManager.setSessionId("");
                        preferenceManager.setSessionInfo("");
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        // The whole SessionInfo is stored as Gson JSON, so
                        // preferenceManager.getSessionInfo() can rebuild it, as the next log line
                        // does when it reads the id back.
                        preferenceManager.setSessionInfo(new Gson().toJson(response.body()));
                        OttLog.error(TAG, "generate session after generating " + preferenceManager.getSessionInfo().getSessionId());
                        statusCallback.onSuccess(response.body());
                    } else
                        statusCallback.onFailure(new ErrorData(response.code(), response.message()));
                } else
                    statusCallback.onFailure(new ErrorData(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                // A transport failure on the session call is reported the same way as one on a
                // parent request: API_REQUEST_FAILED with the timeout text.
                statusCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getCourseCalendar(String courseId, long startTimeStamp, long endTimeStamp, int offset, int count, final ParentCallback<ParentCalenderResponse> calendarResponseParentCallback) {
        Call<JsonObject> calenderResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getCourseCalendar(courseId, startTimeStamp, endTimeStamp, offset, count);
        requestAPI(calenderResponseCall, ResponseType.parentCalenderResponse, calendarResponseParentCallback);
    }

    @Override
    public void getContentCompletion(String courseId, long startTimeStamp, long endTimsStamp, final ParentCallback<ResourceCompletionResponse> resourceCompletionResponseParentCallback) {
        Call<JsonObject> getcontentcompletionCall = mRestAdapter.getApiClient().create(ParentAPI.class).getContentCompletion(courseId, startTimeStamp, endTimsStamp);
        requestAPI(getcontentcompletionCall, ResponseType.ResourceCompletionResponse, resourceCompletionResponseParentCallback);
    }

    @Override
    public void getRecentTakenTestSubjects(String courseId, final ParentCallback<RecentSubjectsResponse> recentSubjectsResponseParentCallback) {
        Call<JsonObject> getsubjectCall = mRestAdapter.getApiClient().create(ParentAPI.class).getRecentTakenTestSubjects(courseId);
        requestAPI(getsubjectCall, ResponseType.RecentTakenSubjects, recentSubjectsResponseParentCallback);
    }

    @Override
    public void getRecentTakenTestsResult(String courseId, int page, int readPerPage, String subjectIds, final ParentCallback<RecentTakeTestsResponse> recentTakeTestsResponseParentCallback) {
        Call<JsonObject> getTestResultCall = mRestAdapter.getApiClient().create(ParentAPI.class).getRecentTakenTests(courseId, page, readPerPage, subjectIds);
        requestAPI(getTestResultCall, ResponseType.RecentTakenTests, recentTakeTestsResponseParentCallback);
        // The log runs right after the call is enqueued, before any reply arrives.
        Log.e("Data", "RecentTakenTestsResult");
    }

    @Override
    public void getTimeSpentData(String courseId, final ParentCallback<TimeSpentResponse> timeSpentResponseParentCallback) {
        Call<JsonObject> timeSpentResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getTimeSpentData(courseId);
        requestAPI(timeSpentResponseCall, ResponseType.TIMESPENTDATA, timeSpentResponseParentCallback);
        Log.e("Data", "TimeSpentTests");
    }

    @Override
    public void getTimeSpentDataWithFilter(String courseId, String startDate, String endDate, final ParentCallback<TimeSpentResponse> timeSpentResponseParentCallback) {
        Call<JsonObject> timeSpentResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getTimeSpentDatawithFilter(courseId, startDate, endDate);
        requestAPI(timeSpentResponseCall, ResponseType.TIMESPENTDATA, timeSpentResponseParentCallback);
        Log.e("Data", "TimeSpentTests");
    }

    @Override
    public void getSubjectAnalysisData(String courseId, final ParentCallback<SubjectAnalysisResponse> subjectAnalysisResponseParentCallback) {
        Call<JsonObject> subjectAnalysisResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectAnalysisData(courseId);
        requestAPI(subjectAnalysisResponseCall, ResponseType.SUBJECTANALYSIS, subjectAnalysisResponseParentCallback);
        Log.e("Data", "SUBJECTANALYSIS");
    }

    @Override
    public void getSubjectAnalysisData(String courseId, String startDate, String endDate, final ParentCallback<SubjectAnalysisResponse> subjectAnalysisResponseParentCallback) {
        Call<JsonObject> subjectAnalysisResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectAnalysisData(courseId, startDate, endDate);
        requestAPI(subjectAnalysisResponseCall, ResponseType.SUBJECTANALYSIS, subjectAnalysisResponseParentCallback);
        Log.e("Data", "SUBJECTANALYSIS");
    }

    @Override
    public void getContentAnalysisData(String courseId, final ParentCallback<ContentAnalysisResponse> contentAnalysisResponseParentCallback) {
        Call<JsonObject> contentAnalysisResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getContentAnalysisData(courseId);
        requestAPI(contentAnalysisResponseCall, ResponseType.CONTENTANALYSIS, contentAnalysisResponseParentCallback);
        Log.e("Data", "CONTENTANALYSIS");
    }

    @Override
    public void getContentAnalysisData(String courseId, String startDate, String endDate, final ParentCallback<ContentAnalysisResponse> contentAnalysisResponseParentCallback) {
        Call<JsonObject> contentAnalysisResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getContentAnalysisData(courseId, startDate, endDate);
        requestAPI(contentAnalysisResponseCall, ResponseType.CONTENTANALYSIS, contentAnalysisResponseParentCallback);
        Log.e("Data", "CONTENTANALYSIS");
    }

    @Override
    public void getContentCompletionData(String courseId, final ParentCallback<ContentCompletionResponse> contentCompletionResponseParentCallback) {
        Call<JsonObject> contentCompletionResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getContentCompletionData(courseId);
        requestAPI(contentCompletionResponseCall, ResponseType.CONTENTCOMPETION, contentCompletionResponseParentCallback);
        Log.e("Data", "CONTENTCOMPETION");
    }

    @Override
    public void getContentCompletionData(String courseId, String startDate, String endDate, final ParentCallback<ContentCompletionResponse> contentCompletionResponseParentCallback) {
        Call<JsonObject> contentCompletionResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getContentCompletionData(courseId, startDate, endDate);
        requestAPI(contentCompletionResponseCall, ResponseType.CONTENTCOMPETION, contentCompletionResponseParentCallback);
        Log.e("Data", "CONTENTCOMPETION");
    }

    @Override
    public void recentConceptTests(String courseId, int page, int readperPage, final ParentCallback<RecentConceptsResponse> recentConceptsResponseParentCallback) {
        Call<JsonObject> recentConceptsResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getRecentConceptsTests(courseId, page, readperPage);
        requestAPI(recentConceptsResponseCall, ResponseType.RECENTCONCEPTSTESTS, recentConceptsResponseParentCallback);
        Log.e("Data", "RECENTCONCEPTSTESTS");
    }

    @Override
    public void recentConceptTestswithSubjects(String courseId, int page, int readPerPage, String subjectIds, final ParentCallback<RecentConceptsResponse> recentConceptsResponseParentCallback) {
        Call<JsonObject> recentConceptsResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getRecentConceptsTestswithSubjects(courseId, page, readPerPage, subjectIds);
        requestAPI(recentConceptsResponseCall, ResponseType.RECENTCONCETSSUBJECTS, recentConceptsResponseParentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressContentAnalysis(String courseId, String subjectId, final ParentCallback<ContentAnalysisResponse> contentAnalysisResponseParentCallback) {
        Call<JsonObject> contentAnalysisResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressContentAnalysisData(courseId, subjectId);
        requestAPI(contentAnalysisResponseCall, ResponseType.CONTENTANALYSIS, contentAnalysisResponseParentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressContentAnalysis(String courseId, String subjectId, String startDate, String endDate, final ParentCallback<ContentAnalysisResponse> contentAnalysisResponseParentCallback) {
        Call<JsonObject> contentAnalysisResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressContentAnalysisData(courseId, subjectId, startDate, endDate);
        requestAPI(contentAnalysisResponseCall, ResponseType.CONTENTANALYSIS, contentAnalysisResponseParentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressChapterCompletion(String courseId, String subjectId, final ParentCallback<UserChapterCompletionResponse> userChapterCompletionResponseParentCallback) {
        Call<JsonObject> chapterCompletionResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressChapterCompletionData(courseId, subjectId);
        requestAPI(chapterCompletionResponseCall, ResponseType.CHAPTERANALYSIS, userChapterCompletionResponseParentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressChapterCompletion(String courseId, String subjectId, String startDate, String endDate, final ParentCallback<UserChapterCompletionResponse> userChapterCompletionResponseParentCallback) {
        Call<JsonObject> chapterCompletionResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressChapterCompletionData(courseId, subjectId, startDate, endDate);
        requestAPI(chapterCompletionResponseCall, ResponseType.CHAPTERANALYSIS, userChapterCompletionResponseParentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }


    @Override
    public void getSubjectProgressContentCompletion(String courseId, String subjectId, final ParentCallback<ContentCompletionResponse> contentCompletionResponseParentCallback) {
        Call<JsonObject> contentCompletionResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressContentCompletion(courseId, subjectId);
        requestAPI(contentCompletionResponseCall, ResponseType.CONTENTCOMPETION, contentCompletionResponseParentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressContentCompletion(String courseId, String subjectId, String startDate, String endDate, final ParentCallback<ContentCompletionResponse> contentCompletionResponseParentCallback) {
        Call<JsonObject> contentCompletionResponseCall = mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressContentCompletion(courseId, subjectId, startDate, endDate);
        requestAPI(contentCompletionResponseCall, ResponseType.CONTENTCOMPETION, contentCompletionResponseParentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getRecentTakenTestsResult(String courseId, int page, int readerPerPager, final ParentCallback<RecentTakeTestsResponse> recentTakeTestsResponseParentCallback) {
        Call<JsonObject> getTestResultCall = mRestAdapter.getApiClient().create(ParentAPI.class).getRecentTakenTests(courseId, page, readerPerPager);
        requestAPI(getTestResultCall, ResponseType.RecentTakenTests, recentTakeTestsResponseParentCallback);
        Log.e("Data", "RecentTakenTestsResult");
    }
}
