/*
 * Lets adapters ask for ids per network; the tests get null with no ad-info server and an empty
 * string for a network the server omits.
 */
package com.alteto.adtop.core;

/**
 * Answers the ad ids an adapter needs; type is the ad network, e.g. "csj".
 */
public interface AdIdParamsKeeper {
    String getAppId();

    String getAppKey();

    String getBannerId(String type);

    String getRewardId(String type);

    String getSplashId(String type);

    String getInterstitialId(String type);
}
