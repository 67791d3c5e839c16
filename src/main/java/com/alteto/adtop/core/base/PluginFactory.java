/*
 * Builds AdTop's pluggable parts by reflection from the app's manifest meta-data:
 * ADTOP_PROXY_APPLICATION names the IApplication and ADTOP_ADAPTER names the IAdapter. One shared
 * instance, made on the first getInstance, serves every caller, and each get call creates a fresh
 * object.
 */
package com.alteto.adtop.core.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alteto.adtop.adapter.IAdapter;
import com.alteto.adtop.core.IApplication;
import com.alteto.adtop.core.utils.Logger;

/**
 * Creates the classes that the app's settings (manifest meta-data) name for AdTop.
 */
public class PluginFactory {
    private static PluginFactory instance;

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    public IApplication getProxyApplication(Application app) {
        // The named class must implement IApplication. The cast is outside newInstance's try, so a
        // class of the wrong type throws ClassCastException to the caller instead of giving null.
        return (IApplication) newInstance(app, "ADTOP_PROXY_APPLICATION");
    }

    public IAdapter getAdapter(Application app) {
        return (IAdapter) newInstance(app, "ADTOP_ADAPTER");
    }

    /**
     * Null when the setting is absent or the class cannot be created.
     */
    private Object newInstance(Application app, String key) {
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all. Bundle.getString
            // also gives null for a value that is not a string, e.g. a number.
            String className = metaData == null ? null : metaData.getString(key);
            if (TextUtils.isEmpty(className)) {
                return null;
            }
            // Needs a public no-argument constructor; a missing class or a failing constructor
            // ends in the catch below.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            Logger.e("PluginFactory: cannot create " + key + ": " + e);
            return null;
        }
    }
}
