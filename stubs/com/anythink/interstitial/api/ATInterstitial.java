// Stand-in for the TopOn SDK's interstitial ad: no registry serves the SDK and ad services are not
// rebuilt. Every load fills at once with a fixed Pangle ad for the placement; a shown ad is closed at
// once, as if the person closed it. Listeners are called on the caller's thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATInterstitial {

    public final String placementId;
    public ATInterstitialExListener listener;
    public Map<String, Object> localExtra;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo(15, "pangle-" + placementId, 12.5);
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
