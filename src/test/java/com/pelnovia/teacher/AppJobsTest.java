/*
 * Drives the teacher app's activities end to end under Robolectric, against the mock HTTP backend
 * that BackendTestBase starts for each test. Each test starts SplashActivity, waits on the main
 * looper for the Intent it launches, and builds the next activity from that Intent. Splash, Login
 * and Main therefore run in their real order with real SDK calls. The checks then read the results
 * where the app leaves them: the Room country table, the SDK's preferences and the app's own
 * App_Preferences file, toasts, the country-picker dialog, and the portal WebView with its client
 * and JavaScript bridge.
 */
package com.pelnovia.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.User.UserManager;
import com.pelnovia.teacher.room.DBHelper;
import com.pelnovia.teacher.room.daos.CountryDao;
import com.pelnovia.teacher.room.entities.CountriesEntity;
import com.pelnovia.teacher.ui.MainActivity;
import com.pelnovia.teacher.ui.login.LoginActivity;
import com.pelnovia.teacher.ui.splash.SplashAction;
import com.pelnovia.teacher.ui.splash.SplashActivity;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** GUIDE jobs 1 to 5: the app's screens, from Splash on, against the backend stand-in. */
@RunWith(AppRunner.class)
public class AppJobsTest extends BackendTestBase {

    /** Starts Splash and creates the screen it starts next, which must be of the given class. */
    private <A extends Activity> A fromSplash(Class<A> next) {
        return fromSplashController(next).get();
    }

    /**
     * Returns the controller rather than the activity so a test can later recreate the screen;
     * Splash must already be finishing once it has handed over.
     */
    private <A extends Activity> ActivityController<A> fromSplashController(Class<A> next) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = nextStarted(splash, next);
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(next, intent).setup();
    }

    private Intent nextStarted(Activity from, Class<?> expected) {
        // peekNextStartedActivity only looks, while getNextStartedActivity then takes the Intent
        // off the queue, so a later call waits for a newer start instead of seeing this one again.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Only fills the two fields and clicks; validation, toasts and navigation happen in the
     * activity, and each test waits for them itself.
     */
    private void signIn(LoginActivity login, String id, String password) {
        ((EditText) login.findViewById(R.id.userEmailMobileEdittext)).setText(id);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
    }

    /** Login with the teacher's mobile number and the code the screen picked from the IP country. */
    private Intent signInAsTeacher() {
        LoginActivity login = fromSplash(LoginActivity.class);
        TextView code = login.findViewById(R.id.userCountryCodeTextView);
        // The code text is filled in asynchronously, so the test waits for +91 before typing the
        // number that goes with it.
        idleUntil(() -> "+91".contentEquals(code.getText()));
        signIn(login, "9876543210", "Teach@2024");
        return nextStarted(login, MainActivity.class);
    }

    private PreferenceManager sdkPreferences() {
        return CaldeVioSDK.getInstance().getPreferenceManager();
    }

    /**
     * The app's own preference file, separate from the SDK's; several tests check that session and
     * device ids were copied from one into the other.
     */
    private SharedPreferences appPreferences() {
        return context.getSharedPreferences("App_Preferences", Context.MODE_PRIVATE);
    }

    private List<CountriesEntity> storedCountries() throws Exception {
        CountryDao dao = DBHelper.Companion.invoke(context).countryDao();
        // The DAO exposes a Flow, so runBlocking with first() blocks the test thread until the
        // first emission, which is the table as it is now.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(dao.getAllCountries(), c));
    }

    @Test
    public void job1_splashStoresTheCountriesAndOpensLogin() throws Exception {
        fromSplash(LoginActivity.class);
        List<CountriesEntity> countries = storedCountries();
        // The backend serves five countries; the entry at index 2 is India with dial code 91 and
        // an icon URL built on the backend's address.
        assertEquals(5, countries.size());
        assertEquals(new CountriesEntity("IN", "India", 91, backend.url() + "/media/icons/in.png"), countries.get(2));
    }

    @Test
    public void job1_splashOpensMainForAStoredUserAndReportsFailures() {
        // Logs a user in through the SDK first, so Splash finds a stored session, goes straight to
        // Main, and the app's preferences hold the same session id.
        initSdk();
        Capture<Object> login = new Capture<>();
        CaldeVioSDK.getInstance().getUserManager().login("asha.rao@pelnovia.test", "Teach@2024", 1, false,
                login.as(UserManager.UserCallback.class));
        await(login);
        fromSplash(MainActivity.class);
        assertEquals(sdkPreferences().getSessionId(), appPreferences().getString("session_id", null));

        // Pointing the init URL at a path the backend lacks makes SDK startup fail; Splash shows
        // the retry toast and finishes.
        System.setProperty("caldevio.init.url", backend.url() + "/missing/init.json");
        SplashActivity failed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> "Could not start. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(failed.isFinishing());
        // Reapplies the backend settings so the later steps point at working routes again.
        backend.applySettings();

        // With no active network, Splash reports NETWORK_ISSUE through its view model, starts
        // nothing, shows the connection toast and finishes.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> offline.splashViewModel.getAction().getValue() != null);
        assertEquals(SplashAction.NETWORK_ISSUE, offline.splashViewModel.getAction().getValue().getValue());
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertEquals("Please check your internet connection and try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void job2_teacherSignsInWithMobileAndTheIdsAreStored() {
        signInAsTeacher();
        // The mobile login stores user id 501 for the backend's teacher, and the app's preferences
        // hold the same session id and, under box_id, the device unique id.
        assertEquals("501", sdkPreferences().getUserId());
        assertEquals(sdkPreferences().getSessionId(), appPreferences().getString("session_id", null));
        assertEquals(sdkPreferences().getDeviceUniqueId(), appPreferences().getString("box_id", null));
    }

    @Test
    public void job2_fieldErrorsAndAStudentAreRefused() {
        LoginActivity login = fromSplash(LoginActivity.class);
        TextView fieldError = login.findViewById(R.id.error_not_TextView);
        View passwordError = login.findViewById(R.id.tvPasswordError);

        // An email whose domain has no dot fails the email rule and shows Invalid Email in the
        // field error view.
        signIn(login, "asha.rao@pelnovia", "Teach@2024");
        assertEquals(View.VISIBLE, fieldError.getVisibility());
        assertEquals("Invalid Email", fieldError.getText().toString());

        // An empty password shows its own error view.
        signIn(login, "asha.rao@pelnovia.test", "");
        assertEquals(View.VISIBLE, passwordError.getVisibility());

        // A student's credentials are refused with a toast; the stored user id ends up empty and
        // no next screen starts.
        signIn(login, "ravi.kumar@pelnovia.test", "Learn@2024");
        idleUntil(() -> "Please use valid teacher credentials".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> sdkPreferences().getUserId().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void job3_pickerListsFiltersAndSetsTheCode() {
        ActivityController<LoginActivity> controller = fromSplashController(LoginActivity.class);
        LoginActivity login = controller.get();
        TextView code = login.findViewById(R.id.userCountryCodeTextView);
        idleUntil(() -> "+91".contentEquals(code.getText()));
        code.performClick();
        // The picker is a DialogFragment tagged countriesDialog and appears asynchronously, so the
        // test waits for it before reading its RecyclerView.
        idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("countriesDialog") != null);
        Dialog dialog = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("countriesDialog")).getDialog();
        RecyclerView list = dialog.findViewById(R.id.fragment_recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());

        ((EditText) dialog.findViewById(R.id.search)).setText("sing");
        // Waits for both the filtered adapter count and a laid-out child, since filtering and
        // layout finish on later looper passes; sing leaves only Singapore.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Singapore", ((TextView) row.findViewById(R.id.countryNameTV)).getText().toString());
        assertEquals("+65", ((TextView) row.findViewById(R.id.countryCodeTV)).getText().toString());

        // Picking a row writes its code into the screen's field and dismisses the dialog.
        row.performClick();
        assertEquals("+65", code.getText().toString());
        assertFalse(dialog.isShowing());

        // The screen rotates while the dialog is open; a pick in the restored dialog reaches the new screen.
        code.performClick();
        idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("countriesDialog") != null);
        // recreate destroys and rebuilds the activity as a configuration change does; the fragment
        // manager restores the dialog, and the new screen shows +91 again.
        LoginActivity rotated = controller.recreate().get();
        TextView rotatedCode = rotated.findViewById(R.id.userCountryCodeTextView);
        idleUntil(() -> "+91".contentEquals(rotatedCode.getText()));
        RecyclerView restored = ((DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("countriesDialog"))
                .getDialog().findViewById(R.id.fragment_recycler_view);
        idleUntil(() -> restored.getChildCount() > 0);
        // The first row of the restored dialog must write its code into the rotated screen's
        // field, not the destroyed screen's.
        restored.getChildAt(0).performClick();
        assertEquals(((TextView) restored.getChildAt(0).findViewById(R.id.countryCodeTV)).getText().toString(),
                rotatedCode.getText().toString());
    }

    @Test
    public void job4_portalLoadsTheAutoLoginUrlAndFetchesTheUser() {
        Intent main = signInAsTeacher();
        // Clearing the stored user makes Main fetch it again; the wait below sees the id return to
        // 501.
        sdkPreferences().setUserClear();
        MainActivity portal = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        String url = shadowOf((WebView) portal.findViewById(R.id.webview)).getLastLoadedUrl();
        // Main loads the portal's autologin address, built from the session id and then the device
        // unique id.
        assertEquals("https://portal.example/autologin/" + sdkPreferences().getSessionId() + "/"
                + sdkPreferences().getDeviceUniqueId(), url);
        idleUntil(() -> "501".equals(sdkPreferences().getUserId()));

        WebView webView = portal.findViewById(R.id.webview);
        // Mixed content is blocked. A link to another host returns true and starts an ACTION_VIEW
        // Intent, leaving the WebView's URL unchanged, while a link on the portal host loads
        // inside the WebView.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://elsewhere.example/page")));
        assertEquals(Intent.ACTION_VIEW, shadowOf(portal).getNextStartedActivity().getAction());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(webView, request("https://portal.example/courses"));
        assertEquals("https://portal.example/courses", shadowOf(webView).getLastLoadedUrl());
    }

    private static WebResourceRequest request(String url) {
        // A proxy WebResourceRequest that answers every method with the same Uri, which fits
        // getUrl.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void job5_pageMessageLogsOutClearsAndStartsSplash() throws Exception {
        MainActivity portal = Robolectric.buildActivity(MainActivity.class, signInAsTeacher()).setup().get();
        // commit writes synchronously, so the course id is stored before logout runs.
        appPreferences().edit().putString("course_id", "301").commit();

        // Calls the bridge registered as jsMessageHandler directly with the logout message, as the
        // page would.
        WebView webView = portal.findViewById(R.id.webview);
        ((WebViewInterface) shadowOf(webView).getJavascriptInterface("jsMessageHandler")).postMessage("logout");
        nextStarted(portal, SplashActivity.class);
        // BooleanSupplier cannot throw checked exceptions, so the database read's exception is
        // wrapped; the wait ends once logout has emptied the country table.
        idleUntil(() -> {
            try {
                return storedCountries().isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Logout leaves course_id as an empty string, not removed, since a removed key would
        // return the null default; the SDK's user id is cleared too.
        assertEquals("", appPreferences().getString("course_id", null));
        assertEquals("", sdkPreferences().getUserId());
    }
}
