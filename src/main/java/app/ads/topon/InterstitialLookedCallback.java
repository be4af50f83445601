/*
 * Handles the server reply to the interstitial show report sent by
 * ToponInterstitialAdManager.sendLooked, and logs whether it succeeded. It carries the reporting
 * manager as owner.
 */
package app.ads.topon;

import app.util.common.LogUtils;

import com.xq.qyad.bean.BaseResultBean;

public class InterstitialLookedCallback extends ToponInterstitialAdManager.InterstitialCallbackBase<BaseResultBean> {

    public final ToponInterstitialAdManager owner;

    public InterstitialLookedCallback(ToponInterstitialAdManager adManager) {
        // InterstitialCallbackBase is an inner class, so an enclosing manager instance is required
        // here.
        adManager.super();
        owner = adManager;
    }

    @Override
    public void onSuccess(BaseResultBean baseResultBean) {
        if (baseResultBean.doesSuccess()) {
            LogUtils.print("ToponInterstititalAdManager", "sendVideoLooked 成功");
        } else {
            LogUtils.print("ToponInterstititalAdManager", "sendVideoLooked 失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        // Lets BaseObserver handle the error, then logs it with the same text as a failed reply.
        super.onError(t);
        LogUtils.print("ToponInterstititalAdManager", "sendVideoLooked 失败");
    }
}
