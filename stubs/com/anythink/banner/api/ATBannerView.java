// Stand-in for the TopOn SDK's banner view: no registry serves the SDK and ad services are not
// rebuilt. A load fills at once with a fixed GDT ad for the placement and shows it. Listeners are
// called on the caller's thread.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {

    public String placementId;
    public ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onBannerLoaded();
        listener.onBannerShow(new ATAdInfo(8, "gdt-" + placementId, 3.2));
    }

    public void destroy() {
        listener = null;
    }
}
