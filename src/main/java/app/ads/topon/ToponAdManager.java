/*
 * Translates a TopOn network firm id, given as a string, into the platform code the server
 * expects, the same codes PangleAdManager gives for network names. The lookup keeps no state, so
 * every instance gives the same answers.
 */
package app.ads.topon;

/**
 * Maps TopOn's network firm ids to the server's platform codes.
 */
public class ToponAdManager {

    /**
     * Double-checked locking in getInstance needs this field volatile so that no thread sees a
     * half-built instance.
     */
    public volatile static ToponAdManager instance;

    public static ToponAdManager getInstance() {
        if (instance == null) {
            synchronized (ToponAdManager.class) {
                if (instance == null) {
                    instance = new ToponAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 返回广告平台类型码，与 PangleAdManager 相同
     *
     * @param networkFirmId TopOn 的 network firm id: "15" 穿山甲, "8" 优量汇, "28" 快手, "22" 百度, "29" sigmob
     * @return 平台类型码, 不能识别时为 10
     */
    public int getPlatformCode(String networkFirmId) {
        // Switching on a null String throws NullPointerException, so null is caught first and gets
        // the unknown code 10.
        if (networkFirmId == null) {return 10;}
        switch (networkFirmId) {
            case "15":
                return 3;
            case "8":
                return 4;
            case "28":
                return 6;
            case "22":
                return 9;
            case "29":
                return 13;
            // Matching is exact, so any other id, such as "1" or "15 " with a space, falls to 10.
            default:
                return 10;
        }
    }
}
