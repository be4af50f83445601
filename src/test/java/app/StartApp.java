/*
 * Drives MainActivity under Robolectric as a runnable program: logs go to standard output, the
 * button click shows the interstitial, and the main looper runs until two lines starting with
 * "sendVideoLooked" appear or 10 seconds pass. It does not extend AdTestBase, so nothing resets
 * the singletons or replaces the server.
 */
package app;

import app.ui.MainActivity;
import app.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start with Robolectric as its host; not part of the test suite. Run by the README's
 * start command, against the server that app.baseUrl points at.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.show_interstitial).performClick();
        // the banner's and the interstitial's reports
        AdTestBase.runMainLooperUntil(() ->
                ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("sendVideoLooked")).count() >= 2, 10000);
        // The wait's result is ignored, so after a timeout the activity is still destroyed and the
        // run does not fail; success and failure lines both count toward the two.
        controller.destroy();
    }
}
