/*
 * Starts the real MainActivity against the stub SDK and MockWebServer and expects two reports, one
 * per scene, with one answer queued for each. The banner's report is sent during setup and the
 * interstitial's on the click, each on the io scheduler, so their arrival order is not fixed and
 * the scenes are compared as a set.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import app.AdTestBase;
import app.ads.topon.ToponInterstitialAdManager;

import com.anythink.banner.api.ATBannerView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AdTestBase {

    @Test
    public void startLoadsBannerAndButtonShowsReportedInterstitial() throws Exception {
        server.enqueue(answer(200));
        server.enqueue(answer(200));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout container = controller.get().findViewById(R.id.banner_container);
        // The stub banner fills synchronously, so its view is in the container once setup returns.
        assertTrue(container.getChildAt(0) instanceof ATBannerView);
        assertTrue(ToponInterstitialAdManager.getInstance().interstitialAd.isAdReady());

        controller.get().findViewById(R.id.show_interstitial).performClick();
        // The stub shows and closes within the click, so the close line is already logged.
        assertTrue(logged("MainActivity", "interstitial closed"));
        Set<Integer> scenes = new HashSet<>();
        scenes.add(takeReport().get("sceneId").getAsInt());
        scenes.add(takeReport().get("sceneId").getAsInt());
        assertEquals(Set.of(MainActivity.BANNER_SCENE, MainActivity.INTERSTITIAL_SCENE), scenes);
        awaitLog("ToponInterstititalAdManager", "sendVideoLooked 成功");
        // destroy runs onDestroy, which destroys the banner and releases the shared interstitial
        // manager.
        controller.destroy();
    }
}
