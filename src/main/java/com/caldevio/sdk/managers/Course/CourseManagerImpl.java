/*
 * Wraps CourseAPI's course, content, bookmark, stream, event and enrollment endpoints behind
 * CourseManager. Each asynchronous Retrofit reply becomes either a typed onSuccess or an ErrorData
 * onFailure on the caller's CourseManagerCallback. Many methods enqueue their own callback and
 * hand a 200 body to DataHelper.getDataFromJSONObject. The rest go through requestAPI and
 * getCallback, which pass a status-true body to DataHelper.getCourseManagerResponseData together
 * with a ResponseType that selects the model. Only that second path renews an expired session: it
 * clears the stored user, notifies the session listener, asks StatusClientAPI for a new session in
 * generateSession and replays the request on the raw OkHttp client through getOkHttpCallback.
 */
package com.caldevio.sdk.managers.Course;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.model.BannerResponse;
import com.caldevio.sdk.model.CourseGradleListResponse;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.StreamPollResponse;
import com.caldevio.sdk.model.bookmarkContent.BookmarkContent;
import com.caldevio.sdk.model.chapterContents.ChapterContents;
import com.caldevio.sdk.model.courseCalendar.GetCourseCalendar;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse;
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestDetailResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestStatusResponse;
import com.caldevio.sdk.model.documentContentDetails.DocumentContentDetails;
import com.caldevio.sdk.model.documentPages.GetDocumentPages;
import com.caldevio.sdk.model.events.AddressResponse;
import com.caldevio.sdk.model.events.EventDetailResponse;
import com.caldevio.sdk.model.events.EventsInfoResponse;
import com.caldevio.sdk.model.events.EventsResultsResponse;
import com.caldevio.sdk.model.events.PromoEventResponse;
import com.caldevio.sdk.model.interactiveSession.InteractiveSessionContentDetails;
import com.caldevio.sdk.model.lectureContentDetails.LectureContentDetails;
import com.caldevio.sdk.model.listBookmarkContents.ListBookMarkResponse;
import com.caldevio.sdk.model.resumableClasses.GetResumableClasses;
import com.caldevio.sdk.model.resumableMaterials.ResumableMaterials;
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters;
import com.caldevio.sdk.model.testContentDetails.TestContentDetails;
import com.caldevio.sdk.model.unBookmarkContent.UnBookmarkContent;
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails;
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.CourseAPI;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.SessionListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each public method builds one call, enqueues it and returns at once, so results always arrive
 * later through the callback. The only state shared between requests is the session data in
 * PreferenceManager, the RestAdapter client that renewal resets, and the optional session
 * listener.
 */
public class CourseManagerImpl implements CourseManager {

    /**
     * Log tag for every OttLog call here. Request URLs, device values and session replies are all
     * written at error level under it.
     */
    private String TAG = CourseManagerImpl.class.getSimpleName();
    /**
     * Used to look up RestAdapter and DataHelper, and to read the R.string.error_timeout text.
     * That text is the message of every transport failure reported by this class, whatever the
     * actual cause.
     */
    private Context context;
    /**
     * Supplies the logged-in user and the device, tenant and product values sent when a session is
     * requested. generateSession overwrites its session id and serialized SessionInfo with the new
     * session.
     */
    private PreferenceManager preferenceManager;
    /**
     * Stays null until sessionListener is called, and every use below checks for null first. This
     * means session expiry is silent to the app unless a listener has been registered.
     */
    private SessionListener mSessionListner;
    /**
     * RestAdapter captured once in the constructor. getCourseTestsWithOutFilters, the bookmark and
     * stream methods, and the second-renewal path in getOkHttpCallback use this field. The other
     * methods look up RestAdapter.getInstance(context) again on every call.
     */
    private RestAdapter mRestAdapter;

    /**
     * Turns the adapter's cache off before any request is made. generateSession and both 401 paths
     * switch it off again before each renewal, so no renewal depends on this constructor step
     * having run.
     */
    public CourseManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        mRestAdapter = RestAdapter.getInstance(context);
        RestAdapter.enableCache(false);
    }

    /**
     * Receives session-expiry notices. getCallback calls it, when set, for a stored user whose
     * reply body carries error.code 401.
     */
    @Override
    public void sessionListener(SessionListener sessionListener) {
        this.mSessionListner = sessionListener;
    }

    /**
     * Sends the date window and page straight to the endpoint. Only HTTP 200 counts as a reply; a
     * 201 or 204, for example, goes to onFailure with that code and its reason phrase. The whole
     * body is mapped to GetCourseCalendar without a status or 401 check, so a body-level error is
     * passed to DataHelper like any other payload.
     */
    @Override
    public void getCourseCalendar(String courseId, String startTime, String endTime, int pageNo, int pageSize, CourseManagerCallback<GetCourseCalendar> courseCalendarCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getCourseCalendar(courseId, startTime, endTime, pageNo, pageSize);
        // Logs the full request URL, query parameters included, before the call is queued. The
        // same log line precedes each direct-callback request in this class.
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        // The Gson JsonObject is written back to text and reparsed as an org.json
                        // JSONObject, because DataHelper.getDataFromJSONObject takes the org.json
                        // type.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetCourseCalendar courseCalendarList = (GetCourseCalendar) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, GetCourseCalendar.class);
                        courseCalendarCallback.onSuccess(courseCalendarList);
                    } catch (JSONException e) {
                        // A 200 body that is not a JSON object, for example the text of an array,
                        // fails to parse here. It is then reported with the HTTP code, which is
                        // always 200 on this branch, and the reason phrase.
                        courseCalendarCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    courseCalendarCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Any transport failure, whether a timeout, a refused connection or a
                // cancellation, maps to API_REQUEST_FAILED with the timeout text. The Throwable's
                // own message only reaches the log.
                OttLog.error(TAG, "on failure : " + t.getMessage());
                courseCalendarCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Goes through requestAPI, so unlike getCourseCalendar this request gets the status check and
     * the 401 session renewal. ResponseType.getCourseSubjects tells DataHelper which model to
     * build from the body.
     */
    @Override
    public void getCourseSubjects(String courseId, CourseManagerCallback<GetCourseSubjects> courseSubjectsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getCourseSubjects(courseId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        requestAPI(call, ResponseType.getCourseSubjects, courseSubjectsCallback);

    }

    /**
     * Same shape as getCourseCalendar: an HTTP 200 body is mapped whole to GetSubjectChapters with
     * no status check. Failures report the HTTP code and reason phrase, or API_REQUEST_FAILED when
     * the request never completed.
     */
    @Override
    public void getSubjectChapters(String subjectId, CourseManagerCallback<GetSubjectChapters> subjectChaptersCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getSubjectChapters(subjectId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetSubjectChapters subjectChapters = (GetSubjectChapters) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, GetSubjectChapters.class);
                        subjectChaptersCallback.onSuccess(subjectChapters);
                    } catch (JSONException e) {
                        subjectChaptersCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    subjectChaptersCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                subjectChaptersCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Unlike the calendar, subject-chapter and resumable readers, this one checks the body's
     * status flag and, when it is false, forwards error.code and error.message from the body. For
     * example, status false with error code 404 and message "x" yields ErrorData(404, "x"). A
     * missing status key, or a false status with no error object, throws JSONException and falls
     * back to 200 and the reason phrase.
     */
    @Override
    public void getChapterContents(String chapterId, int pageNo, int pageSize, CourseManagerCallback<ChapterContents> chapterContentsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getChapterContents(chapterId, pageNo, pageSize);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getBoolean("status")) {
                            ChapterContents chapterContents = (ChapterContents) DataHelper.getInstance(context)
                                    .getDataFromJSONObject(jsonObject, ChapterContents.class);
                            chapterContentsCallback.onSuccess(chapterContents);
                        } else {
                            chapterContentsCallback.onFailure(new ErrorData(jsonObject.getJSONObject("error").getInt("code"), jsonObject.getJSONObject("error").getString("message")));
                        }
                    } catch (JSONException e) {
                        chapterContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    chapterContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                chapterContentsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Handles status the same way as getChapterContents, but is keyed only by course id and sent
     * as a query. The paged and filtered course-test variants below post a JSON body and go
     * through requestAPI instead.
     */
    @Override
    public void getCourseTests(String courseId, CourseManagerCallback<CourseTests> courseTestsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getCourseTests(courseId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getBoolean("status")) {
                            CourseTests courseTests = (CourseTests) DataHelper.getInstance(context)
                                    .getDataFromJSONObject(jsonObject, CourseTests.class);
                            courseTestsCallback.onSuccess(courseTests);
                        } else {
                            courseTestsCallback.onFailure(new ErrorData(jsonObject.getJSONObject("error").getInt("code"), jsonObject.getJSONObject("error").getString("message")));
                        }
                    } catch (JSONException e) {
                        courseTestsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    courseTestsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                courseTestsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Posts a JSON body with the keys courseId, pageNo and pageSize; for example courseId 7,
     * pageNo 1, pageSize 20 gives exactly those three keys. The reply is read as
     * CourseTestsResponse through getCallback, so a body 401 triggers renewal.
     */
    @Override
    public void getCourseTestsWithOutFilters(int courseId, int pageNo, int pageSize, CourseManagerCallback<CourseTests> courseTestsCallback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("courseId", courseId);
            jsonBody.put("pageNo", pageNo);
            jsonBody.put("pageSize", pageSize);
        } catch (JSONException e) {
        }
        // Wraps the JSON text in a request body tagged application/json with UTF-8. Every JSON
        // POST in this class uses this same construction.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        Call<JsonObject> call = mRestAdapter.getApiClient()
                .create(CourseAPI.class)
                .getCourseTestWithOutFilters(requestBody);
        requestAPI(call, ResponseType.CourseTestsResponse, courseTestsCallback);

    }

    /**
     * Always sends courseId, pageNo and pageSize, and adds each filter only when it has content.
     * For example, statusFlags ["A"], an empty testType, null subjects, sortOrder "asc" and an
     * empty sortBy produce a body with courseId, pageNo, pageSize, testStatus ["A"] and sortOrder
     * "asc", and nothing more.
     */
    @Override
    public void getCourseTestWithFilters(int courseId, List<String> statusFlags, List<String> testType, List<String> subjects, int pageNo, int pageSize, String sortOrder, String sortBy, CourseManagerCallback<CourseTests> courseTestsCallback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("courseId", courseId);
            jsonBody.put("pageNo", pageNo);
            jsonBody.put("pageSize", pageSize);
            // A list becomes a JSON array only when it holds at least one element, so null and an
            // empty list both leave the key out rather than sending an empty array. The two sort
            // strings follow the same rule.
            if (statusFlags != null && statusFlags.size() > 0)
                jsonBody.put("testStatus", new JSONArray(statusFlags));
            if (testType != null && testType.size() > 0)
                jsonBody.put("testType", new JSONArray(testType));
            if (subjects != null && subjects.size() > 0)
                jsonBody.put("subjects", new JSONArray(subjects));
            if (sortOrder != null && sortOrder.length() > 0)
                jsonBody.put("sortOrder", sortOrder);
            if (sortBy != null && sortBy.length() > 0)
                jsonBody.put("sortBy", sortBy);
        } catch (JSONException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getCourseTestWithFilters(requestBody);
        requestAPI(call, ResponseType.CourseTestsResponse, courseTestsCallback);

    }

    /**
     * Queries by user id, content types and page. The reply is mapped whole to GetResumableClasses
     * with no status check, and failures follow the same HTTP-code and API_REQUEST_FAILED rules as
     * getCourseCalendar.
     */
    @Override
    public void getResumableClasses(String userId, String contentTypes, int pageNo, int pageSize, CourseManagerCallback<GetResumableClasses> resumableClassesCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getResumableClasses(userId, contentTypes, pageNo, pageSize);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetResumableClasses resumableClasses = (GetResumableClasses) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, GetResumableClasses.class);
                        resumableClassesCallback.onSuccess(resumableClasses);
                    } catch (JSONException e) {
                        resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                resumableClassesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });


    }

    /**
     * Materials counterpart of the user-id getResumableClasses. It takes the same four query
     * values and returns ResumableMaterials, with identical 200-only handling.
     */
    @Override
    public void getResumableMaterials(String userId, String contentTypes, int pageNo, int pageSize, CourseManagerCallback<ResumableMaterials> resumableMaterialsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getResumableMaterials(userId, contentTypes, pageNo, pageSize);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ResumableMaterials resumableMaterials = (ResumableMaterials) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, ResumableMaterials.class);
                        resumableMaterialsCallback.onSuccess(resumableMaterials);
                    } catch (JSONException e) {
                        resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                resumableMaterialsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    /**
     * Selects resumable classes by course id plus a filters string. The string is passed through
     * unchanged, so callers must supply it in whatever form the endpoint expects.
     */
    @Override
    public void getResumableClassesWithCourseId(String courseId, String filters, int pageNo, int pageSize, CourseManagerCallback<GetResumableClasses> resumableClassesCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getResumableClassesWithCourseId(courseId, filters, pageNo, pageSize);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetResumableClasses resumableClasses = (GetResumableClasses) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, GetResumableClasses.class);
                        resumableClassesCallback.onSuccess(resumableClasses);
                    } catch (JSONException e) {
                        resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                resumableClassesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Course-scoped materials counterpart of getResumableClassesWithCourseId. It sends the same
     * course id, filters string and page values, and uses the same 200-only mapping.
     */
    @Override
    public void getResumableMaterialsWithCourseId(String courseId, String filters, int pageNo, int pageSize, CourseManagerCallback<ResumableMaterials> resumableMaterialsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getResumableMaterialsWithCourseId(courseId, filters, pageNo, pageSize);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ResumableMaterials resumableMaterials = (ResumableMaterials) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, ResumableMaterials.class);
                        resumableMaterialsCallback.onSuccess(resumableMaterials);
                    } catch (JSONException e) {
                        resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                resumableMaterialsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    /**
     * Overload without a user or course id: only the filters string and paging go out. The reply
     * is handled exactly like the other resumable-class readers.
     */
    @Override
    public void getResumableClasses(String filters, int pageNo, int pageSize, CourseManagerCallback<GetResumableClasses> resumableClassesCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getResumableClasses(filters, pageNo, pageSize);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetResumableClasses resumableClasses = (GetResumableClasses) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, GetResumableClasses.class);
                        resumableClassesCallback.onSuccess(resumableClasses);
                    } catch (JSONException e) {
                        resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                resumableClassesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Filters-only materials overload, pairing with the filters-only getResumableClasses. It
     * returns ResumableMaterials under the same rules.
     */
    @Override
    public void getResumableMaterials(String filters, int pageNo, int pageSize, CourseManagerCallback<ResumableMaterials> resumableMaterialsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getResumableMaterials(filters, pageNo, pageSize);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        ResumableMaterials resumableMaterials = (ResumableMaterials) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, ResumableMaterials.class);
                        resumableMaterialsCallback.onSuccess(resumableMaterials);
                    } catch (JSONException e) {
                        resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                resumableMaterialsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    /**
     * Sends the content id together with the caller's networkType value. A 200 body is mapped to
     * VideoContentDetails without checking the status flag.
     */
    @Override
    public void getVideoContentDetails(String contentId, String networkType, CourseManagerCallback<VideoContentDetails> videoContentDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getVideoContentDetails(contentId, networkType);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        VideoContentDetails videoContentDetails = (VideoContentDetails) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, VideoContentDetails.class);
                        videoContentDetailsCallback.onSuccess(videoContentDetails);
                    } catch (JSONException e) {
                        videoContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    videoContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                videoContentDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Fetches details for one interactive session by content id. The 200 body is mapped whole to
     * InteractiveSessionContentDetails, with no status or 401 check.
     */
    @Override
    public void getInteractiveSessionContentDetails(String contentId, CourseManagerCallback<InteractiveSessionContentDetails> interactiveSessionContentDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getInteractiveSessionContentDetails(contentId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        InteractiveSessionContentDetails interactiveSessionContentDetails = (InteractiveSessionContentDetails) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, InteractiveSessionContentDetails.class);
                        interactiveSessionContentDetailsCallback.onSuccess(interactiveSessionContentDetails);
                    } catch (JSONException e) {
                        interactiveSessionContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    interactiveSessionContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                interactiveSessionContentDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Document counterpart of getVideoContentDetails, without the network type. Its 200 body
     * becomes DocumentContentDetails.
     */
    @Override
    public void getDocumentContentDetails(String contentId, CourseManagerCallback<DocumentContentDetails> documentContentDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getDocumentContentDetails(contentId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        DocumentContentDetails documentContentDetails = (DocumentContentDetails) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, DocumentContentDetails.class);
                        documentContentDetailsCallback.onSuccess(documentContentDetails);
                    } catch (JSONException e) {
                        documentContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    documentContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                documentContentDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Lecture counterpart of the content-detail readers. Its 200 body becomes
     * LectureContentDetails, and errors report the HTTP code or API_REQUEST_FAILED.
     */
    @Override
    public void getLectureContentDetails(String contentId, CourseManagerCallback<LectureContentDetails> lectureContentDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getLectureContentDetails(contentId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        LectureContentDetails lectureContentDetails = (LectureContentDetails) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, LectureContentDetails.class);
                        lectureContentDetailsCallback.onSuccess(lectureContentDetails);
                    } catch (JSONException e) {
                        lectureContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    lectureContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                lectureContentDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Requests one page of a document by document id and page number, then maps the reply to
     * GetDocumentPages.
     */
    @Override
    public void getDocumentPages(String documentId, int pageNo, CourseManagerCallback<GetDocumentPages> documentPagesCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getDocumentPages(documentId, pageNo);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetDocumentPages documentPages = (GetDocumentPages) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, GetDocumentPages.class);
                        documentPagesCallback.onSuccess(documentPages);
                    } catch (JSONException e) {
                        documentPagesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    documentPagesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                documentPagesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Looks up a test by testId and maps the 200 body to TestContentDetails, with no status check.
     */
    @Override
    public void getTestContentDetails(String testId, CourseManagerCallback<TestContentDetails> testContentDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getTestContentDetails(testId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        TestContentDetails testContentDetails = (TestContentDetails) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, TestContentDetails.class);
                        testContentDetailsCallback.onSuccess(testContentDetails);
                    } catch (JSONException e) {
                        testContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    testContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                testContentDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Sends the five identifiers as request parameters rather than a JSON body. The status flag is
     * checked, so a false status forwards the body's error code and message, as in
     * getChapterContents.
     */
    @Override
    public void getBookmarkContent(String courseId, String subjectId, String chapterId, String contentId, String contentType,  CourseManagerCallback<BookmarkContent> bookmarkContentCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getBookmarkContent(courseId,subjectId,chapterId,contentId,contentType);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getBoolean("status")) {
                            BookmarkContent bookmarkContent = (BookmarkContent) DataHelper.getInstance(context)
                                    .getDataFromJSONObject(jsonObject, BookmarkContent.class);
                            bookmarkContentCallback.onSuccess(bookmarkContent);
                        } else {
                            bookmarkContentCallback.onFailure(new ErrorData(jsonObject.getJSONObject("error").getInt("code"), jsonObject.getJSONObject("error").getString("message")));
                        }

                    } catch (JSONException e) {
                        bookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    bookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                bookmarkContentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * No HTTP code check is made here; the outcome rests on the body's status flag alone. On
     * success the caller receives the message string from the body's "response" object. A non-2xx
     * reply has no body, whose "null" text fails to parse and reports the HTTP code and reason.
     */
    @Override
    public void bookmarkContent(long contentId, CourseManagerCallback<String> bookmarkContentCallback) {
        JSONObject jsonBody = new JSONObject();
        try {
            // The key is content_id in snake case, while the stream, event and course-test bodies
            // in this class use camelCase keys.
            jsonBody.put("content_id", contentId);
        } catch (JSONException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        Call<JsonObject> call = mRestAdapter.getApiClient()
                .create(CourseAPI.class)
                .bookmMarkContent(requestBody);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("status")) {
                        bookmarkContentCallback.onSuccess(jsonObject.getJSONObject("response").getString("message"));
                    } else {
                        bookmarkContentCallback.onFailure(new ErrorData(jsonObject.getJSONObject("error").getInt("code"), jsonObject.getJSONObject("error").getString("message")));
                    }
                } catch (JSONException e) {
                    bookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                bookmarkContentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Mirrors bookmarkContent against the unBookMarkContent endpoint with the same content_id
     * body. Like it, the decision rests on the status flag alone with no HTTP code check. A
     * non-2xx reply has a null body, whose text "null" fails to parse and is reported with the
     * HTTP code and reason phrase.
     */
    @Override
    public void unBookmarkContent(long contentId, CourseManagerCallback<String> unBookmarkContentCallback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("content_id", contentId);
        } catch (JSONException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        Call<JsonObject> call = mRestAdapter.getApiClient()
                .create(CourseAPI.class)
                .unBookMarkContent(requestBody);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("status")) {
                        unBookmarkContentCallback.onSuccess(jsonObject.getJSONObject("response").getString("message"));
                    } else {
                        unBookmarkContentCallback.onFailure(new ErrorData(jsonObject.getJSONObject("error").getInt("code"), jsonObject.getJSONObject("error").getString("message")));
                    }
                } catch (JSONException e) {
                    unBookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                unBookmarkContentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Unlike unBookmarkContent, this variant sends the five identifiers as parameters and maps the
     * 200 body whole to UnBookmarkContent without a status check.
     */
    @Override
    public void getUnBookmarkContent(String courseId, String subjectId,String chapterId,String contentId, String contentType, CourseManagerCallback<UnBookmarkContent> unBookmarkContentCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getUnBookmarkContent(courseId, subjectId,chapterId,contentId,contentType);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        UnBookmarkContent unBookmarkContent = (UnBookmarkContent) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, UnBookmarkContent.class);
                        unBookmarkContentCallback.onSuccess(unBookmarkContent);
                    } catch (JSONException e) {
                        unBookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    unBookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                unBookmarkContentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Paged listing that checks the status flag. A false status forwards the body's error code and
     * message, and a body lacking them falls back to 200 and the reason phrase.
     */
    @Override
    public void getListBookmarkContents(int pageNo, int pageSize, CourseManagerCallback<ListBookMarkResponse> listBookmarkContentsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getListBookmarkContents(pageNo, pageSize);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getBoolean("status")) {
                            ListBookMarkResponse listBookmarkContents = (ListBookMarkResponse) DataHelper.getInstance(context)
                                    .getDataFromJSONObject(jsonObject, ListBookMarkResponse.class);
                            listBookmarkContentsCallback.onSuccess(listBookmarkContents);
                        } else {
                            listBookmarkContentsCallback.onFailure(new ErrorData(jsonObject.getJSONObject("error").getInt("code"), jsonObject.getJSONObject("error").getString("message")));
                        }
                    } catch (JSONException e) {
                        listBookmarkContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    listBookmarkContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                listBookmarkContentsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Goes through requestAPI. ResponseType.CoursesListResponse decides how DataHelper turns the
     * body into the List of CoursesItem the callback expects.
     */
    @Override
    public void getUserCourses(CourseManagerCallback<List<CoursesItem>> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getUserCourses();
        requestAPI(call, ResponseType.CoursesListResponse, callback);
    }

    /**
     * Posts contentId, contentType, contentName, streamPollKey and cursorPositionInSec as one JSON
     * body. The reply is read as ServermessageResponse, so the caller receives a String rather
     * than a model.
     */
    @Override
    public void doStreamPoll(int contentId, String contentType, String contentName, String streamPollKey, Long cursorPositionInSec, CourseManagerCallback<String> callback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("contentId", contentId);
            jsonBody.put("contentType", contentType);
            jsonBody.put("contentName", contentName);
            jsonBody.put("streamPollKey", streamPollKey);
            jsonBody.put("cursorPositionInSec", cursorPositionInSec);
        } catch (JSONException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        Call<JsonObject> call = mRestAdapter.getApiClient()
                .create(CourseAPI.class)
                .doStreamPoll(requestBody);
        requestAPI(call, ResponseType.ServermessageResponse, callback);
    }

    /**
     * Sends the first three fields that doStreamPoll sends, without streamPollKey or
     * cursorPositionInSec. The reply is parsed as StreamPollResponse through getCallback.
     */
    @Override
    public void initstream(int contentId, String contentType, String contentName, CourseManagerCallback<StreamPollResponse> callback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("contentId", contentId);
            jsonBody.put("contentType", contentType);
            jsonBody.put("contentName", contentName);
        } catch (JSONException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        Call<JsonObject> call = mRestAdapter.getApiClient()
                .create(CourseAPI.class)
                .initStream(requestBody);
        requestAPI(call, ResponseType.streamPollResponse, callback);

    }

    /**
     * Sends the content id and meeting code. A 200 body is mapped whole to GetZoomDetails without
     * checking the status flag.
     */
    @Override
    public void getZoomDetails(String contentId, String meetingCode, CourseManagerCallback<GetZoomDetails> zoomDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getZoomDetails(contentId, meetingCode);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        GetZoomDetails getZoomDetails = (GetZoomDetails) DataHelper.getInstance(context)
                                .getDataFromJSONObject(jsonObject, GetZoomDetails.class);
                        zoomDetailsCallback.onSuccess(getZoomDetails);
                    } catch (JSONException e) {
                        zoomDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    zoomDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                zoomDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Paged event list filtered by the caller's status string. The reply is read as
     * eventInfoResponse through requestAPI.
     */
    @Override
    public void getEventsList(int pageNo, int pageSize, String status, CourseManagerCallback<EventsInfoResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getEventList(pageNo, pageSize, status);
        requestAPI(call, ResponseType.eventInfoResponse, callback);
    }

    /**
     * Single-event lookup by numeric id, read as eventDetailResponse.
     */
    @Override
    public void getEventDetails(int eventId, CourseManagerCallback<EventDetailResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getEventDetails(eventId);
        requestAPI(call, ResponseType.eventDetailResponse, callback);
    }

    /**
     * Fetches the latest promo event for one event type, read as promoEventResponse.
     */
    @Override
    public void getRecentPromoEvent(String eventType, CourseManagerCallback<PromoEventResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getRecentPromoEvent(eventType);
        requestAPI(call, ResponseType.promoEventResponse, callback);
    }

    /**
     * Always sends enroll true; there is no parameter to withdraw. The caller's attributes object
     * is nested as is under "attributes". A JSONException here is only printed, so the body may go
     * out without the keys that failed.
     */
    @Override
    public void makeEventEnrollment(int promoEventId, JSONObject attributes, CourseManagerCallback<String> callback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("promoEventId", promoEventId);
            jsonBody.put("enroll", true);

            jsonBody.put("attributes", attributes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .eventEnrollment(requestBody);
        requestAPI(call, ResponseType.ServermessageResponse, callback);
    }

    /**
     * Passes the zip string to getAddressByZipCode1, and the reply is read as addressResponse.
     */
    @Override
    public void getAddressByZipCode(String zip, CourseManagerCallback<AddressResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getAddressByZipCode1(zip);
        requestAPI(call, ResponseType.addressResponse, callback);
    }

    /**
     * Joins the two codes with a comma into the single map entry "zip". For example, zipCode
     * "12345" and countryCode "US" send zip "12345,US". A null countryCode would be joined as the
     * text "null".
     */
    @Override
    public void getAddressByZipCodeBody(String zipCode, String countryCode, CourseManagerCallback<AddressResponse> callback) {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("zip",zipCode+","+countryCode);
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getAddressByZipCodeByBody(hashMap);
        requestAPI(call, ResponseType.addressResponse, callback);
    }

    /**
     * Banners for one app code, read as bannersResponse.
     */
    @Override
    public void getBannersList(String appCode, CourseManagerCallback<BannerResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getBanners(appCode);
        requestAPI(call, ResponseType.bannersResponse, callback);
    }

    /**
     * Paged results for one promo event, read as eventResultsResponse.
     */
    @Override
    public void getEventViewResults(int promoEventId, int pageNo, int pageSize, CourseManagerCallback<EventsResultsResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getEventViewResults(promoEventId, pageNo, pageSize);
        requestAPI(call, ResponseType.eventResultsResponse, callback);
    }

    /**
     * Default courses for a stream and grade code pair, read as defaultCourseListResponse.
     */
    @Override
    public void getDefaultCoursesList(String streamCode, String gradeCode, CourseManagerCallback<DefaultCourseListResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getDefaultCoursesList(streamCode, gradeCode);
        requestAPI(call, ResponseType.defaultCourseListResponse, callback);
    }

    /**
     * Takes no parameters and returns the grade list as gradeListResponse.
     */
    @Override
    public void getDefaultCoursesGrades(CourseManagerCallback<CourseGradleListResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getGradesList();
        requestAPI(call, ResponseType.gradeListResponse, callback);
    }

    /**
     * isEnrolled is a boxed Boolean, so callers may pass null. What the request then carries
     * depends on how CourseAPI declares the parameter.
     */
    @Override
    public void getDefaultStreamsByGrade(String grade, Boolean isEnrolled, CourseManagerCallback<CourseStreamListResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getStreamByGrade(grade, isEnrolled);
        requestAPI(call, ResponseType.streamListResponse, callback);
    }

    /**
     * The stream argument is sent under the key gradeCode, alongside courseId and the enroll flag.
     * The reply is read as ServermessageResponse, so the caller gets a String.
     */
    @Override
    public void makeDefaultCourseEnroll(int courseId, String stream, boolean enroll, CourseManagerCallback<String> callback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("courseId", courseId);
            jsonBody.put("gradeCode", stream);
            jsonBody.put("enroll", enroll);
        } catch (JSONException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .enrollDefaultCourse(requestBody);
        requestAPI(call, ResponseType.ServermessageResponse, callback);
    }

    /**
     * Requests the diagnostic tests for a course through requestAPI, read as DIAGNOSTICTESTS.
     */
    @Override
    public void getDiagnosticTests(String courseId, CourseManagerCallback<DiagnosticTestDetailResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getDiagnosticTests(courseId);
        requestAPI(call, ResponseType.DIAGNOSTICTESTS, callback);
    }

    /**
     * Shares the courseId argument with getDiagnosticTests but reads the status endpoint, and
     * its reply is parsed as DiagnosticTestStatusResponse.
     */
    @Override
    public void getDignosticTestStatus(String courseId, CourseManagerCallback<DiagnosticTestStatusResponse> callback) {
        Call<JsonObject> call = RestAdapter.getInstance(this.context)
                .getApiClient()
                .create(CourseAPI.class)
                .getDiagnosticTestStatus(courseId);
        requestAPI(call, ResponseType.DIAGNOSTICTESTSTATUS, callback);
    }

    /**
     * Retrofit lets a Call run only once, so the clone is what gets queued and the caller's call
     * object stays unexecuted. The clone's request is later reused by getCallback if the session
     * has to be renewed.
     */
    private <U, T> void requestAPI(Call<T> call, ResponseType responseType, CourseManagerCallback<U> callback) {
        Call<T> clone = call.clone();
        clone.enqueue(getCallback(responseType, callback));
    }

    /**
     * Shared reply handler for the requestAPI path. HTTP 200 with status true goes to DataHelper
     * by ResponseType. A body error.code 401 starts session renewal and a replay. Any other body
     * error is forwarded as is, and a non-200 HTTP reply reports its code and reason phrase.
     */
    private <T, U> Callback<T> getCallback(ResponseType responseType, CourseManagerCallback<U> callback) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == 200) {

                    try {
                        // The catch below takes any Exception, broader than the direct callbacks.
                        // A null body, non-JSON text, a missing status key or a false status
                        // without an error object all end as ErrorData(200, reason phrase).
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getBoolean("status")) {
                            // DataHelper receives the raw body text, not the parsed JSONObject,
                            // and performs the model mapping and the onSuccess call itself.
                            DataHelper.getInstance(context)
                                    .getCourseManagerResponseData(response.body().toString(), responseType, callback);
                        } else if (jsonObject.getJSONObject("error").getInt("code") == 401) {
                            // Session expired: regenerate the session and replay the request,
                            // for a guest as for a stored user
                            if (preferenceManager.getLoggedUser() != null) {
                                OttLog.debug(" ", "#getCallback#LoggedInUser");
                                // The stored user is blanked and the listener, if set, is told
                                // before the new session is requested.
                                preferenceManager.setLoggedInUser("");
                                if (mSessionListner != null)
                                    mSessionListner.onSessionExpired(new ErrorData(401, "Session Expired"));
                            }
                            // Cache off and client reset happen here and again inside
                            // generateSession. The replay then never runs on the client that
                            // produced the 401.
                            RestAdapter.enableCache(false);
                            RestAdapter.getInstance(context).resetClient();
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo data) {
                                    // This logs the original 401 response, not the new
                                    // SessionInfo.
                                    OttLog.error(TAG, "generate session : " + response.toString());
                                    RestAdapter.getInstance(context).resetClient();
                                    // The replay bypasses Retrofit. call.request() is the queued
                                    // clone's original request, sent again on the raw OkHttp
                                    // client after a further reset, so the reply arrives as an
                                    // okhttp3.Response. lastReplay false allows one more renewal
                                    // if this replay also returns 401.
                                    RestAdapter.getInstance(context).getHttpClient().newCall(call.request()).clone().enqueue(getOkHttpCallback(responseType, callback, false));
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    OttLog.error(TAG, "generate session after generating " + error.toString());
                                    // The caller receives the renewal's error, for example
                                    // API_REQUEST_FAILED on a transport failure or the session
                                    // reply's HTTP code, not the original 401.
                                    callback.onFailure(error);
                                }
                            });
                        } else {
                            // Any body error other than 401, for example code 403 with its
                            // message, passes straight to the caller with no renewal.
                            callback.onFailure(new ErrorData(jsonObject.getJSONObject("error").getInt("code"), jsonObject.getJSONObject("error").getString("message")));
                        }
                    } catch (Exception e) {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    // Non-200 HTTP replies are never parsed, so a body 401 only triggers renewal
                    // when it arrives inside an HTTP 200.
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                // Transport failures of the first attempt report API_REQUEST_FAILED with the
                // timeout text, the same as the direct callbacks.
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                        context.getResources().getString(R.string.error_timeout)));
            }
        };
    }

    /**
     * Handles the reply to a request replayed after session renewal. OkHttp runs these callbacks
     * on its own threads, so each outcome is handed to the main thread. That matches where
     * Retrofit's Android callbacks deliver on the other paths. lastReplay marks the replay that
     * follows a second renewal; a 401 on it reaches the caller as a failure.
     */
    private <T, U> okhttp3.Callback getOkHttpCallback(ResponseType responseType, CourseManagerCallback<U> callback, boolean lastReplay) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // OkHttp calls this on one of its own threads, so the failure is always posted to
                // the main looper; this branch makes no thread check.
                OttLog.error(TAG, "on failure : " + e.getMessage());
                Handler mainHandler = new Handler(Looper.getMainLooper());

                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                                context.getResources().getString(R.string.error_timeout)));
                    }
                };
                mainHandler.post(myRunnable);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                OttLog.error(TAG, "getOkHttpCallback :" + response.code());
                if (response.code() == 200) {
                    // string() reads the whole body into memory and closes it. The text is kept in
                    // responseString because the body cannot be read a second time.
                    String responseString = response.body().string();
                    // Each reply is first checked with getResponseObject. An ErrorData result
                    // counts as failure, and anything else counts as success and is parsed again
                    // from the same string.
                    Object responseObject = DataHelper.getInstance(context)
                            .getResponseObject(responseString);
                    if (responseObject instanceof ErrorData) {
                        OttLog.error(TAG, "ErrorData code:" + ((ErrorData) responseObject).code);
                        // A replay that again yields 401 clears the user, requests another session
                        // and replays once more as the last replay, whose 401 goes to the caller.
                        if (((ErrorData) responseObject).code == 401 && !lastReplay) {
                            // Unlike the first 401 in getCallback, this also calls setUserClear.
                            // It passes the replay's own ErrorData to the listener instead of a
                            // fresh 401 "Session Expired".
                            if (preferenceManager.getLoggedUser() != null) {
                                preferenceManager.setLoggedInUser("");
                                preferenceManager.setUserClear();
                                if (mSessionListner != null) {
                                    mSessionListner.onSessionExpired((ErrorData) responseObject);
                                }
                            }

                            // Cache off and client reset again, this time through the captured
                            // mRestAdapter, before the second renewal.
                            RestAdapter.enableCache(false);
                            mRestAdapter.resetClient();
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo data) {
                                    RestAdapter.getInstance(context).resetClient();
                                    // lastReplay true ends the chain. A request therefore makes at
                                    // most two session renewals and two replays, and a third 401
                                    // goes to the caller through the else branch below.
                                    mRestAdapter.getHttpClient().newCall(call.request()).clone().enqueue(getOkHttpCallback(responseType, callback, true));
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    // generateSession's Retrofit callback may already be on the
                                    // main thread, in which case the failure is delivered
                                    // directly. Otherwise it is posted, so the caller always hears
                                    // on the main thread.
                                    if (Looper.myLooper() == Looper.getMainLooper()) {
                                        OttLog.error(TAG, "Current thread is Main thread");
                                        callback.onFailure(error);
                                    } else {
                                        Handler mainHandler = new Handler(Looper.getMainLooper());

                                        Runnable myRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onFailure(error);
                                            }
                                        };
                                        mainHandler.post(myRunnable);
                                    }
                                }
                            });
                        } else {
                            // Reached for any ErrorData other than a first-replay 401, including a
                            // 401 on the last replay. It is delivered on the main thread in the
                            // same way.
                            if (Looper.myLooper() == Looper.getMainLooper()) {

                                OttLog.error(TAG, "Current thread is Main thread");
                                callback.onFailure((ErrorData) responseObject);
                            } else {
                                Handler mainHandler = new Handler(Looper.getMainLooper());
                                Runnable myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFailure((ErrorData) responseObject);
                                    }
                                };
                                mainHandler.post(myRunnable);
                            }
                        }
                    } else {
                        // Results are delivered on the main thread
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            // A successful replay is mapped by DataHelper from the saved text with
                            // the same ResponseType the original request used.
                            DataHelper.getInstance(context)
                                    .getCourseManagerResponseData(responseString, responseType, callback);
                        } else {
                            OttLog.error(TAG, "Current thread is Not Main thread");
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            Runnable myRunnable = () -> DataHelper.getInstance(context)
                                    .getCourseManagerResponseData(responseString, responseType, callback);
                            mainHandler.post(myRunnable);

                        }
                    }
                } else {
                    // The body is closed without being read, since a non-200 replay is reported
                    // from its status line alone.
                    response.close();
                    Handler mainHandler = new Handler(Looper.getMainLooper());

                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // code() and message() come from the status line, not the body, so
                            // they are still available after the close above.
                            callback.onFailure(new ErrorData(response.code(), response.message()));
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        };
    }

    /**
     * Requests a fresh session from StatusClientAPI using the stored device and tenant values,
     * stores it in PreferenceManager and then calls back. It runs only after a body 401, from
     * getCallback or from a first replay.
     */
    private void generateSession(StatusManager.StatusCallback<SessionInfo> callback) {
        OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
        OttLog.error(TAG, "deviceType : " + preferenceManager.getYuppDeviceId());
        OttLog.error(TAG, "tenantCode : " + preferenceManager.getTenantCode());
        // Cache off and client reset precede the session request, so the request does not go out
        // on the client that received the 401.
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(context).resetClient();
        // The five values sent are the device unique id, the device id written as a decimal
        // string, the tenant code, the device subtype and the product code, in that order.
        RestAdapter.getInstance(context)
                .getApiClient()
                .create(StatusClientAPI.class)
                .getSession(preferenceManager.getDeviceUniqueId(), Integer.toString(preferenceManager.getYuppDeviceId()),
                        preferenceManager.getTenantCode(), preferenceManager.getDeviceSubType(), preferenceManager.getProductCode())
                .enqueue(new retrofit2.Callback<SessionInfo>() {
                    @Override
                    public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                        // Only HTTP 200 with a non-null SessionInfo body counts as renewal. A 200
                        // with an empty body takes the inner else branch and reports 200 with the
                        // reason phrase.
                        if (response != null && response.code() == 200) {
                            SessionInfo session = response.body();
                            if (session != null) {
                                OttLog.error(TAG, "generate session : " + response.toString());
                                // User and session are blanked before the new values are written,
                                // so nothing from the old session survives once the new id is set.
                                preferenceManager.setUserClear();
                                preferenceManager.setLoggedInUser("");
                                preferenceManager.setSessionId("");
                                preferenceManager.setSessionInfo("");
                                preferenceManager.setSessionId(session.getResponse().getSessionId());
                                // The whole SessionInfo is stored as Gson JSON text beside the
                                // session id, and the same body object is then handed to the
                                // callback that will replay the request.
                                preferenceManager.setSessionInfo(new Gson().toJson(response.body()));
                                callback.onSuccess(response.body());
                            } else {
                                callback.onFailure(new ErrorData(response.code(), response.message()));
                            }
                        } else {
                            callback.onFailure(new ErrorData(response.code(), response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<SessionInfo> call, Throwable t) {
                        // A transport failure during renewal reports API_REQUEST_FAILED with the
                        // timeout text. The waiting request is never replayed and gets this error
                        // instead.
                        callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED,
                                context.getResources().getString(R.string.error_timeout)));
                    }
                });
    }
}
