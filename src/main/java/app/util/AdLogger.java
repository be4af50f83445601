/*
 * Formats ad events into LogUtils debug lines; both methods only format and log, so the one
 * instance, reached through Companion.getInstance(), holds no state.
 */
package app.util;

import app.util.common.LogUtils;

/**
 * Writes one log line for each ad show and each ad action.
 */
public class AdLogger {

    public static final Companion Companion = new Companion();

    private static final AdLogger INSTANCE = new AdLogger();

    public static final class Companion {

        public AdLogger getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The argument order differs from logAction: here adType comes before tag.
     */
    public void logShow(String adType, String tag, String detail) {
        LogUtils.log(tag, "[" + adType + "] SHOWN " + detail);
    }

    public void logAction(String tag, String adType, String action, int sceneId, String sceneName) {
        // With adType "InterstitalAd", action "SHOW", scene 7 and name "场景-7" this writes
        // "[InterstitalAd] SHOW scene=7 (场景-7)", the line the interstitial tests look for.
        LogUtils.log(tag, "[" + adType + "] " + action + " scene=" + sceneId + " (" + sceneName + ")");
    }
}
