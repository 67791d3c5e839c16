/*
 * Pairs the csj settings with the keeper of ad ids. The app sets the csj part, and the tests find
 * the keeper filled in on this same config after ThirdSdkInit.init.
 */
package com.alteto.adtop.api;

import com.alteto.adtop.adapter.AdTopCsjConfig;
import com.alteto.adtop.core.AdIdParamsKeeper;

/**
 * What the app hands AdTopSdk.init, and what the adapter is inited with.
 */
public class AdTopConfig {
    private AdTopCsjConfig csjConfig;
    private AdIdParamsKeeper adIdParamsKeeper;

    public AdTopCsjConfig getCsjConfig() {
        return csjConfig;
    }

    public void setCsjConfig(AdTopCsjConfig csjConfig) {
        this.csjConfig = csjConfig;
    }

    public AdIdParamsKeeper getAdIdParamsKeeper() {
        return adIdParamsKeeper;
    }

    public void setAdIdParamsKeeper(AdIdParamsKeeper adIdParamsKeeper) {
        this.adIdParamsKeeper = adIdParamsKeeper;
    }
}
