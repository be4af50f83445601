/*
 * Starts both ads when created and stops them when destroyed. The banner manager belongs to this
 * activity, while the interstitial manager is a shared singleton that is preloaded here, shown on
 * the button's click and released in onDestroy. Each ad reports under its own scene constant.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.ads.topon.ToponBannerAdManager;
import app.ads.topon.ToponInterstitialAdManager;
import app.util.common.LogUtils;

/**
 * The app's launcher: a banner in its container and a button that shows the interstitial.
 */
public class MainActivity extends Activity {

    /**
     * These go into the reports' sceneId; MainActivityTest expects one report with each.
     */
    public static final int BANNER_SCENE = 1;
    public static final int INTERSTITIAL_SCENE = 2;

    private final ToponBannerAdManager bannerAdManager = new ToponBannerAdManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerAdManager.loadBanner(this, findViewById(R.id.banner_container), BANNER_SCENE);
        // Preloading here gives the first click an ad that is already ready, as MainActivityTest
        // checks.
        ToponInterstitialAdManager.getInstance().loadAd(false, this);
        findViewById(R.id.show_interstitial).setOnClickListener(v ->
                ToponInterstitialAdManager.getInstance().show2(this, INTERSTITIAL_SCENE,
                        () -> LogUtils.log("MainActivity", "interstitial closed")));
    }

    @Override
    protected void onDestroy() {
        // The singleton outlives this activity, so its close callback and any open request are
        // ended here, as ToponInterstitialAdManagerTest checks for release.
        bannerAdManager.destroyBanner();
        ToponInterstitialAdManager.getInstance().release();
        super.onDestroy();
    }
}
