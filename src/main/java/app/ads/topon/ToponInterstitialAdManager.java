/*
 * Keeps one shared TopOn interstitial ad, loads it on demand, shows it for a scene and reports
 * each show to the server. show2 is the entry point: it blocks repeat calls through requesting and
 * stores the activity, callback and scene. It then either shows a ready ad or calls loadAd with
 * showOnLoad set, so that onInterstitialAdLoaded shows the ad when it arrives. The listener, built
 * once in loadAd, clears requesting and calls the callback on close, on load failure and on play
 * failure. It also preloads after each close. onInterstitialAdShow builds an AdReportBean, and
 * sendLooked posts it with the current sceneId.
 */
package app.ads.topon;

import android.app.Activity;
import android.content.Context;

import app.ads.AdReportUtils;
import app.ads.InterstitialAdCallback;
import app.model.AdReportBean;
import app.net.ApiService;
import app.net.BaseObserver;
import app.net.HttpClient;
import app.net.RequestBodyUtils;
import app.ui.gdt.dialog.GDTAppInfoDialog;
import app.util.AdLogger;
import app.util.common.LogUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.google.gson.Gson;
import com.xq.qyad.bean.task.CAdLookedBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ToponInterstitialAdManager {

    /**
     * True from show2 until the ad closes, fails to load or fails to play, or until release. While
     * it is true, further show2 calls return at once.
     */
    public boolean requesting = false;

    /**
     * The first loadAd creates this along with its listener; later loadAd calls reuse it and only
     * reload.
     */
    public ATInterstitial interstitialAd;

    // 插屏广告关闭的回调接口
    public InterstitialAdCallback callback;

    /**
     * The loaded handler shows the ad on this activity. release sets it to null, which stops an
     * automatic show.
     */
    public Activity activity;
    /**
     * Set by show2 so the next loaded ad shows at once, and cleared on close and release. Each
     * loadAd call also overwrites it with its onLoad argument.
     */
    public boolean showOnLoad;

    /**
     * volatile supports the double-checked locking in getInstance.
     */
    public volatile static ToponInterstitialAdManager instance;

    /**
     * Scene from the show2 that started the current request, read when the show report is sent.
     */
    public int sceneId;

    public static ToponInterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (ToponInterstitialAdManager.class) {
                if (instance == null) {
                    instance = new ToponInterstitialAdManager();
                }
            }
        }
        return instance;
    }


    /**
     * The activity parameter is used only to construct the ad on the first call. Showing uses the
     * activity field, which loadAd never sets.
     */
    public void loadAd(boolean onLoad, Activity activity) {
        LogUtils.log("ToponInterstititalAdManager",
                "initInterstitial");
        this.showOnLoad = onLoad;
        // 初始化
        if (interstitialAd == null) {
            interstitialAd = new ATInterstitial(activity, "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID");
            Map<String, Object> localParams = new HashMap<>();
            localParams.put("ad_click_confirm_status", true);
            interstitialAd.setLocalExtra(localParams);
            interstitialAd.setAdListener(new ATInterstitialExListener() {
                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                    LogUtils.log("ToponInterstititalAdManager", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                    // 下载弹窗回调
                    if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
                        // Only GDT confirm info is handled, and for other networks this callback
                        // does nothing.
                        GDTDownloadFirmInfo firmInfo = (GDTDownloadFirmInfo) atNetworkConfirmInfo;
                        try {
                            // 弹出下载确认框，失败时直接确认下载
                            GDTAppInfoDialog dialog = new GDTAppInfoDialog(context, firmInfo.appInfoUrl, firmInfo.confirmCallBack);
                            dialog.show();
                            LogUtils.log("ToponInterstititalAdManager", "nonDownloadConfirm open confirm dialog");
                        } catch (Throwable e) {
                            if (firmInfo.confirmCallBack != null) {
                                firmInfo.confirmCallBack.onConfirm();
                            }
                        }
                    }
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    // 广告被点击
                    LogUtils.log("ToponInterstititalAdManager", "onInterstitialAdClicked:\n" + atAdInfo.toString());
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // 广告关闭
                    LogUtils.log(
                            "ToponInterstititalAdManager", "onInterstitialAdClose:\n" + atAdInfo.toString());
                    // Cleared before the callback so that the callback can start a new show2.
                    requesting = false;
                    // Reset before the callback, so a show2 called from it keeps its show-on-load.
                    showOnLoad = false;

                    // 将关闭结果回调接口
                    if (callback != null) {
                        callback.onInterstitialAdClose();
                    }
                    // 关闭后预加载下一条
                    // Unless the callback called show2, this preload is not shown when it arrives.
                    // The next show2 finds it ready and shows it directly.
                    interstitialAd.load();
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // 广告加载失败
                    LogUtils.log("ToponInterstititalAdManager", "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
                    // A failed load ends the request and uses the same close callback, so the
                    // caller continues as after a close. No reload is started here.
                    requesting = false;
                    if (callback != null) {
                        callback.onInterstitialAdClose();
                    }
                }

                @Override
                public void onInterstitialAdLoaded() {
                    // 需要加载后展示且有页面时，直接展示
                    LogUtils.log("ToponInterstititalAdManager", "onInterstitialAdLoaded");
                    // Both checks matter. A preload from loadAd(false, ...) or after a close
                    // leaves showOnLoad false, and after release the activity is null. In those
                    // cases the ad stays ready, and the next show2 shows it directly.
                    if (showOnLoad && ToponInterstitialAdManager.this.activity != null) {
                        interstitialAd.show(ToponInterstitialAdManager.this.activity);
                    }
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    // 广告展示成功，上报服务器
                    LogUtils.log(
                            "ToponInterstititalAdManager", "onInterstitialAdShow:\n" + atAdInfo.toString());

                    // The numeric network firm id is turned into text before the lookup.
                    int platform = ToponAdManager.getInstance().getPlatformCode(atAdInfo.getNetworkFirmId() + "");
                    String ad_id = atAdInfo.getNetworkPlacementId();
                    String price = String.valueOf(atAdInfo.getEcpm());

                    // Interstitial reports pass 1 as the second argument, and banner reports pass
                    // 33.
                    AdReportBean reportbean = new AdReportBean(price, 1);
                    reportbean.setAdId(ad_id);
                    reportbean.setPlatform(platform);
                    AdLogger.Companion.getInstance().logShow("Interstitial", "ToponInterstititalAdManager", AdReportUtils.describe(reportbean));

                    sendLooked(reportbean);
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                    // 广告播放结束
                    LogUtils.log("ToponInterstititalAdManager", "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // 广告展示失败
                    LogUtils.log("ToponInterstititalAdManager", "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
                    // A play failure ends the request like a load failure, and nothing reloads the
                    // ad here.
                    requesting = false;
                    if (callback != null) {
                        callback.onInterstitialAdClose();
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    LogUtils.log("ToponInterstititalAdManager", "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
                    // 广告开始播放
                }
            });
        }

        // Every call starts a load, even when an ad is already ready.
        interstitialAd.load();
    }

    /**
     * Drops the caller's activity and callback and ends an open request, so later show2 calls are
     * not ignored. The loaded ad is kept.
     */
    public void release() {
        LogUtils.log("ToponInterstititalAdManager", "removeRewardCallBack");
        requesting = false;
        callback = null;
        activity = null;
        showOnLoad = false;
    }

    public RequestBody toRequestBody(Object jsonObject) {
        // Same conversion as the banner manager: Gson JSON text wrapped by RequestBodyUtils.
        return RequestBodyUtils.fromJson(new Gson().toJson(jsonObject));
    }

    /**
     * 广告展示后上报服务器
     */
    public final void sendLooked(AdReportBean bean) {
        // sceneId still holds the value from the show2 that started this request, because
        // requesting blocks new show2 calls until close unless release runs.
        ApiService adInterface = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().execute(adInterface.sendAdLooked(toRequestBody(
                new CAdLookedBean(1, sceneId, bean.getAdId(), String.valueOf(bean.getPlatform()), bean.getPrice()))), new InterstitialLookedCallback(this));
    }


    /**
     * Each override only delegates to BaseObserver, and subclasses must be built against a manager
     * instance.
     */
    public class InterstitialCallbackBase<T> extends BaseObserver<T> {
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

    /**
     * 使用回调接口和scene
     * 回调接口用于通知广告关闭
     */
    public void show2(Activity activity, int scene_id, InterstitialAdCallback call) {
        // A show2 made while a request is open returns without storing its callback, so that
        // caller never gets a close notice.
        if (requesting) return;
        requesting = true;
        LogUtils.log("ToponInterstititalAdManager", "initInterstitial");
        AdLogger.Companion.getInstance().logAction("ToponInterstititalAdManager", "InterstitalAd", "SHOW", scene_id, "场景-" + scene_id);
        this.callback = call;
        // Stored before any loadAd call, because the loaded handler reads this field and not the
        // parameter of loadAd.
        this.activity = activity;
        this.sceneId = scene_id;
        if (interstitialAd == null) {
            LogUtils.log("ToponInterstititalAdManager", "initInterstitial1");
            // With no ad object yet, loadAd(true, ...) creates one. Once it loads, it is shown on
            // the activity stored above.
            loadAd(true, activity);
        } else if (!interstitialAd.isAdReady()) {
            LogUtils.log("ToponInterstititalAdManager", "initInterstitial2");
            // The ad exists but is not ready, for example still loading or already shown. It is
            // reloaded with show-on-load set.
            loadAd(true, activity);
        } else {
            LogUtils.log("ToponInterstititalAdManager", "initInterstitial3");
            this.showOnLoad = true;
            // A ready ad, such as the preload made after the last close, is shown at once without
            // a new load.
            interstitialAd.show(activity);
        }
    }

}
