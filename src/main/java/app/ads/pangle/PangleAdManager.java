/*
 * Gives one shared holder for the Pangle SDK ad manager and turns ad network name strings into the
 * numeric platform codes used in ad reports. getInstance builds the instance on first use, and the
 * constructor fetches the manager from TTAdSdk at that moment. isInitialized only reads a public
 * flag.
 */
package app.ads.pangle;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class PangleAdManager {

    public boolean initialized = false;
    public TTAdManager adManager;
    /**
     * volatile lets a thread that sees a non-null instance in the unlocked check also see it fully
     * built.
     */
    public volatile static PangleAdManager instance;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each building one.
     */
    public static PangleAdManager getInstance() {
        if (instance == null) {
            synchronized (PangleAdManager.class) {
                if (instance == null) {
                    instance = new PangleAdManager();
                }
            }
        }
        return instance;
    }

    public PangleAdManager() {
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }
    }

    /**
     * 返回广告平台类型码
     * 3 = pangle
     * 4 = gdt / Tencent
     * 6 = ks
     * 9 = baidu
     * 13 = sigmob
     * 10 = 为空或不能识别
     *
     * @param platform "pangle" 穿山甲
     *                 "gdt"    优量汇
     * @return 平台类型码
     */
    public int getPlatformCode(String platform) {
        // Null and empty input both return the unknown code 10 before any equals call, so a null
        // platform cannot throw here.
        if (null == platform || "".equals(platform)) {return 10;}
        if (platform.equals("pangle")) {
            return 3;
        } else if (platform.equals("ks")) {
            return 6;
        } else if (platform.equals("gdt") || platform.equals("Tencent")) {
            return 4;
        } else if (platform.equals("baidu")) {
            return 9;
        } else if (platform.equals("sigmob")) {
            return 13;
        }
        return 10;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
