/*
 * Starts the ad SDK by storing the Application globally, running any plugin proxy application's
 * onCreate, then starting the asynchronous ad-parameter fetch.
 */
package com.alteto.adtop.api;

import android.app.Application;
import android.util.Log;

import com.alteto.adtop.core.Globals;
import com.alteto.adtop.core.IApplication;
import com.alteto.adtop.core.ThirdSdkInit;
import com.alteto.adtop.core.base.PluginFactory;
import com.alteto.adtop.core.utils.Logger;

public class AdTopSdk {

    /**
     * 初始化时，请求参数，请求接口，并且初始化第三方广告，包括第三方sdk的application 初始化，以及第三方sdk Adapter初始化
     * @param application
     * @param config
     */
    public static void init(Application application, AdTopConfig config) {
        Logger.i("AdTopSdk#init");
        // Must come first, because the plugin lookup on the next line reads the app back from
        // Globals.
        Globals.setApp(application);
        IApplication iApplication = PluginFactory.getInstance().getProxyApplication(Globals.getApp());
        if (iApplication != null) {
            iApplication.onCreate(application);
        }
        try{
            // Only errors raised while starting the fetch reach this catch; they are logged and
            // app startup continues.
            ThirdSdkInit.init(config);
        }catch (Exception e){
            Logger.e(Log.getStackTraceString(e));
        }
    }

}
