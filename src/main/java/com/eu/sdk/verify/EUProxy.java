/*
 * Blocking HTTP helpers for the channel's servers. getAdInfo sends the app's package name and
 * hands back the raw body, leaving parsing to the caller.
 */
package com.eu.sdk.verify;

import android.util.Log;

import com.eu.sdk.EUApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Calls to the channel's servers.
 */
public class EUProxy {

    /**
     * GETs the app's ad info from the URL in the setting EU_AD_INFO_URL. The JSON body, or null on
     * any failure.
     */
    public static String getAdInfo() {
        HttpURLConnection connection = null;
        try {
            // getApp is null before the application's onCreate; the NullPointerException then ends
            // in the catch and the result is null.
            String packageName = EUApplication.getApp().getPackageName();
            // Appends the query itself, so the setting must be a URL without one. With no setting
            // the text starts with null, new URL throws MalformedURLException and the result is
            // null.
            URL url = new URL(EUApplication.getSetting("EU_AD_INFO_URL") + "?package="
                    + URLEncoder.encode(packageName, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            // Connect and read each wait at most 5 s, so a stalled server costs up to about 10 s;
            // on Android's main thread the request throws and the result is null.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            // Any status but 200, e.g. a 404 for an unknown package, gives null without reading
            // the body.
            if (code != HttpURLConnection.HTTP_OK) {
                Log.e("EUSDK", "getAdInfo: HTTP " + code);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // Decodes the whole body as UTF-8, whatever the Content-Type header says.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            Log.e("EUSDK", "getAdInfo failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, the early null returns included.
                connection.disconnect();
            }
        }
    }
}
