/*
 * Holds one shown ad for the report: price and type are fixed at construction, while adId and
 * platform are filled in later through setters and stay null and 0 until then.
 */
package app.model;

/**
 * One ad show, as reported to the server.
 */
public class AdReportBean {

    private String adId;
    private int platform;
    private final String price;
    private final int type;

    public AdReportBean(String price, int type) {
        this.price = price;
        this.type = type;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
