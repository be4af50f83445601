/*
 * Exercises the interstitial manager's request state against the stub SDK, where a load fills at
 * once and a show closes at once, so most effects are visible when the call returns. The tests set
 * its fields directly: requesting marks an open request that makes show2 do nothing, and callback
 * is what a close or failure calls. Only tests that expect a report queue an answer.
 */
package app.ads.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.widget.FrameLayout;

import app.AdTestBase;
import app.ads.InterstitialAdCallback;
import app.ui.R;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.google.gson.JsonObject;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ToponInterstitialAdManagerTest extends AdTestBase {

    /**
     * Must equal the manager's log tag character for character, since logged and awaitLog look
     * lines up by tag.
     */
    static final String TAG = "ToponInterstititalAdManager";

    int closes;
    final InterstitialAdCallback callback = () -> closes++;
    final ToponInterstitialAdManager manager = ToponInterstitialAdManager.getInstance();

    @Test
    public void show2ShowsReportsAndCallsBackThenPreloadsWithoutShowing() throws Exception {
        server.enqueue(answer(200));
        manager.show2(activity, 7, callback);

        // No preload came first, yet closes is already 1, because the stub loads, shows and closes
        // within show2.
        assertEquals(1, closes);
        // The SHOWN line carries the stub's ad: firm id 15 as platform 3 and ecpm 12.5 as the
        // price.
        assertTrue(logged(TAG, "[InterstitalAd] SHOW scene=7 (场景-7)"));
        assertTrue(logged(TAG, "[Interstitial] SHOWN type=1 adId=pangle-YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID platform=3 price=12.5"));
        JsonObject report = takeReport();
        assertEquals(7, report.get("sceneId").getAsInt());
        assertEquals("3", report.get("platform").getAsString());
        assertEquals("pangle-YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", report.get("adId").getAsString());
        assertEquals("12.5", report.get("price").getAsString());
        awaitLog(TAG, "sendVideoLooked 成功");
        // the ad loaded after the close waits for the next show2
        assertTrue(manager.interstitialAd.isAdReady());
        // A single request shows that the reload after the close did not show and report a second
        // ad.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void preloadedAdShowsOnShow2() throws Exception {
        server.enqueue(answer(200));
        manager.loadAd(false, activity);
        assertTrue(manager.interstitialAd.isAdReady());
        // loadAd(false, ...) leaves a ready ad without showing it.
        assertFalse(logged(TAG, "onInterstitialAdShow"));

        manager.show2(activity, 3, callback);
        assertEquals(3, takeReport().get("sceneId").getAsInt());
        assertEquals(1, closes);
        manager.release();
        // release drops the stored close callback.
        assertNull(manager.callback);
    }

    @Test
    public void openRequestIgnoresShow2AndFailuresEndItWithTheCallback() {
        manager.loadAd(false, activity);
        ATInterstitialExListener listener = manager.interstitialAd.listener;
        // Setting requesting and callback by hand sets up a request that is still open.
        manager.requesting = true;
        manager.callback = callback;
        manager.show2(activity, 9, () -> fail("ignored call must not be called back"));
        // sceneId still 0 shows that show2 returned before recording anything.
        assertEquals(0, manager.sceneId);
        assertFalse(logged(TAG, "onInterstitialAdShow"));

        // A load failure ends the request and calls the stored callback once.
        listener.onInterstitialAdLoadFail(new AdError("4001", "no fill"));
        assertFalse(manager.requesting);
        assertEquals(1, closes);

        manager.requesting = true;
        // A video error during a request ends it the same way.
        listener.onInterstitialAdVideoError(new AdError("5002", "video broken"));
        assertFalse(manager.requesting);
        assertEquals(2, closes);
    }

    @Test
    public void pendingLoadAfterShow2FromCloseIsShownAndReleaseEndsTheRequest() throws Exception {
        server.enqueue(answer(200));
        manager.loadAd(false, activity);
        ATInterstitialExListener listener = manager.interstitialAd.listener;
        // loads stay pending until the test delivers them, as with the real SDK
        manager.interstitialAd = new ATInterstitial(activity, "p") {
            @Override
            public void load() {
            }
        };
        manager.interstitialAd.setAdListener(listener);
        manager.requesting = true;
        manager.activity = activity;
        // The callback calls show2 from inside the close, asking for the next ad at once.
        manager.callback = () -> manager.show2(activity, 4, callback);
        listener.onInterstitialAdClose(new ATAdInfo(15, "pangle-1", 1.0));
        // Delivering the pending load shows the ad for scene 4, which works only because the close
        // ended the open request before calling back; otherwise show2 would have been ignored.
        listener.onInterstitialAdLoaded();
        assertEquals(4, takeReport().get("sceneId").getAsInt());
        // The stub's show closes at once, which calls the plain callback once.
        assertEquals(1, closes);

        manager.show2(activity, 5, callback);
        // show2(5) opens a request that never fills; release must end it, or show2(6) would be
        // ignored and sceneId would not become 6.
        manager.release();
        manager.show2(activity, 6, callback);
        assertEquals(6, manager.sceneId);
    }

    @Test
    public void failedAnswerAndNetworkErrorAreLogged() throws Exception {
        // The answer is HTTP 200 with code 500, so it reaches onSuccess and the banner's report
        // logs it as a failure.
        server.enqueue(answer(500));
        new ToponBannerAdManager().loadBanner(activity, new FrameLayout(activity), 1);
        awaitLog("ToponBannerAdManager", "sendVideoLooked 失败");

        // With the server shut down the request cannot connect, so it ends in onError, which the
        // test expects logged both by BaseObserver and under the manager's tag.
        server.shutdown();
        manager.show2(activity, 1, callback);
        awaitLog(TAG, "sendVideoLooked 失败");
        assertTrue(logged("BaseObserver", "onError"));
    }

    @Test
    public void downloadConfirmOpensDialogOrConfirmsAtOnce() {
        boolean[] confirmed = {false};
        DownloadConfirmCallBack confirm = new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onCancel() {
            }
        };
        manager.loadAd(false, activity);
        ATInterstitialExListener listener = manager.interstitialAd.listener;
        // Firm id 8 is GDT in ToponAdManager's table.
        ATAdInfo info = new ATAdInfo(8, "gdt-1", 1.0);

        // With a Context the manager opens GDTAppInfoDialog and waits; onConfirm runs only when
        // Download is clicked, which also dismisses the dialog.
        listener.onDownloadConfirm(activity, info, new GDTDownloadFirmInfo("https://127.0.0.1/app", confirm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(confirmed[0]);
        dialog.findViewById(R.id.download).performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());

        // no context: the dialog can't be built, so the download is confirmed
        confirmed[0] = false;
        listener.onDownloadConfirm(null, info, new GDTDownloadFirmInfo("https://127.0.0.1/app", confirm));
        assertTrue(confirmed[0]);
    }
}
