/*
 * Base for Robolectric tests that run the example game against a MockWebServer. Before each test
 * it points both SDK server URLs at the mock server and only then starts the activity. Tests queue
 * replies with answer, take requests with request and drive the main-thread callbacks with
 * idleUntil.
 */
package com.easy.ysdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easy.ysdk.example.ExampleActivity;
import com.zalvenex.sdk.global.SdkData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Runs the example game's activity, with MockWebServer as the SDK's server and analytics server. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected MockWebServer server;
    protected ExampleActivity activity;

    @Before
    public void startServerAndGame() throws Exception {
        server = new MockWebServer();
        server.start();
        // server.url("/") ends in a slash, as Retrofit requires of a base URL.
        SdkData.SERVER_URL = server.url("/").toString();
        SdkData.SERVER_ANALYTICS_URL = server.url("/stats").toString();
        // The activity is built after the URLs change, so any requests made during startup already
        // reach the mock server.
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void answer(String json) {
        // Replies are served in the order they are queued, one per request.
        server.enqueue(new MockResponse().setBody(json));
    }

    protected RecordedRequest request() throws InterruptedException {
        // Waits up to five seconds for the next request and fails the test rather than returning
        // null.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /** Runs the main looper, where the SDK's callbacks arrive, until the condition holds. */
    protected void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            // Retrofit callbacks are posted to the main looper, which the test must idle to run
            // them. 500 rounds with 10 ms sleeps allow roughly five seconds before the test fails.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
