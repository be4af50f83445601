/*
 * As a plain public-field bean it maps one to one to the report's JSON keys type, sceneId, adId,
 * platform and price, which the tests read; platform and price are strings here.
 */
package com.xq.qyad.bean.task;

/**
 * The JSON body of an ad show report.
 */
public class CAdLookedBean {

    public int type;
    public int sceneId;
    public String adId;
    public String platform;
    public String price;

    public CAdLookedBean(int type, int sceneId, String adId, String platform, String price) {
        this.type = type;
        this.sceneId = sceneId;
        this.adId = adId;
        this.platform = platform;
        this.price = price;
    }
}
