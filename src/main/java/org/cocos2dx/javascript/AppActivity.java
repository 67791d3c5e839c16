/*
 * Launcher activity on the Cocos2d-x base that publishes itself in a static field once created.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * The created game activity, for the app's lifecycle callbacks.
     */
    public static AppActivity appPtr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and never cleared here, so it holds the last created instance
        // even after that instance is destroyed.
        appPtr = this;
    }
}
