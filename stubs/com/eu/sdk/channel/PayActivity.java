package com.eu.sdk.channel;

import android.app.Activity;

/**
 * Stand-in for the channel's pay screen: an empty activity.
 */
public class PayActivity extends Activity {
}
