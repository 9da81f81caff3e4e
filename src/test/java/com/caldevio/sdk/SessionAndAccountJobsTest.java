/*
 * Exercises session handling and account flows of the SDK singleton against the backend that
 * BackendTestBase routes. The flows are init, session renewal, country, FAQ and testimonial lists,
 * login and logout, OTP, sign-up, password change and transaction paging. Each test starts with
 * initSdk, which returns the init Capture with its progress values, and flows that need a user
 * sign in through login first. Requests go through UserManager and AppManager with a fresh Capture
 * as callback and block in await or awaitFailure; a Capture's answers count checks that a callback
 * fired once. Some tests reroute an endpoint, the network or the session mid-test and assert how
 * the SDK recovers.
 */
package com.caldevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.caldevio.sdk.managers.Application.AppManager;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.OTP;
import com.caldevio.sdk.model.SigninIdentifier;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.getFAQList.GetFAQList;
import com.caldevio.sdk.model.testimonialList.GetTestimonialList;
import com.caldevio.sdk.model.testimonialList.StreamGroupListItem;
import com.caldevio.sdk.model.transactionHistory.Transaction;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.pelnovia.teacher.BackendTestBase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import org.junit.Test;

/** GUIDE jobs 6 to 12 through CaldeVioSDK against the backend stand-in. */
public class SessionAndAccountJobsTest extends BackendTestBase {

    /**
     * Teacher and student logins; the password is given at each call because job 11 changes the
     * student's.
     */
    private static final String TEACHER = "asha.rao@pelnovia.test";
    private static final String STUDENT = "ravi.kumar@pelnovia.test";

    private UserManager users() {
        return CaldeVioSDK.getInstance().getUserManager();
    }

    /**
     * Signs in with app type 1 and the false flag as given, and returns the User that await
     * yields.
     */
    private User login(String loginId, String password) {
        Capture<User> login = new Capture<>();
        users().login(loginId, password, 1, false, login.as(UserManager.UserCallback.class));
        return await(login);
    }

    @Test
    public void job6_initReportsProgressAndStoresTheSystemConfig() {
        Capture<String> init = initSdk();

        // Init reports progress in three steps, 10, 40 and 100, and stores the config's LMS URL,
        // which points at the backend, and the tenant code.
        assertEquals(Arrays.asList(10.0, 40.0, 100.0), init.progress);
        PreferenceManager preferences = CaldeVioSDK.getInstance().getPreferenceManager();
        assertEquals(backend.url() + "/", preferences.getLmsApiUrl());
        assertEquals("pelnovia", preferences.getTenantCode());
        String firstSession = preferences.getSessionId();

        Capture<String> renewed = new Capture<>();
        // generateNewSession replaces the session id, so the stored id differs afterwards.
        CaldeVioSDK.getInstance().generateNewSession(renewed.as(CaldeVioSDK.OttSDKCallback.class));
        await(renewed);
        assertNotEquals(firstSession, preferences.getSessionId());
    }

    @Test
    public void lmsClientSkipsAnEmptyProxyAndClientsShareOneCache() {
        initSdk();
        PreferenceManager preferences = CaldeVioSDK.getInstance().getPreferenceManager();
        // An empty proxy in the initial data must leave the LMS client on the api URL, not on an
        // empty base.
        preferences.setAppInitialData("{\"api\":\"" + backend.url() + "/\",\"proxy\":\"\"}");
        RestAdapter adapter = RestAdapter.getInstance(context);
        // resetClient is called after the data change, so the clients checked below reflect it;
        // the finally block turns caching off and resets again so later tests see neither change.
        adapter.resetClient();
        RestAdapter.enableCache(true);
        try {
            assertEquals(preferences.getLmsApiUrl(), adapter.getLmsApiClient().baseUrl().toString());
            // Once caching is on, both HTTP clients return the same Cache object.
            assertSame(adapter.getHttpClient().cache(), adapter.getHttpClientWithout().cache());
        } finally {
            RestAdapter.enableCache(false);
            adapter.resetClient();
        }
    }

    @Test
    public void job7_countriesAreCachedAndFaqAndTestimonialsParsed() {
        initSdk();
        AppManager app = CaldeVioSDK.getInstance().getApplicationManager();
        Capture<List<Country>> first = new Capture<>();
        app.getCountriesList(first.as(AppManager.AppManagerCallback.class));
        List<Country> countries = await(first);
        // Five countries come back, with India at index 2 and ISD code 91.
        assertEquals(5, countries.size());
        assertEquals("India", countries.get(2).getName());
        assertEquals(91, (int) countries.get(2).getIsdCode());

        // The second call leaves the request count unchanged, so the list is served without a
        // request.
        int requests = backend.requestCount();
        Capture<List<Country>> second = new Capture<>();
        app.getCountriesList(second.as(AppManager.AppManagerCallback.class));
        assertEquals(5, await(second).size());
        assertEquals(requests, backend.requestCount());

        Capture<GetFAQList> faq = new Capture<>();
        // FAQ and testimonials take a stream code and are read from the first item of the stream
        // group list.
        app.getFAQList("JEE", faq.as(AppManager.AppManagerCallback.class));
        assertEquals("Which subjects does JEE cover?", await(faq).getResponse().getStreamGroupList().get(0).getQuestion());
        Capture<GetTestimonialList> testimonials = new Capture<>();
        app.getTestimonialList("NEET", testimonials.as(AppManager.AppManagerCallback.class));
        StreamGroupListItem review = await(testimonials).getResponse().getStreamGroupList().get(0);
        // The rating is compared as the Double 5.0.
        assertEquals(Arrays.asList("The biology sessions made the difference.", "Meera", 5.0),
                Arrays.asList(review.getReview(), review.getCriticName(), review.getRating()));
    }

    @Test
    public void job8_teacherLogsInReadsUserInfoAndLogsOut() {
        initSdk();
        PreferenceManager preferences = CaldeVioSDK.getInstance().getPreferenceManager();
        // Guest session from init, to be compared with the one stored after logout.
        String guestSession = preferences.getSessionId();

        assertEquals("Asha", login(TEACHER, "Teach@2024").getFirstName());
        Capture<User> info = new Capture<>();
        users().getUserInfo(info.as(UserManager.UserCallback.class));
        assertEquals(TEACHER, await(info).getEmail());
        // The teacher details from the login are kept in the stored user and can be read without
        // another request.
        assertEquals("T-007", preferences.getLoggedUser().getTeacherDetails().getTeacher().getCode());

        Capture<String> logout = new Capture<>();
        users().logout(logout.as(UserManager.UserCallback.class));
        assertEquals("Signed out successfully", await(logout));
        // The new guest session may be stored after the logout callback, so this idles until a
        // non-empty id appears; it must differ from the first guest session, and the stored user
        // is gone.
        idleUntil(() -> !preferences.getSessionId().isEmpty());
        assertNotEquals(guestSession, preferences.getSessionId());
        assertNull(preferences.getLoggedUser());
    }

    @Test
    public void job9_otpIsSentAndVerified() {
        initSdk();
        Capture<OTP> otp = new Capture<>();
        users().generateOTP(STUDENT, "login", otp.as(UserManager.UserCallback.class));
        // A positive reference id shows the OTP was generated.
        assertTrue(await(otp).getReferenceId() > 0);

        Capture<String> wrong = new Capture<>();
        // 111111 is rejected and its failure callback fires exactly once; 246810 is the code the
        // backend accepts.
        users().verifyOTP(STUDENT, "111111", true, wrong.as(UserManager.UserCallback.class));
        assertEquals("Invalid OTP", awaitFailure(wrong).message);
        assertEquals(1, wrong.answers);
        Capture<String> right = new Capture<>();
        users().verifyOTP(STUDENT, "246810", true, right.as(UserManager.UserCallback.class));
        assertEquals("OTP verified", await(right));
    }

    @Test
    public void job10_signUpThenCompleteWithTheOtp() {
        initSdk();
        Capture<User> signUp = new Capture<>();
        // Sign-up returns the user for the new email.
        users().signUp("new.teacher@pelnovia.test", "First@2024", true, signUp.as(UserManager.UserCallback.class));
        assertEquals("new.teacher@pelnovia.test", await(signUp).getEmail());

        Capture<OTP> otp = new Capture<>();
        users().generateOTP("new.teacher@pelnovia.test", "signup", otp.as(UserManager.UserCallback.class));
        Capture<String> complete = new Capture<>();
        // The OTP reference id is passed as a long and the code 246810 as an int; completing sets
        // the final password.
        users().signupComplete((long) await(otp).getReferenceId(), 246810, "Final@2024",
                complete.as(UserManager.UserCallback.class));
        assertEquals("Sign-up complete", await(complete));
        // Logging in with that password shows the email is now verified.
        assertEquals(Boolean.TRUE, login("new.teacher@pelnovia.test", "Final@2024").isEmailVerified());
    }

    @Test
    public void job11_changedPasswordIsTheOneThatSignsIn() {
        initSdk();
        login(STUDENT, "Learn@2024");
        Capture<String> change = new Capture<>();
        // The change needs the old password; afterwards the old one fails with the backend's
        // message and only the new one signs in.
        users().changePassword(STUDENT, "Learn@2024", "Better@2025", change.as(UserManager.UserCallback.class));
        assertEquals("Password changed", await(change));

        Capture<User> old = new Capture<>();
        users().login(STUDENT, "Learn@2024", 1, false, old.as(UserManager.UserCallback.class));
        assertEquals("Invalid login id or password", awaitFailure(old).message);
        assertEquals("Ravi", login(STUDENT, "Better@2025").getFirstName());
    }

    @Test
    public void job12_transactionHistoryIsPagedPerUser() {
        initSdk();
        login(STUDENT, "Learn@2024");
        Capture<List<Transaction>> page1 = new Capture<>();
        // Pages start at 1: page 1 holds two orders and page 2 holds the third.
        users().getTransactionHistory(1, page1.as(UserManager.UserCallback.class));
        List<Transaction> first = await(page1);
        assertEquals(Arrays.asList("ORD-9001", "ORD-9002"), Arrays.asList(first.get(0).getOrderId(), first.get(1).getOrderId()));
        Capture<List<Transaction>> page2 = new Capture<>();
        users().getTransactionHistory(2, page2.as(UserManager.UserCallback.class));
        assertEquals("ORD-9003", await(page2).get(0).getOrderId());
    }

    @Test
    public void anExpiredSessionIsRenewedAndEachCallAnsweredOnce() {
        initSdk();
        login(STUDENT, "Learn@2024");
        // After the session expires, signinIdentifier still succeeds, so the SDK renewed the
        // session and replayed the call.
        expireSession();
        Capture<SigninIdentifier> known = new Capture<>();
        users().signinIdentifier(TEACHER, known.as(UserManager.UserCallback.class));
        assertEquals(Boolean.TRUE, await(known).getCheckValue());

        String history = "/service/api/education/auth/v1/transaction/history";
        AtomicInteger asked = new AtomicInteger();
        // The first history request answers expired and later ones succeed, so the single replay
        // after renewal returns ORD-9001.
        backend.on("GET", history, request -> asked.getAndIncrement() == 0 ? sessionExpired()
                : new MockResponse().setBody("{\"status\":true,\"response\":[{\"orderId\":\"ORD-9001\"}]}"));
        Capture<List<Transaction>> replayed = new Capture<>();
        users().getTransactionHistory(1, replayed.as(UserManager.UserCallback.class));
        assertEquals("ORD-9001", await(replayed).get(0).getOrderId());
        // When the replay also answers expired, the 401 reaches the callback instead of another
        // renewal.
        backend.on("GET", history, request -> sessionExpired());
        Capture<List<Transaction>> expired = new Capture<>();
        users().getTransactionHistory(1, expired.as(UserManager.UserCallback.class));
        assertEquals(401, (int) awaitFailure(expired).code);

        // Logout still answers exactly once, with the server's message.
        backend.on("POST", "/service/api/education/auth/v1/signout",
                request -> new MockResponse().setBody("{\"status\":true,\"message\":\"Signed out\"}"));
        Capture<String> logout = new Capture<>();
        users().logout(logout.as(UserManager.UserCallback.class));
        assertEquals("Signed out", await(logout));
        assertEquals(1, logout.answers);
    }

    @Test
    public void withoutNetworkCallsFailWithCodeOne() {
        initSdk();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // With no active network, the login fails with code 1 and a message about the internet
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Capture<User> login = new Capture<>();
        users().login(TEACHER, "Teach@2024", 1, false, login.as(UserManager.UserCallback.class));
        ErrorData error = awaitFailure(login);
        assertEquals(1, (int) error.code);
        assertTrue(error.message.startsWith("Please check your internet"));
    }

    @Test
    public void anExpiredSessionIsRenewedAndTheCallReplayed() {
        initSdk();
        PreferenceManager preferences = CaldeVioSDK.getInstance().getPreferenceManager();
        // An unknown session id is stored, then resetClient is called so the next request starts
        // from that session.
        preferences.setSessionId("expired-session");
        RestAdapter.getInstance(context).resetClient();

        Capture<SystemConfig> config = new Capture<>();
        CaldeVioSDK.getInstance().getApplicationManager().getSystemConfig(config.as(AppManager.AppManagerCallback.class));
        // The config arrives despite the bad session, and the stored session id has been replaced
        // by a renewed one.
        assertEquals(backend.url() + "/", await(config).getResponse().getConfigs().getLmsApiUrl());
        assertNotEquals("expired-session", preferences.getSessionId());
    }
}
