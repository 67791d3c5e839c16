/*
 * Finds and creates the channel's plugins by type number, reading class names through
 * EUApplication's settings, so it works only after EUApplication.onCreate has run. The single
 * instance is made on the first getInstance.
 */
package com.eu.sdk.base;

import android.util.Log;

import com.eu.sdk.EUApplication;

/**
 * Creates the channel's plugins: the app's setting EU_PLUGIN_ and the type (EU_PLUGIN_8)
 * names each one's class.
 */
public class PluginFactory {
    private static PluginFactory instance;

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    public boolean isSupportPlugin(int type) {
        // Loads the class to check it, so a configured class that is missing from the package
        // counts as unsupported.
        return pluginClass(type) != null;
    }

    /**
     * A new plugin of this type, or null when none is configured or it cannot be created.
     */
    public Object initPlugin(int type) {
        Class<?> clz = pluginClass(type);
        if (clz == null) {
            return null;
        }
        try {
            // Makes a new object on every call; the class needs a public no-argument constructor.
            return clz.newInstance();
        } catch (Exception e) {
            Log.e("EUSDK", "cannot create plugin " + type, e);
            return null;
        }
    }

    private Class<?> pluginClass(int type) {
        // A setting that is absent, or is not a string, gives null here and so no plugin.
        String className = EUApplication.getSetting("EU_PLUGIN_" + type);
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e("EUSDK", "plugin " + type + " not found: " + className);
            return null;
        }
    }
}
