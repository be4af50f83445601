// Stand-in for the Pangle SDK's entry point: no registry serves the SDK and ad services are not rebuilt.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    /**
     * Always returns one shared empty manager, whereas the SDK's manager can create ad loaders.
     */
    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
