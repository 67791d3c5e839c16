/*
 * Carries the csj app id, and a name, inside AdTopConfig; the tests set only the id, and an empty
 * id makes AdTop's init fail.
 */
package com.alteto.adtop.adapter;

/**
 * The app's own csj settings.
 */
public class AdTopCsjConfig {
    private String appId;
    private String appName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
