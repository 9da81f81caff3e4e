/*
 * Checks SDK rules that need no backend: how DataHelper unwraps the status/response/error
 * envelope, the day-long expiry of the cached system config, and how PreferenceManagerImp stores,
 * reads and clears the logged-in user. It runs under Robolectric directly and takes the Android
 * application from RuntimeEnvironment. The DataHelper callbacks here run before the call returns,
 * so Capture's value and error fields are read straight after each call with no waiting.
 */
package com.caldevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Course.CourseManager;
import com.caldevio.sdk.managers.Preferences.PreferenceManagerImp;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.utils.ValidatorUtils;
import com.pelnovia.teacher.BackendTestBase.Capture;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataHelper's envelope rules, the config cache window and the stored user. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreRulesTest {

    static {
        // RestAdapter builds a Retrofit when it loads, so BackendTestBase must pick Retrofit's
        // platform for this sandbox first, as the job tests that may run later expect.
        try {
            // Class.forName runs BackendTestBase's static initialiser even though this class does
            // not extend it.
            Class.forName(com.pelnovia.teacher.BackendTestBase.class.getName());
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown unchecked, because a static block cannot throw checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One DataHelper per test instance, built from the Robolectric application.
     */
    private final DataHelper dataHelper = DataHelper.getInstance(context);

    @Test
    public void envelopeGivesTheResponseOrTheError() throws Exception {
        // With status true, getResponseObject returns the "response" member as a JSONObject.
        Object response = dataHelper.getResponseObject("{\"status\":true,\"response\":{\"message\":\"Saved\"}}");
        assertEquals("Saved", ((JSONObject) response).getString("message"));

        // With status false, it returns ErrorData built from the "error" member, here code 401 and
        // its message.
        ErrorData error = (ErrorData) dataHelper.getResponseObject(
                "{\"status\":false,\"error\":{\"code\":401,\"message\":\"Session expired\"}}");
        assertEquals(401, (int) error.code);
        assertEquals("Session expired", error.message);

        // The array variant returns "response" as a JSONArray; index 1 is the second entry.
        Object array = dataHelper.getResponseArrayObject("{\"status\":true,\"response\":[{\"code\":\"IN\"},{\"code\":\"US\"}]}");
        assertEquals("US", ((JSONArray) array).getJSONObject(1).getString("code"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void modelsWithTheirOwnEnvelopeAreParsedFromTheWholeBody() {
        Capture<CourseTests> tests = new Capture<>();
        // CourseTests keeps the response wrapper and sees two event tests.
        dataHelper.getCourseManagerResponseData("{\"status\":true,\"response\":{\"eventTests\":[{},{}]}}",
                ResponseType.CourseTestsResponse, tests.as(CourseManager.CourseManagerCallback.class));
        assertEquals(2, tests.value.getResponse().getEventTests().size());

        Capture<GetCourseSubjects> subjects = new Capture<>();
        // GetCourseSubjects exposes the subjects directly, although the JSON nests them under
        // "response".
        dataHelper.getCourseManagerResponseData("{\"status\":true,\"response\":{\"subjects\":[{\"name\":\"Physics\"}]}}",
                ResponseType.getCourseSubjects, subjects.as(CourseManager.CourseManagerCallback.class));
        assertEquals("Physics", subjects.value.getSubjects().get(0).getName());

        Capture<String> message = new Capture<>();
        // A false status goes to onFailure, which leaves the message in the capture's error.
        dataHelper.getCourseManagerResponseData("{\"status\":false,\"error\":{\"code\":404,\"message\":\"No such event\"}}",
                ResponseType.ServermessageResponse, message.as(CourseManager.CourseManagerCallback.class));
        assertEquals("No such event", message.error.message);
    }

    @Test
    public void configCacheExpiresAfterItsWindow() {
        PreferenceManagerImp preferences = new PreferenceManagerImp(context, "11");
        long now = System.currentTimeMillis();
        // One minute inside the DAY_TIME_IN_MILLIS window, the cache is still fresh.
        preferences.setConfigRequestTimeinMillis(now - Constants.DAY_TIME_IN_MILLIS + 60_000);
        assertFalse(ValidatorUtils.isConfigRequestCacheExpired(context, preferences));
        // One minute past the window, the cache counts as expired; the two-minute gap keeps both
        // checks clear of the exact boundary while test time passes.
        preferences.setConfigRequestTimeinMillis(now - Constants.DAY_TIME_IN_MILLIS - 60_000);
        assertTrue(ValidatorUtils.isConfigRequestCacheExpired(context, preferences));
    }

    @Test
    public void loggedInUserIsStoredReadBackAndCleared() {
        PreferenceManagerImp preferences = new PreferenceManagerImp(context, "11");
        // The stored JSON has an attributes map and two packages, so the derived getters below can
        // be checked.
        preferences.setLoggedInUser("{\"userId\":501,\"email\":\"asha.rao@pelnovia.test\",\"firstName\":\"Asha\","
                + "\"attributes\":{\"lms_user_id\":\"lms-501\"},"
                + "\"packages\":[{\"status\":\"P\",\"courseId\":1},{\"status\":\"s\",\"courseId\":301,\"name\":\"NEET Yearly\"}]}");
        assertEquals("asha.rao@pelnovia.test", preferences.getLoggedUser().getEmail());
        assertEquals("501", preferences.getUserId());
        assertEquals("lms-501", preferences.getLms_user_id());
        // The course id is 301, from the second package with status "s", not 1 from the first
        // package with status "P".
        assertEquals("301", preferences.getCourseId());

        // Clearing leaves empty strings, not null, for the user and course ids.
        preferences.setUserClear();
        assertEquals("", preferences.getUserId());
        assertEquals("", preferences.getCourseId());
        // An empty user string makes getLoggedUser return null.
        preferences.setLoggedInUser("");
        assertNull(preferences.getLoggedUser());
    }
}
