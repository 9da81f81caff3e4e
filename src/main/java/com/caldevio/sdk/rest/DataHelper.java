/*
 * Turns raw response bodies into model objects or ErrorData and passes the result to user, course
 * or parent callbacks. Most paths parse the body as JSON, treat a "status" that does not read as
 * true as failure through getErrorData, and otherwise give Gson either the whole body or its
 * "response" part. Course and parent calls choose their model class by ResponseType from two
 * static EnumMaps that the static block fills once. An unmapped type ends in ErrorData rather than
 * an exception. The singleton keeps a Context, which it uses only when delegating object parsing
 * to RestAdapter.
 */
package com.caldevio.sdk.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Course.CourseManager;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.managers.parent.ParentManager;
import com.caldevio.sdk.model.BannerResponse;
import com.caldevio.sdk.model.CourseGradleListResponse;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.StreamPollResponse;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse;
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestDetailResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestStatusResponse;
import com.caldevio.sdk.model.events.AddressResponse;
import com.caldevio.sdk.model.events.EventDetailResponse;
import com.caldevio.sdk.model.events.EventsInfoResponse;
import com.caldevio.sdk.model.events.EventsResultsResponse;
import com.caldevio.sdk.model.events.PromoEventResponse;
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
import com.caldevio.sdk.rest.network.RestAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's envelope: {"status":true,"response":...} on success and
 * {"status":false,"error":{"code":...,"message":...}} on failure. A model that carries its own
 * status and response fields is parsed from the whole body; any other model from "response".
 */
public class DataHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile DataHelper instance;
    /**
     * An EnumMap returns null for any ResponseType not put here, and parse turns that null into
     * ErrorData. CoursesListResponse is handled before this lookup, so it needs no entry.
     */
    private static final Map<ResponseType, Class<?>> COURSE_MODELS = new EnumMap<>(ResponseType.class);
    /**
     * The map is filled only in the static block and only read afterwards.
     */
    private static final Map<ResponseType, Class<?>> PARENT_MODELS = new EnumMap<>(ResponseType.class);

    static {
        COURSE_MODELS.put(ResponseType.getCourseSubjects, GetCourseSubjects.class);
        COURSE_MODELS.put(ResponseType.CourseTestsResponse, CourseTests.class);
        COURSE_MODELS.put(ResponseType.streamPollResponse, StreamPollResponse.class);
        COURSE_MODELS.put(ResponseType.eventInfoResponse, EventsInfoResponse.class);
        COURSE_MODELS.put(ResponseType.eventDetailResponse, EventDetailResponse.class);
        COURSE_MODELS.put(ResponseType.promoEventResponse, PromoEventResponse.class);
        COURSE_MODELS.put(ResponseType.addressResponse, AddressResponse.class);
        COURSE_MODELS.put(ResponseType.bannersResponse, BannerResponse.class);
        COURSE_MODELS.put(ResponseType.eventResultsResponse, EventsResultsResponse.class);
        COURSE_MODELS.put(ResponseType.defaultCourseListResponse, DefaultCourseListResponse.class);
        COURSE_MODELS.put(ResponseType.gradeListResponse, CourseGradleListResponse.class);
        COURSE_MODELS.put(ResponseType.streamListResponse, CourseStreamListResponse.class);
        COURSE_MODELS.put(ResponseType.DIAGNOSTICTESTS, DiagnosticTestDetailResponse.class);
        COURSE_MODELS.put(ResponseType.DIAGNOSTICTESTSTATUS, DiagnosticTestStatusResponse.class);

        PARENT_MODELS.put(ResponseType.parentCalenderResponse, ParentCalenderResponse.class);
        PARENT_MODELS.put(ResponseType.ResourceCompletionResponse, ResourceCompletionResponse.class);
        PARENT_MODELS.put(ResponseType.RecentTakenSubjects, RecentSubjectsResponse.class);
        PARENT_MODELS.put(ResponseType.RecentTakenTests, RecentTakeTestsResponse.class);
        PARENT_MODELS.put(ResponseType.TIMESPENTDATA, TimeSpentResponse.class);
        PARENT_MODELS.put(ResponseType.SUBJECTANALYSIS, SubjectAnalysisResponse.class);
        PARENT_MODELS.put(ResponseType.CONTENTANALYSIS, ContentAnalysisResponse.class);
        PARENT_MODELS.put(ResponseType.CONTENTCOMPETION, ContentCompletionResponse.class);
        PARENT_MODELS.put(ResponseType.RECENTCONCEPTSTESTS, RecentConceptsResponse.class);
        // Two types share RecentConceptsResponse, so both parse into the same model.
        PARENT_MODELS.put(ResponseType.RECENTCONCETSSUBJECTS, RecentConceptsResponse.class);
        // UserChapterCompletionResponse declares no status or response field, so parse hands Gson
        // only the "response" part of the body.
        PARENT_MODELS.put(ResponseType.CHAPTERANALYSIS, UserChapterCompletionResponse.class);
    }

    /**
     * This one field is shared by every caller of the singleton, and each getInstance call
     * overwrites it.
     */
    private Context context;

    /**
     * Like RestAdapter.getInstance, each call keeps the latest context.
     */
    public static DataHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DataHelper.class) {
                if (instance == null) {
                    instance = new DataHelper();
                }
            }
        }
        // The assignment sits outside the synchronized block, so concurrent callers may see each
        // other's context.
        instance.context = context;
        return instance;
    }

    /**
     * The "response" object of a successful body (the body itself when it has none), or ErrorData.
     */
    public Object getResponseObject(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // optBoolean yields false when "status" is missing or not truthy, so such bodies are
            // treated as errors.
            if (!jsonObject.optBoolean("status")) {
                return getErrorData(jsonObject);
            }
            JSONObject response = jsonObject.optJSONObject("response");
            // When "response" is missing or is not an object, the whole envelope is returned.
            // Example: {"status":true,"response":[1]} returns the envelope itself.
            return response != null ? response : jsonObject;
        } catch (JSONException e) {
            // A body that is not JSON gives ErrorData with code 0 and the parser's message.
            return new ErrorData(0, e.getMessage());
        }
    }

    /**
     * The "response" array of a successful body, or ErrorData.
     */
    public Object getResponseArrayObject(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (!jsonObject.optBoolean("status")) {
                return getErrorData(jsonObject);
            }
            // getJSONArray throws when "response" is missing or is not an array; the catch turns
            // that into ErrorData with code 0.
            return jsonObject.getJSONArray("response");
        } catch (JSONException e) {
            return new ErrorData(0, e.getMessage());
        }
    }

    public Object getResponseJsonArray(String body) {
        return getResponseArrayObject(body);
    }

    /**
     * A bare JSON array body, which carries no status of its own, or ErrorData.
     */
    public Object getResponseArrayObjectWithOutStatus(String body) {
        try {
            // Only a body that is itself an array succeeds here. Anything else, including an error
            // envelope, falls through to getResponseObject, so
            // {"status":false,"error":{"code":5,"message":"m"}} yields ErrorData(5, "m").
            return new JSONArray(body);
        } catch (JSONException e) {
            return getResponseObject(body);
        }
    }

    public <T> Object getDataFromJSONObject(JSONObject jsonObject, Class<T> className) {
        // Delegates with the context most recently passed to getInstance.
        return RestAdapter.getInstance(context).getDataFromJSONObject(jsonObject, className);
    }

    public <T> ArrayList<T> getDataFromArray(JSONArray jsonArray, Class<T> className) {
        // Each element is turned back into text and parsed separately. An empty array gives an
        // empty list, and a JSON null element becomes a null entry. Gson exceptions are not caught
        // here and reach the caller.
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(gson.fromJson(jsonArray.opt(i).toString(), className));
        }
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getUserResponseData(String body, UserManager.UserCallback callback, Class<?> className) {
        // Uses the class-only overload, so no ResponseType lookup or message handling happens on
        // this path.
        Object result = parse(body, className);
        if (result instanceof ErrorData) {
            callback.onFailure((ErrorData) result);
        } else {
            callback.onSuccess(result);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getUserResponseArrayData(String body, UserManager.UserCallback callback, Class<?> className) {
        Object result = getResponseArrayObject(body);
        if (result instanceof ErrorData) {
            callback.onFailure((ErrorData) result);
        } else {
            // An element that Gson cannot map throws out of this method instead of reaching
            // onFailure.
            callback.onSuccess(getDataFromArray((JSONArray) result, className));
        }
    }

    @SuppressWarnings("unchecked")
    public <U> void getCourseManagerResponseData(String body, ResponseType type, CourseManager.CourseManagerCallback<U> callback) {
        Object result;
        // This is the only course type read as a bare "response" array of CoursesItem, which is
        // why it has no COURSE_MODELS entry.
        if (type == ResponseType.CoursesListResponse) {
            result = getResponseArrayObject(body);
            if (!(result instanceof ErrorData)) {
                result = getDataFromArray((JSONArray) result, CoursesItem.class);
            }
        } else {
            // A type with no entry gives a null class here. parse reports that as ErrorData unless
            // the type is ServermessageResponse, which needs no class.
            result = parse(body, type, COURSE_MODELS.get(type));
        }
        if (result instanceof ErrorData) {
            callback.onFailure((ErrorData) result);
        } else {
            // Because of erasure, the cast is not checked here; a U that differs from the mapped
            // model, or from String for server messages, fails later at the caller's use.
            callback.onSuccess((U) result);
        }
    }

    @SuppressWarnings("unchecked")
    public <U> void getParentManagerResponseData(String body, ResponseType type, ParentManager.ParentCallback<U> callback) {
        Object result = parse(body, type, PARENT_MODELS.get(type));
        if (result instanceof ErrorData) {
            callback.onFailure((ErrorData) result);
        } else {
            callback.onSuccess((U) result);
        }
    }

    /**
     * ServermessageResponse gives the "message" text; other types their model.
     */
    private Object parse(String body, ResponseType type, Class<?> className) {
        // This is checked before the class lookup, so the type needs no map entry. Because
        // getResponseObject may return the whole envelope, {"status":true,"message":"Saved"}
        // yields "Saved".
        if (type == ResponseType.ServermessageResponse) {
            Object response = getResponseObject(body);
            return response instanceof ErrorData ? response : ((JSONObject) response).optString("message");
        }
        if (className == null) {
            // The type's name is appended through its toString.
            return new ErrorData(0, "No model for " + type);
        }
        return parse(body, className);
    }

    private Object parse(String body, Class<?> className) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (!jsonObject.optBoolean("status")) {
                return getErrorData(jsonObject);
            }
            // Example: for a model declaring both "status" and "response", Gson reads the whole
            // body; otherwise it reads only the "response" value. A missing "response" becomes the
            // text "null", which Gson maps to a null result that onSuccess then receives.
            String json = hasEnvelopeFields(className) ? body : String.valueOf(jsonObject.opt("response"));
            return new Gson().fromJson(json, className);
        } catch (Exception e) {
            // This catches Gson's runtime exceptions as well as JSON errors, so any mapping
            // failure becomes ErrorData with code 0.
            return new ErrorData(0, e.getMessage());
        }
    }

    private static boolean hasEnvelopeFields(Class<?> className) {
        boolean status = false;
        boolean response = false;
        // getDeclaredFields sees only the class's own fields, not inherited ones. Each name comes
        // from @SerializedName when present, and from the field name otherwise.
        for (Field field : className.getDeclaredFields()) {
            SerializedName serializedName = field.getAnnotation(SerializedName.class);
            String name = serializedName != null ? serializedName.value() : field.getName();
            status |= name.equals("status");
            response |= name.equals("response");
        }
        // Both keys must be found. A model with only "response" returns false, so parse reads that
        // model from the "response" part.
        return status && response;
    }

    private static ErrorData getErrorData(JSONObject body) {
        // Without an "error" object, the top-level "message" is used instead. Example:
        // {"status":false,"message":"x"} gives ErrorData(0, "x").
        JSONObject error = body.optJSONObject("error");
        if (error == null) {
            return new ErrorData(0, body.optString("message"));
        }
        // optInt gives 0 when "code" is missing or not numeric.
        return new ErrorData(error.optInt("code"), error.optString("message"));
    }
}
