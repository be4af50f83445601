/*
 * Called back when an interstitial is over: after its close, a failed load or a video error.
 */
package app.ads;

// 插屏广告关闭的回调接口
public interface InterstitialAdCallback {

    void onInterstitialAdClose();
}
