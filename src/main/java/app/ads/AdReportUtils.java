/*
 * Turns an AdReportBean into one log line through its four getters, a null field printing as
 * "null", e.g. "type=1 adId=pangle-1 platform=3 price=12.5".
 */
package app.ads;

import app.model.AdReportBean;

public class AdReportUtils {

    /**
     * One line for the log.
     */
    public static String describe(AdReportBean bean) {
        return "type=" + bean.getType() + " adId=" + bean.getAdId() + " platform=" + bean.getPlatform() + " price=" + bean.getPrice();
    }
}
