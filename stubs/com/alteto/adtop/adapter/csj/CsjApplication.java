package com.alteto.adtop.adapter.csj;

import android.app.Application;

import com.alteto.adtop.core.IApplication;
import com.alteto.adtop.core.utils.Logger;

/**
 * Stand-in for the csj ad network's application init: no ad SDK runs; onCreate only logs.
 */
public class CsjApplication implements IApplication {
    @Override
    public void onCreate(Application application) {
        Logger.i("csj application onCreate: " + application.getPackageName());
    }
}
