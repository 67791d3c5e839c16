/*
 * Base Application that keeps, in static fields, what the EU SDK's static helpers read: itself,
 * its manifest meta-data and the one activity now resumed. onCreate fills the first two and
 * registers a lifecycle listener that keeps the third current. All three are null until onCreate
 * runs; PluginFactory and EUProxy read their class names and server URL through getSetting.
 */
package com.eu.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * The game's base Application. Keeps what the EU SDK's static calls need: the app, its settings
 * (manifest meta-data) and the resumed activity, which dialogs are shown on.
 */
public class EUApplication extends Application {
    private static Application app;
    private static Bundle settings;
    private static Activity resumedActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        try {
            // metaData is null when the manifest has no meta-data, which leaves settings null so
            // that every getSetting gives null.
            settings = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure settings stays null and the start goes on.
            Log.e("EUSDK", "app settings not found", e);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The last resume wins; e.g. a login activity resuming over the game replaces the
                // game here.
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only when the pausing activity is the stored one. If the game resumes
                // while login is still resumed and login then pauses, the game stays stored.
                // Between a pause and the next resume the getter gives null.
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    /**
     * The app's setting under key, or null when it has none.
     */
    public static String getSetting(String key) {
        // Bundle.getString also gives null when the value under key is not a string.
        return settings == null ? null : settings.getString(key);
    }

    public static Activity getResumedActivity() {
        return resumedActivity;
    }
}
