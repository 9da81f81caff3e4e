/*
 * Calls LmsManagerImpl against a MockWebServer owned by the test, and checks the paths, query
 * parameters and JSON bodies it sends. It also checks how bare arrays, HTTP errors and dropped
 * connections become callbacks. setUp points the LMS, interactive-service and quiz URLs at the
 * server and installs the preferences in the shared RestAdapter. It resets the clients before
 * building the manager, so every call here reaches the local server. Each test queues a response
 * with enqueue before the call and reads the request back with takeRequest after the callback;
 * Result waits for that callback by idling the main looper.
 */
package com.caldevio.sdk.managers.lms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldevio.sdk.R;
import com.caldevio.sdk.managers.Preferences.PreferenceManagerImp;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.captureanswer.CaptureAnswer;
import com.caldevio.sdk.model.lms.UserDetails.UserDetails;
import com.caldevio.sdk.model.lms.forumeby.courses.GetForumsByCourse;
import com.caldevio.sdk.model.lms.forumeby.forum.GetForumsByForum;
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.pelnovia.teacher.BackendTestBase;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.backend.Backend;

/** Runs against its own MockWebServer; the base gives Retrofit its Android platform. */
public class LmsManagerImplTest extends BackendTestBase {

    private final MockWebServer server = new MockWebServer();
    private LmsManagerImpl manager;

    @Before
    public void setUp() throws Exception {
        // Started first, so its URL exists for the settings below.
        server.start();
        // The real box id needs an initialised CaldeVioSDK for its app type; these tests start none.
        PreferenceManagerImp preferences = new PreferenceManagerImp(context, "11") {
            @Override
            public String getDeviceUniqueId() {
                return "box";
            }
        };
        preferences.setLmsApiUrl(server.url("/").toString());
        preferences.setInteractiveServiceUrl(server.url("/").toString());
        // The shared RestAdapter takes its URLs from this preference manager, so it is installed
        // before the clients are reset.
        RestAdapter.getInstance(context).setPreferenceManager(preferences);
        // The quiz host is fixed in code; its setting points that client here too.
        System.setProperty(Backend.QUIZ_URL_PROPERTY, server.url("/").toString());
        // Reset after all URLs and the quiz property are set, so the clients pick them up.
        RestAdapter.getInstance(context).resetClient();
        manager = new LmsManagerImpl(context, preferences);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void forumCallParsesABareArray() throws Exception {
        // A bare JSON array with no status envelope.
        server.enqueue(new MockResponse().setBody("[{\"id\":4,\"name\":\"Algebra\"},{\"id\":5,\"name\":\"Optics\"}]"));
        Result<List<GetForumsByCourse>> result = new Result<>();
        manager.getForumsByCourse("7", result);

        List<GetForumsByCourse> forums = (List<GetForumsByCourse>) result.await();
        // The course id becomes the last path segment.
        assertEquals("/api/forum/GetForumsByCourse/7", server.takeRequest().getPath());
        assertEquals(2, forums.size());
        assertEquals("Optics", forums.get(1).getName());
    }

    @Test
    public void quizPostSendsTheIdsInTheMethodsOrder() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"statuscode\":200,\"statusmesg\":\"saved\"}"));
        Result<CaptureAnswer> result = new Result<>();
        // The arguments map in order to quizid, sessionid, questionid, answercode, answertext,
        // timespent and bookmarkedquestion, and the body keeps that key order.
        manager.getCaptureAnswer(1, 2, 3, "B", "two", 40L, "false", result);

        assertEquals("saved", ((CaptureAnswer) result.await()).getStatusmesg());
        RecordedRequest request = server.takeRequest();
        // The quiz call posts to the fixed captureanswer path on the quiz host.
        assertEquals("POST /Yupp_BYC/captureanswer HTTP/1.1", request.getRequestLine());
        assertEquals("{\"quizid\":1,\"sessionid\":2,\"questionid\":3,\"answercode\":\"B\",\"answertext\":\"two\","
                + "\"timespent\":40,\"bookmarkedquestion\":\"false\"}", request.getBody().readUtf8());
    }

    @Test
    public void moodleCallSendsTheFunctionAndTheArguments() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        Result<UserTestReportResponse> result = new Result<>();
        // The first argument is sent as userid and the second as examid, alongside the web-service
        // function, token and json format parameters.
        manager.getMoodleUserReportByAttemptId(5, "9", result);

        result.await();
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/webservice/rest/server.php", url.encodedPath());
        assertEquals("local_quizanalytics_get_moodle_user_report_by_attempt_id", url.queryParameter("wsfunction"));
        assertEquals("YOUR_MOODLE_WS_TOKEN", url.queryParameter("wstoken"));
        assertEquals("json", url.queryParameter("moodlewsrestformat"));
        assertEquals("9", url.queryParameter("examid"));
        assertEquals("5", url.queryParameter("userid"));
    }

    @Test
    public void failuresGiveTheHttpStatusOrTheTimeoutCode() throws Exception {
        // MockWebServer gives a 404 the reason phrase "Client Error", which the manager passes on
        // as the message, with the status as the code.
        server.enqueue(new MockResponse().setResponseCode(404));

        Result<List<UserDetails>> notFound = new Result<>();
        manager.getUserDetails("3", notFound);
        ErrorData httpError = (ErrorData) notFound.await();
        assertEquals(Integer.valueOf(404), httpError.code);
        assertEquals("Client Error", httpError.message);

        // With the server shut down the connection fails, and the manager reports code 100000 with
        // the timeout string.
        server.shutdown();
        Result<GetForumsByForum> dropped = new Result<>();
        manager.getForumsByForum("8", dropped);
        ErrorData transportError = (ErrorData) dropped.await();
        assertEquals(Integer.valueOf(100000), transportError.code);
        assertEquals(context.getString(R.string.error_timeout), transportError.message);
    }

    /**
     * Keeps the first success value or ErrorData, waiting for it by running the main looper.
     */
    private static class Result<T> implements LmsManager.LmsManagerCallback<T> {
        /**
         * Holds either the success result or the ErrorData; null means no answer yet, so a success
         * with a null result looks the same as no answer.
         */
        private Object value;

        @Override
        public void onSuccess(T result) {
            value = result;
        }

        @Override
        public void onFailure(ErrorData errorData) {
            value = errorData;
        }

        Object await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (value == null && System.currentTimeMillis() < end) {
                // Robolectric runs main-looper work only when the looper is idled, and the short
                // sleep lets the network thread make progress.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Waits up to ten seconds, then fails with "no callback".
            assertTrue("no callback", value != null);
            return value;
        }
    }
}
