/*
 * Runs the app's verification request against a MockWebServer listening on the port taken from
 * verify_app_url. Each verification enqueues one reply, triggers the call, and takes the recorded
 * request. It then waits until OkHttp's dispatcher reports no running calls, so the reply has been
 * handled before the stored redirect is read. The redirect lives in a private static field of
 * ApiClientFactory, which is read through reflection. The tests cover the posted JSON body, which
 * replies replace the redirect, and the gate on network permissions.
 */
package com.BeldaVex.CleanMyAndroid.core;

import static com.BeldaVex.CleanMyAndroid.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.BeldaVex.CleanMyAndroid.R;
import com.qualedor.datahelper.backend.verify.AppVerifier;
import com.qualedor.datahelper.util.ApiClientFactory;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppVerificationTest {
    /**
     * Each test instance gets its own server; setUp starts it and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted so that verification proceeds; the last test revokes one of
        // them to check the gate.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // verify_app_url names this machine; the server answers on its port.
        server.start(HttpUrl.parse(app.getString(R.string.verify_app_url)).port());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String redirectUrl() throws Exception {
        // The lookup is by field name, so renaming the field makes this throw
        // NoSuchFieldException. The field is static, hence get(null).
        Field field = ApiClientFactory.class.getDeclaredField("redirectUrl");
        field.setAccessible(true);
        return (String) field.get(null);
    }

    /** Runs one verification and waits until its reply has been handled. */
    private RecordedRequest verify(MockResponse reply, Runnable verification) throws Exception {
        server.enqueue(reply);
        verification.run();
        // takeRequest returns null if nothing arrives within 10 s, and the next assertion then
        // fails instead of blocking.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        // The request reaching the server does not mean its callback has finished. Waiting for a
        // zero running-call count ensures the reply has been processed before the redirect is
        // checked.
        waitUntil(() -> ApiClientFactory.getHttpClient().dispatcher().runningCallsCount() == 0);
        return request;
    }

    @Test
    public void startPostsThePackageNameAndKeepsTheRedirect() throws Exception {
        // Robolectric grants no permission before the start, so the start runs again now that it has them.
        RecordedRequest request = verify(new MockResponse().setBody("{\"redirectUrl\":\"http://127.0.0.1/next\"}"), app::onCreate);
        assertEquals("POST", request.getMethod());
        assertEquals("/verify", request.getPath());
        // The body must be exactly this JSON object, with the package name as its only property.
        assertEquals("{\"packageName\":\"" + app.getPackageName() + "\"}", request.getBody().readUtf8());
        assertEquals("http://127.0.0.1/next", redirectUrl());
    }

    @Test
    public void failedOrEmptyRepliesKeepTheRedirect() throws Exception {
        // Only this first reply, a 200 with a non-empty redirectUrl, changes the stored value. The
        // 500 reply, the empty redirectUrl and the empty body that follow must all leave "kept" in
        // place.
        verify(new MockResponse().setBody("{\"redirectUrl\":\"http://127.0.0.1/kept\"}"), AppVerifier::verifyApp);
        verify(new MockResponse().setResponseCode(500).setBody("{\"redirectUrl\":\"http://127.0.0.1/error\"}"), AppVerifier::verifyApp);
        verify(new MockResponse().setBody("{\"redirectUrl\":\"\"}"), AppVerifier::verifyApp);
        verify(new MockResponse().setBody(""), AppVerifier::verifyApp);
        assertEquals("http://127.0.0.1/kept", redirectUrl());
    }

    @Test
    public void nothingIsSentWithoutNetworkPermissions() throws Exception {
        // INTERNET stays granted; losing only ACCESS_NETWORK_STATE must be enough to stop the
        // request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        AppVerifier.verifyApp();
        // Waiting for the dispatcher to drain first means any call that had been made would
        // already show up in the request count.
        waitUntil(() -> ApiClientFactory.getHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(0, server.getRequestCount());
    }
}
