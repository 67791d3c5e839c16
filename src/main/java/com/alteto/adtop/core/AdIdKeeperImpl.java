/*
 * Answers ad id queries from the parameters fetched from the server: app id and key are returned
 * directly, while banner, reward, splash and interstitial ids are looked up by type inside the
 * JSON text stored for each ad kind. Every getter returns null while no ServerAdParams is set,
 * which happens when initialization goes ahead without server data.
 */
package com.alteto.adtop.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告id保管者，从服务器获取到的参数，通过构造函数传入，
 * 委托给serverAdParams，提供广告id查询功能
 */
public class AdIdKeeperImpl implements AdIdParamsKeeper {
    private ServerAdParams serverAdParams;

    public AdIdKeeperImpl(ServerAdParams serverAdParams) {
        this.serverAdParams = serverAdParams;
    }

    private AdIdKeeperImpl() {
    }

    public ServerAdParams getServerAdParams() {
        return serverAdParams;
    }

    public void setServerAdParams(ServerAdParams serverAdParams) {
        this.serverAdParams = serverAdParams;
    }

    @Override
    public String getAppId() {
        if (serverAdParams != null) {
            return serverAdParams.getAdAppId();
        }
        return null;
    }

    @Override
    public String getAppKey() {
        if (serverAdParams != null) {
            return serverAdParams.getAdAppKey();
        }
        return null;
    }

    @Override
    public String getBannerId(String type) {
        if (serverAdParams != null) {
            return queryIdInJsonString(serverAdParams.getBannerAd(), type);
        }
        return null;
    }

    @Override
    public String getRewardId(String type) {
        if (serverAdParams != null) {
            return queryIdInJsonString(serverAdParams.getVideoAd(), type);
        }
        return null;
    }

    @Override
    public String getSplashId(String type) {
        if (serverAdParams != null) {
            return queryIdInJsonString(serverAdParams.getSpreadAd(), type);
        }
        return null;
    }

    @Override
    public String getInterstitialId(String type) {
        if (serverAdParams != null) {
            return queryIdInJsonString(serverAdParams.getInsertionAd(), type);
        }
        return null;
    }

    /**
     * Parses the stored JSON text and returns the string under type; for example, with
     * {"home":"b1"}, type home gives b1 and any other type gives an empty string, while text that
     * fails to parse is caught and gives null.
     */
    private String queryIdInJsonString(String result, String type) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            return jsonObject.optString(type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
