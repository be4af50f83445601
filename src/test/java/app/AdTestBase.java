/*
 * Gives each test a running MockWebServer as the report server and points HttpClient at it by
 * setting app.baseUrl and clearing the HttpClient and ToponInterstitialAdManager singletons, so
 * the next getInstance calls build fresh ones. Answers come back on the main looper, so tests that
 * wait for one drive that looper through awaitLog or runMainLooperUntil rather than sleeping.
 * takeReport checks and decodes the next request the server recorded.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.topon.ToponInterstitialAdManager;
import app.net.HttpClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * MockWebServer as the app's server, fresh singletons and an activity for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    protected final MockWebServer server = new MockWebServer();
    protected Activity activity;

    @Before
    public void startServer() throws IOException {
        server.start();
        // Must be set before anything in the test calls HttpClient.getInstance, since the URL is
        // read only when the instance is built.
        System.setProperty(HttpClient.BASE_URL_PROPERTY, server.url("/").toString());
        HttpClient.instance = null;
        ToponInterstitialAdManager.instance = null;
        // setup() takes the activity through create, start and resume, giving tests a live Context
        // for views and dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /**
     * The HTTP status stays 200 and only the body's code changes, so answer(500) reaches onSuccess
     * as a failed BaseResultBean rather than as an HTTP error.
     */
    protected static MockResponse answer(int code) {
        return new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"m\"}");
    }

    protected JsonObject takeReport() throws InterruptedException {
        // takeRequest gives null after 5 seconds without a request, and the next line then throws
        // NullPointerException rather than failing the assertion.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /api/ad/looked HTTP/1.1", request.getRequestLine());
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    protected static boolean logged(String tag, String text) {
        // ShadowLog keeps every line logged so far, so this also matches lines written earlier in
        // the same test.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Runs the main looper until the answer's log line is written. */
    protected static void awaitLog(String tag, String text) throws InterruptedException {
        if (!runMainLooperUntil(() -> logged(tag, text), 5000)) fail("not logged: " + text);
    }

    /** Runs the main looper, where answers arrive, until the condition holds or the time is up. */
    public static boolean runMainLooperUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before each round, so one that already holds returns at once;
        // the 10 ms sleep gives the io thread time to deliver, and the deadline is checked only
        // between rounds, so 5000 ms allows about 500 rounds.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return true;
    }
}
