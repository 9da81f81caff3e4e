package com.pelnovia.teacher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.enums.AppType;
import com.caldevio.sdk.enums.Device;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.pelnovia.teacher.utils.UiUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import stubs.backend.Backend;

/**
 * Robolectric host with the backend stand-in: each test gets a fresh stand-in, the settings that
 * point the SDK at it, and a main looper that runs Retrofit's callbacks as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    static {
        // Retrofit chooses its platform once, from java.vm.name. As on a device, its callbacks then
        // reach the main looper. OkHttp, loaded later, still sees the JVM.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, BackendTestBase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    protected Context context;
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = Backend.start().applySettings();
        // The SDK and the app keep singletons in static fields, which outlive one test's application.
        CaldeVioSDK.sInstance = null;
        RestAdapter.getInstance(context).resetClient();
        clearStatic("com.pelnovia.teacher.utils.PreferencesUtils", "INSTANCE");
        clearStatic("com.pelnovia.teacher.utils.AppAnalytics", "INSTANCE");
        clearStatic("com.pelnovia.teacher.room.DBHelper", "instance");
        clearStatic("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance");
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static void clearStatic(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Initialises the SDK as SplashViewModel does and waits for its callback. */
    protected Capture<String> initSdk() {
        Capture<String> init = new Capture<>();
        CaldeVioSDK.init(context, Device.MOBILE, UiUtils.INSTANCE.getTenantBuildType(), AppType.TEACHER_APP,
                init.as(CaldeVioSDK.OttSDKCallback.class));
        await(init);
        return init;
    }

    /** Makes the stored session one the stand-in no longer knows, so its next reply is a 401. */
    protected void expireSession() {
        CaldeVioSDK.getInstance().getPreferenceManager().setSessionId("expired-session");
        RestAdapter.getInstance(context).resetClient();
    }

    /** The stand-in's reply to an unknown session, for a route a test makes answer it every time. */
    protected static MockResponse sessionExpired() {
        return new MockResponse().setBody("{\"status\":false,\"error\":{\"code\":401,\"message\":\"Session expired\"}}");
    }

    /** Runs the main looper until the capture has an answer, and returns onSuccess's value. */
    protected <T> T await(Capture<T> capture) {
        idleUntil(() -> capture.done);
        if (capture.error != null) {
            fail("onFailure: " + capture.error);
        }
        return capture.value;
    }

    protected ErrorData awaitFailure(Capture<?> capture) {
        idleUntil(() -> capture.done);
        assertNotNull("expected onFailure, got onSuccess: " + capture.value, capture.error);
        return capture.error;
    }

    protected void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for a callback");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Records what the SDK hands any of its callback interfaces. */
    public static class Capture<T> {
        public volatile T value;
        public volatile ErrorData error;
        public volatile boolean done;
        /** How many times onSuccess and onFailure were called together. */
        public volatile int answers;
        public final List<Double> progress = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <C> C as(Class<C> type) {
            return (C) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "onSuccess":
                        answers++;
                        value = (T) args[0];
                        done = true;
                        return null;
                    case "onFailure":
                        answers++;
                        error = (ErrorData) args[0];
                        done = true;
                        return null;
                    case "onProgressChanged":
                        progress.add((Double) args[0]);
                        return null;
                    default:
                        return method.invoke(this, args);
                }
            });
        }
    }
}
