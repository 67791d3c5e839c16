/*
 * Contract of the channel's agreement plugin: isSupportMethod tells which method names it
 * implements, and showDialog answers through Callback with agreed true or false.
 */
package com.eu.sdk;

/**
 * The channel's privacy agreement plugin (plugin type 8).
 */
public interface IAgreement {
    boolean isSupportMethod(String method);

    void showDialog(Callback callback);

    interface Callback {
        void onResult(boolean agreed);
    }
}
