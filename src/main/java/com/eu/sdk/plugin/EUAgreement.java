/*
 * Wraps the plugin that the factory loads under id 8 behind a lazily created singleton. init must
 * run before isSupport or showDialog; until it yields a plugin, isSupport returns false and
 * showDialog skips the dialog and reports true to the callback.
 */
package com.eu.sdk.plugin;

import android.util.Log;

import com.eu.sdk.IAgreement;
import com.eu.sdk.base.PluginFactory;

public class EUAgreement {
    private static EUAgreement instance;
    private IAgreement agreementPlugin;

    private EUAgreement() {
    }

    /**
     * Only asks the factory whether the plugin is available; it does not create it.
     */
    public boolean isSupportThisPlugin() {
        boolean supportPlugin = PluginFactory.getInstance().isSupportPlugin(8);
        Log.e("EUAgreement", "isSupportThisPlugin():" + supportPlugin);
        return supportPlugin;
    }

    public static EUAgreement getInstance() {
        if (instance == null) {
            instance = new EUAgreement();
        }
        return instance;
    }

    public void init() {
        Log.e("EUAgreement", "init()");
        agreementPlugin = (IAgreement) PluginFactory.getInstance().initPlugin(8);
    }

    public boolean isSupport(String method) {
        if (isInited()) {
            return this.agreementPlugin.isSupportMethod(method);
        }
        return false;
    }

    public void showDialog(IAgreement.Callback callback) {
        if (isInited()) {
            this.agreementPlugin.showDialog(callback);
        } else if (callback != null) {
            callback.onResult(true);
        }
    }

    public boolean isInited() {
        // Logs an error each time it finds no plugin, so calls made before init also log.
        if (this.agreementPlugin == null) {
            Log.e("EUSDK", "The policy plugin is not inited or inited failed.");
            return false;
        }
        return true;
    }
}
