/*
 * Places a TopOn banner view in a given container, logs each SDK event and reports every show to
 * the server. loadBanner stores the container and scene id, attaches the listener, sizes the view
 * to screen width, adds it and starts loading. onBannerShow turns the ATAdInfo into an
 * AdReportBean, and sendLooked posts it as JSON together with the stored sceneId.
 * BannerLookedCallback then receives the reply. destroyBanner ends the current view, and
 * loadBanner must run first for sceneId and bannerView to be set.
 */
package app.ads.topon;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdReportUtils;
import app.model.AdReportBean;
import app.net.ApiService;
import app.net.BaseObserver;
import app.net.HttpClient;
import app.net.RequestBodyUtils;
import app.util.AdLogger;
import app.util.common.LogUtils;
import app.util.common.ScreenUtils;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.google.gson.Gson;
import com.xq.qyad.bean.task.CAdLookedBean;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class ToponBannerAdManager {

    /**
     * A new view replaces this on each loadBanner call, so destroyBanner reaches only the most
     * recent one.
     */
    public ATBannerView bannerView;

    /**
     * Read when a show report is sent, not when the banner loads, so a later loadBanner also
     * relabels shows of an older banner.
     */
    public int sceneId;
    public FrameLayout container;

    public void loadBanner(Context context, FrameLayout container, int sceneId) {
        this.container = container;
        this.sceneId = sceneId;
        bannerView = new ATBannerView(context);
        bannerView.setPlacementId("YOUR_TOPON_BANNER_PLACEMENT_ID");
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isRefresh, ATAdInfo adInfo, boolean isSuccess) {
                LogUtils.log("ToponBannerAdManager", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                LogUtils.log("ToponBannerAdManager", "onDownloadConfirm:" + atAdInfo.toString() + " networkConfirmInfo:" + atNetworkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {
                LogUtils.log("ToponBannerAdManager", "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                LogUtils.log("ToponBannerAdManager", "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                LogUtils.log("ToponBannerAdManager", "onBannerClicked:" + atAdInfo.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                LogUtils.log("ToponBannerAdManager", "onBannerShow:" + atAdInfo.toString());

                // The numeric network firm id is turned into its decimal text before the lookup.
                int platform = ToponAdManager.getInstance().getPlatformCode(atAdInfo.getNetworkFirmId() + "");
                String ad_id = atAdInfo.getNetworkPlacementId();
                String price = String.valueOf(atAdInfo.getEcpm());
                // Banner reports pass 33 as the second AdReportBean argument, and interstitial
                // reports pass 1.
                AdReportBean reportbean = new AdReportBean(price, 33);
                reportbean.setAdId(ad_id);
                reportbean.setPlatform(platform);
                AdLogger.Companion.getInstance().logShow("Banner", "ToponBannerAdManager", AdReportUtils.describe(reportbean));

                // Each show event sends one report, so every time the SDK calls onBannerShow the
                // server gets another.
                sendLooked(reportbean);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                LogUtils.log("ToponBannerAdManager", "onBannerClose:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                LogUtils.log("ToponBannerAdManager", "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                LogUtils.log("ToponBannerAdManager", "onBannerAutoRefreshed:" + atAdInfo.toString());
            }
        });

        // 横幅宽度取屏幕宽度，高度自适应
        int width = ScreenUtils.getScreenWidth(context);

        // Layout params are set before addView so the container measures the banner at the full
        // screen width.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        container.addView(bannerView);
        // Loading starts only after the view is attached, and results arrive through the listener
        // set above.
        bannerView.loadAd();
    }

    public void destroyBanner() {
        // Before any loadBanner, bannerView is null and this does nothing.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    public RequestBody toRequestBody(Object jsonObject) {
        // A new Gson serializes the object, and RequestBodyUtils wraps the JSON text as the OkHttp
        // body.
        return RequestBodyUtils.fromJson(new Gson().toJson(jsonObject));
    }

    /**
     * 广告展示后上报服务器
     */
    public final void sendLooked(AdReportBean bean) {
        // CAdLookedBean gets 1, the stored sceneId, the network placement id, the platform code as
        // text and the eCPM price string.
        ApiService adInterface = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().execute(adInterface.sendAdLooked(toRequestBody(
                new CAdLookedBean(1, sceneId, bean.getAdId(), String.valueOf(bean.getPlatform()), bean.getPrice()))), new BannerLookedCallback(this));
    }

    /**
     * Each override only delegates to BaseObserver. Because the class is non-static, subclasses
     * need an enclosing manager.
     */
    public class BannerCallbackBase<T> extends BaseObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
        }

        @Override
        public void onNext(T value) {
            super.onNext(value);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

}
