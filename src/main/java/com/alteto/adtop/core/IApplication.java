/*
 * Lets an ad network hook the Application's creation; PluginFactory builds it from a manifest
 * setting.
 */
package com.alteto.adtop.core;

import android.app.Application;

/**
 * An ad network's application init, run by AdTopSdk when the app starts.
 */
public interface IApplication {
    void onCreate(Application application);
}
