/*
 * Immutable holder for one answer of the ad-info server: four ad fields, each a JSON text keyed by
 * network type, plus the ad app id and key.
 */
package com.alteto.adtop.core;

/**
 * The ad-info server's answer. Each ad field is the raw JSON object of network type to id.
 */
public class ServerAdParams {
    private final String spreadAd;
    private final String insertionAd;
    private final String videoAd;
    private final String bannerAd;
    private final String adAppId;
    private final String adAppKey;

    /**
     * Stores the values as given, with no parsing or null check. A field the server left out stays
     * null, and getting an id out of a JSON text is up to whoever reads it.
     */
    public ServerAdParams(String spreadAd, String insertionAd, String videoAd, String bannerAd,
                          String adAppId, String adAppKey) {
        this.spreadAd = spreadAd;
        this.insertionAd = insertionAd;
        this.videoAd = videoAd;
        this.bannerAd = bannerAd;
        this.adAppId = adAppId;
        this.adAppKey = adAppKey;
    }

    public String getSpreadAd() {
        return spreadAd;
    }

    public String getInsertionAd() {
        return insertionAd;
    }

    public String getVideoAd() {
        return videoAd;
    }

    public String getBannerAd() {
        return bannerAd;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdAppKey() {
        return adAppKey;
    }
}
