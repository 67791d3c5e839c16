package com.alteto.adtop.adapter.csj;

import com.alteto.adtop.adapter.IAdapter;
import com.alteto.adtop.api.AdTopConfig;
import com.alteto.adtop.core.AdIdParamsKeeper;
import com.alteto.adtop.core.utils.Logger;

/**
 * Stand-in for the csj ad network's adapter: no ad SDK runs; init logs the csj app id and the ids
 * that the config's keeper answers for "csj".
 */
public class CsjAdapter implements IAdapter {
    @Override
    public void init(AdTopConfig config) {
        AdIdParamsKeeper ids = config.getAdIdParamsKeeper();
        Logger.i("csj init: csjAppId=" + config.getCsjConfig().getAppId()
                + " appId=" + ids.getAppId() + " appKey=" + ids.getAppKey()
                + " splash=" + ids.getSplashId("csj") + " interstitial=" + ids.getInterstitialId("csj")
                + " reward=" + ids.getRewardId("csj") + " banner=" + ids.getBannerId("csj"));
    }
}
