/*
 * Drives the parent, package, payment, pre-login, media and preference managers of the SDK
 * singleton against the HTTP backend that BackendTestBase routes. There is one test per job, plus
 * one on how parent requests fail. Each test first calls initSdk. Tests that need a user then call
 * login, because the parent and payment calls are made in the signed-in student's session. Every
 * asynchronous call gets a fresh Capture as its callback and then blocks in await or awaitFailure,
 * so the calls run strictly one after another. backend.on replaces an endpoint's answer from that
 * point in the test onward.
 */
package com.caldevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.caldevio.sdk.managers.MediaCatalog.MediaCatalogManager;
import com.caldevio.sdk.managers.Package.PackageManager;
import com.caldevio.sdk.managers.Payment.PaymentManager;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.PreLogin.PreLoginManager;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.managers.parent.ParentManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.GradeListInfo;
import com.caldevio.sdk.model.StreamInfo;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.masterPackageDetails.MasterPackageDetails;
import com.caldevio.sdk.model.packageDetails.GetPackageDetails;
import com.caldevio.sdk.model.packageDetails.PackageInfo;
import com.caldevio.sdk.model.packageDetails.PackagesItem;
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse;
import com.pelnovia.teacher.BackendTestBase;
import com.pelnovia.teacher.room.entities.CountriesEntity;
import com.pelnovia.teacher.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.Test;

/** GUIDE jobs 26 to 31 through CaldeVioSDK against the backend stand-in. */
public class ParentAndCatalogJobsTest extends BackendTestBase {

    /**
     * Student account that every signed-in test here uses, together with the password sent in
     * login.
     */
    private static final String STUDENT = "ravi.kumar@pelnovia.test";

    /**
     * Signs the student in with app type 1 and the false flag as given, and returns the User that
     * await yields once the callback answers.
     */
    private User login() {
        Capture<User> login = new Capture<>();
        CaldeVioSDK.getInstance().getUserManager().login(STUDENT, "Learn@2024", 1, false, login.as(UserManager.UserCallback.class));
        return await(login);
    }

    @Test
    public void job26_passCodeIsCheckedAndAnalysisFollowsCourseAndDates() {
        // Parent calls need the SDK initialised and the student signed in first.
        initSdk();
        login();
        ParentManager parent = CaldeVioSDK.getInstance().getParentManager();
        Capture<String> set = new Capture<>();
        // The code set here is the one verifyPassCode accepts next; a different code, 1234, is
        // answered through the failure path with the server's message.
        parent.setPassCode("4321", set.as(ParentManager.ParentCallback.class));
        assertEquals("Pass code set", await(set));
        Capture<String> right = new Capture<>();
        parent.verifyPassCode("4321", right.as(ParentManager.ParentCallback.class));
        assertEquals("Pass code verified", await(right));
        Capture<String> wrong = new Capture<>();
        parent.verifyPassCode("1234", wrong.as(ParentManager.ParentCallback.class));
        assertEquals("Invalid pass code", awaitFailure(wrong).message);

        // Without dates, course 301 reports two subjects at 3300000 and 2700000 ms, which is 55
        // and 45 minutes; spent keeps the subjects' order.
        Capture<SubjectAnalysisResponse> all = new Capture<>();
        parent.getSubjectAnalysisData("301", all.as(ParentManager.ParentCallback.class));
        assertEquals(Arrays.asList(3300000, 2700000), spent(await(all)));
        Capture<SubjectAnalysisResponse> days = new Capture<>();
        // The overload that takes a start and an end narrows the same course to 2400000 and
        // 1200000 ms, which shows that the range reaches the server.
        parent.getSubjectAnalysisData("301", "2024-03-01", "2024-03-05", days.as(ParentManager.ParentCallback.class));
        assertEquals(Arrays.asList(2400000, 1200000), spent(await(days)));
        Capture<SubjectAnalysisResponse> unknown = new Capture<>();
        // An unknown course id comes back as a failure whose message names that id.
        parent.getSubjectAnalysisData("999", unknown.as(ParentManager.ParentCallback.class));
        assertEquals("Unknown course 999", awaitFailure(unknown).message);
    }

    @Test
    public void parentRequestsAnswerAnExpiredSessionAndALostConnection() {
        initSdk();
        login();
        ParentManager parent = CaldeVioSDK.getInstance().getParentManager();
        // Clearing the stored user makes the renewed session a guest one.
        CaldeVioSDK.getInstance().getPreferenceManager().setLoggedInUser("");
        expireSession();
        // Renewed as a guest session, on which the replay is refused.
        assertEquals("User not signed in", analysisFailure(parent).message);

        // With the analysis endpoint always answering that the session expired, the replay after
        // renewal fails as well, and the 401 is delivered to the callback instead of another
        // renewal.
        backend.on("GET", "/service/api/parent/v1/subject/analysis", request -> sessionExpired());
        assertEquals(401, (int) analysisFailure(parent).code);
        // When the token request used for renewal answers 500, that status becomes the failure
        // code.
        backend.on("GET", "/service/api/education/common/v1/get/token", request -> new MockResponse().setResponseCode(500));
        assertEquals(500, (int) analysisFailure(parent).code);
        // A connection dropped before any response maps to the transport code 100000.
        backend.on("GET", "/service/api/parent/v1/subject/analysis",
                request -> new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertEquals(100000, (int) analysisFailure(parent).code);
    }

    /**
     * Issues one analysis request for course 301 with no dates and returns the ErrorData its
     * callback received, so each scenario above reuses the same request.
     */
    private ErrorData analysisFailure(ParentManager parent) {
        Capture<SubjectAnalysisResponse> analysis = new Capture<>();
        parent.getSubjectAnalysisData("301", analysis.as(ParentManager.ParentCallback.class));
        return awaitFailure(analysis);
    }

    /**
     * Collects each subject's time spent in millis in response order, giving the list that the
     * expected pairs above are compared against.
     */
    private static List<Integer> spent(SubjectAnalysisResponse analysis) {
        List<Integer> spent = new ArrayList<>();
        analysis.getSubjectAnalyses().forEach(subject -> spent.add(subject.getTimespentInMillis()));
        return spent;
    }

    @Test
    public void job27_masterPackageDetailsAreThoseOfTheCodeAsked() {
        initSdk();
        PackageManager packages = CaldeVioSDK.getInstance().getPackageManager();
        // Each code yields its own package, NEET-MP by its name and JEE-MP by its feature list, so
        // details are not reused from one code to the next.
        Capture<MasterPackageDetails> neet = new Capture<>();
        packages.getMasterPackageDetails("NEET-MP", neet.as(PackageManager.PackageCallback.class));
        assertEquals("NEET Complete", await(neet).getResponse().getName());
        Capture<MasterPackageDetails> jee = new Capture<>();
        packages.getMasterPackageDetails("JEE-MP", jee.as(PackageManager.PackageCallback.class));
        assertEquals(Arrays.asList("Live classes", "Previous papers"), await(jee).getResponse().getFeatures());
    }

    @Test
    public void job28_packageDetailsAnswerUnpaid() {
        initSdk();
        login();
        Capture<GetPackageDetails> details = new Capture<>();
        // Package 41 for the signed-in student: the first response holds the first package info,
        // whose master code is NEET-MP.
        CaldeVioSDK.getInstance().getPaymentManager().getPackageDetails("41", details.as(PaymentManager.PaymentCallback.class));
        PackageInfo info = await(details).getResponse().get(0).getPackageInfo().get(0);
        assertEquals("NEET-MP", info.getMaster().getCode());
        assertEquals(2, info.getPackages().size());
        // Both packages are unsubscribed and have no expiry date, which is what an unpaid user
        // sees.
        for (PackagesItem item : info.getPackages()) {
            assertFalse(item.isSubscribed());
            assertEquals(null, item.getExpiryDate());
        }
    }

    @Test
    public void job29_gradesThenStreams() {
        initSdk();
        PreLoginManager preLogin = CaldeVioSDK.getInstance().getPreLoginManager();
        Capture<GradeListInfo> grades = new Capture<>();
        // Grades and streams are pre-login calls, so no login precedes them; index 1 of the grade
        // list is Grade 12.
        preLogin.getGradeList(grades.as(PreLoginManager.PreLoginCallback.class));
        assertEquals("Grade 12", await(grades).getResponse().getList().get(1).getGradeName());
        Capture<StreamInfo> streams = new Capture<>();
        preLogin.getStreamList(streams.as(PreLoginManager.PreLoginCallback.class));
        StreamInfo info = await(streams);
        // Streams keep the backend's order, NEET then JEE.
        assertEquals(Arrays.asList("NEET", "JEE"), Arrays.asList(info.getResponse().get(0).getCode(), info.getResponse().get(1).getCode()));
    }

    @Test
    public void job30_imagePathsTakeTheirProfilesPrefix() {
        initSdk();
        MediaCatalogManager media = CaldeVioSDK.getInstance().getMediaManager();
        // A comma in the stored path acts as a folder separator: "icons,gb.png" becomes
        // media/icons/gb.png under the backend URL.
        assertEquals(backend.url() + "/media/icons/gb.png", media.getImageAbsolutePath("icons,gb.png"));
        // A path with a slash gets the same media prefix.
        assertEquals(backend.url() + "/media/packages/neet.png", media.getImageAbsolutePath("packages/neet.png"));
        // An absolute URL is returned unchanged.
        assertEquals("https://cdn.example.invalid/a.png", media.getImageAbsolutePath("https://cdn.example.invalid/a.png"));
    }

    @Test
    public void job31_initAndLoginValuesAreReadBack() {
        initSdk();
        PreferenceManager preferences = CaldeVioSDK.getInstance().getPreferenceManager();
        login();
        // After login the stored session id carries the sess- prefix, the tenant code is the one
        // stored at init, and the logged user's id is 502.
        assertTrue(preferences.getSessionId().startsWith("sess-"));
        assertEquals("pelnovia", preferences.getTenantCode());
        assertEquals(502, (int) preferences.getLoggedUser().getUserId());
        // setConfig stores the raw JSON and getConfig parses it back, so lmsApiUrl reads back
        // exactly as written.
        preferences.setConfig("{\"lmsApiUrl\":\"" + backend.url() + "/lms/api/\"}");
        assertEquals(backend.url() + "/lms/api/", preferences.getConfig().getLmsApiUrl());

        // The login screen's picker with no stored code takes the country of the stored location.
        List<CountriesEntity> countries = new ArrayList<>(Arrays.asList(new CountriesEntity("GB", "United Kingdom", 44, "gb.png"),
                new CountriesEntity("IN", "India", 91, "in.png"), new CountriesEntity("US", "United States", 1, "us.png")));
        // With a null code and index -1, the picker picks India from the three countries and
        // writes its 91 to preferences as the ISD code.
        TextView code = UiUtils.INSTANCE.getCountryText(null, new TextView(context), -1, countries);
        assertEquals("+91", code.getText().toString());
        assertEquals("91", preferences.getCountryIsdCode());
    }
}
