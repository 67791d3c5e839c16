package com.eu.sdk.channel;

import android.app.Activity;

/**
 * Stand-in for the channel's login screen: an empty activity.
 */
public class LoginActivity extends Activity {
}
