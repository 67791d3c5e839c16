/*
 * Static holders set during AdTop's start: the Application, for code with no context of its own,
 * and the adapter once its init has finished. Both are null until their setters run.
 */
package com.alteto.adtop.core;

import android.app.Application;

import com.alteto.adtop.adapter.IAdapter;

/**
 * AdTop's process-wide state: the application and the adapter that finished init.
 */
public class Globals {
    private static Application app;
    private static IAdapter iAdapter;

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void setiAdapter(IAdapter adapter) {
        iAdapter = adapter;
    }
}
