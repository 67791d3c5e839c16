package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's activity: no GL surface or game runs here, and
 * surFaceViewOnResume() only logs.
 */
public class Cocos2dxActivity extends Activity {
    public void surFaceViewOnResume() {
        Log.i("Cocos2dxActivity", "surFaceViewOnResume");
    }
}
