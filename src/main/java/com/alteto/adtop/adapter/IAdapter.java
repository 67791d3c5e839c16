/*
 * Single entry point of an ad network's adapter, called with a config whose keeper can already
 * answer ids.
 */
package com.alteto.adtop.adapter;

import com.alteto.adtop.api.AdTopConfig;

/**
 * An ad network's adapter, inited once the ad ids are known.
 */
public interface IAdapter {
    void init(AdTopConfig config);
}
