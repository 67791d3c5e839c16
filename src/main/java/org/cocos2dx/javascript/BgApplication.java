/*
 * Application entry that configures and starts the ad SDK with a csj app id and name, then tracks
 * resumed activities to decide when the Cocos surface view should resume. Activities join a static
 * list on resume and leave it on pause or stop, so the list holds those currently resumed.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.eu.sdk.EUApplication;
import com.alteto.adtop.adapter.AdTopCsjConfig;
import com.alteto.adtop.api.AdTopConfig;
import com.alteto.adtop.api.AdTopSdk;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BgApplication extends EUApplication {
    private static ArrayList<Activity> globalActivitys = new ArrayList<Activity>();
    /**
     * Reset to false whenever the tracked list empties on pause.
     */
    private static Boolean doneFlag = false;

    @Override
    public void onCreate() {
        // The parent setup runs before the ad SDK starts.
        super.onCreate();
        AdTopConfig adTopConfig = new AdTopConfig();
        AdTopCsjConfig csjConfig = new AdTopCsjConfig();
        csjConfig.setAppId("YOUR_CSJ_APP_ID");
        csjConfig.setAppName("双生怨");
        adTopConfig.setCsjConfig(csjConfig);
        // Returns before server ad parameters arrive; ads become usable only after the background
        // fetch completes.
        AdTopSdk.init(this, adTopConfig);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                globalActivitys.add(activity);

                Log.e("xhd", "[AppApplication.java] -- onActivityResumed -- activity:" + activity);
                String cname = activity.getClass().getSimpleName();
                Log.e("xhd", cname);

                // Returning from the login or pay screen: resume the Cocos surface
                if (cname.equals("LoginActivity") || cname.equals("PayActivity")) {
                    Log.e("xhd", "AppActivity surFaceViewOnResume");
                    Cocos2dxActivity mainActivity = AppActivity.appPtr;
                    if (mainActivity != null) {
                        mainActivity.surFaceViewOnResume();
                    }
                } else if (cname.equals("AppActivity")) {
                    // Only when the main activity is the sole resumed one
                    if (AppActivity.appPtr != null && globalActivitys.size() == 1) {
                        AppActivity.appPtr.surFaceViewOnResume();
                    }
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // ArrayList.remove drops the first matching entry and changes nothing for
                // activities not in the list.
                globalActivitys.remove(activity);
                if (globalActivitys.size() == 0) {
                    doneFlag = false;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.e("xhd", "[AppApplication.java] -- onActivityStopped -- activity:" + activity);
                // Usually already removed on pause, in which case this removal changes nothing.
                globalActivitys.remove(activity);

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.e("xhd", "[AppApplication.java] -- onActivityDestroyed -- activity:" + activity);
            }
        });
    }
}
