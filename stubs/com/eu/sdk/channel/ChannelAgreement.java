package com.eu.sdk.channel;

import android.app.AlertDialog;

import com.eu.sdk.EUApplication;
import com.eu.sdk.IAgreement;

/**
 * Stand-in for the channel's privacy agreement plugin: a dialog with an agree and a refuse button
 * on the resumed activity.
 */
public class ChannelAgreement implements IAgreement {
    @Override
    public boolean isSupportMethod(String method) {
        return "showDialog".equals(method);
    }

    @Override
    public void showDialog(final Callback callback) {
        new AlertDialog.Builder(EUApplication.getResumedActivity())
                .setTitle("Privacy agreement")
                .setMessage("Please read and agree to the user and privacy agreement.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> callback.onResult(true))
                .setNegativeButton("Refuse", (dialog, which) -> callback.onResult(false))
                .show();
    }
}
