/*
 * Handles the server reply to the banner show report sent by ToponBannerAdManager.sendLooked, and
 * only logs success or failure. The constructor binds it to an outer manager instance.
 */
package app.ads.topon;

import app.util.common.LogUtils;

import com.xq.qyad.bean.BaseResultBean;

public class BannerLookedCallback extends ToponBannerAdManager.BannerCallbackBase<BaseResultBean> {

    public final ToponBannerAdManager owner;

    public BannerLookedCallback(ToponBannerAdManager adManager) {
        // BannerCallbackBase is an inner class, so its constructor must run against an enclosing
        // ToponBannerAdManager.
        adManager.super();
        owner = adManager;
    }

    @Override
    public void onSuccess(BaseResultBean baseResultBean) {
        if (baseResultBean.doesSuccess()) {
            LogUtils.print("ToponBannerAdManager", "sendVideoLooked 成功");
        } else {
            LogUtils.print("ToponBannerAdManager", "sendVideoLooked 失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        // BaseObserver error handling runs first. A thrown error and a reply reporting failure
        // then log the same text.
        super.onError(t);
        LogUtils.print("ToponBannerAdManager", "sendVideoLooked 失败");
    }
}
