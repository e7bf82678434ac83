/*
 * Base class for the app tests. Each test gets a fresh MockWebServer whose dispatcher serves a
 * small PNG for any path ending in .png; for other paths it serves the body the test stored under
 * the request's path, or 404 if none was stored. The server's URL becomes the app's Retrofit base
 * URL, and the helpers start activities, drain the main looper, wait on conditions and collect
 * visible text.
 */
package com.qualatro.moequest;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a local server whose answers each test sets by path.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by encoded path without the query, so one answer serves every query string for that
     * path.
     */
    protected final Map<String, String> answers = new HashMap<>();
    /**
     * Holds full paths with their query strings, in arrival order. It is a copy-on-write list
     * because the server thread appends to it while the test thread reads it.
     */
    protected final List<String> requests = new CopyOnWriteArrayList<>();
    protected MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath());
                if (request.getPath().endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(png()));
                }
                String body = answers.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Points the app's requests at this server, and is set here so that it is in place before
        // a test starts any activity.
        RetrofitHelper.baseUrl = server.url("/").toString();
        // Granted up front, so the app's checks for these permissions succeed during the test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A list answer with one item a title, its picture on the test server. */
    protected String list(String... titles) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            // Item i gets id i+1 and picture /img/i.png, so list("a", "b") yields ids "1" and "2".
            // Titles are inserted without escaping and must not contain quotes.
            items.append(i > 0 ? "," : "").append("{\"id\":\"").append(i + 1).append("\",\"headimage\":\"")
                    .append(server.url("/img/" + i + ".png")).append("\",\"text\":\"\",\"createTime\":\"\",\"title\":\"")
                    .append(titles[i]).append("\",\"url\":\"\"}");
        }
        return "{\"reportlist\":[" + items + "]}";
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 250 rounds of 20 ms make five seconds. Each round advances looper time and also sleeps,
        // so that background threads can finish.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /**
     * Formats as yyyy-MM-dd in the default time zone, the form compared against the stored offer
     * date.
     */
    protected static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** MainActivity as a returning user sees it: no first-open dialog, today's offer done. */
    protected MainActivity startMain() {
        SPUtil.put(app, "sp_first_open", "1");
        SPUtil.put(app, "sp_first_shipad", today());
        return start(MainActivity.class, null);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup runs create through resume, and idle then drains the tasks posted while the
        // activity was starting.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    protected Intent nextStarted() {
        // Each call consumes one recorded started intent, so repeated calls walk through them in
        // turn; it returns null when none remain.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Every text shown under the view, in order. */
    protected static String texts(View view) {
        // A view that is not VISIBLE contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Any TextView subclass, buttons included, adds its text and a bar: visible views
            // showing "a" then "b" give "a|b|", and an empty one gives "|".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
