/*
 * Fetches ad parameters on a background thread, then on the main thread picks an ad adapter, gives
 * it the config with an id keeper and records the outcome in INIT_STATE. A plugin-supplied adapter
 * is preferred; otherwise the default csj adapter class is used, but only when the config carries
 * a csj app id. init returns as soon as the task starts, so the outcome is known only after the
 * callback has run.
 */
package com.alteto.adtop.core;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.eu.sdk.verify.EUProxy;
import com.alteto.adtop.adapter.DefaultAdapterClasses;
import com.alteto.adtop.adapter.IAdapter;
import com.alteto.adtop.api.AdTopConfig;
import com.alteto.adtop.core.base.PluginFactory;
import com.alteto.adtop.core.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化类
 */


public class ThirdSdkInit {

    /**
     * Starts as INIT_FAILED and changes only in the task callback, where it becomes INIT_SUCCESS
     * just before the adapter is stored in Globals.
     */
    public static InitState INIT_STATE = InitState.INIT_FAILED;

    public static void init(final AdTopConfig config) {
        getAdParamsFromServer(config);
    }

    /**
     * Like the two methods below, this fetches parameters only when the named default adapter
     * class is present; the looked-up class is not kept.
     */
    @Deprecated
    private static void initCsj(final AdTopConfig config) {
        if (DefaultAdapterClasses.isThereCsj()) {
            DefaultAdapterClasses.getClass("csj");
            getAdParamsFromServer(config);
        }
    }


    @Deprecated
    private static void initMomoyu(final AdTopConfig config) {
        if (DefaultAdapterClasses.isThereMomoyu()) {
            DefaultAdapterClasses.getClass("momoyu");
            getAdParamsFromServer(config);
        }
    }

    @Deprecated
    private static void init4399(final AdTopConfig config) {
        if (DefaultAdapterClasses.isThere4399()) {
            DefaultAdapterClasses.getClass("4399");
            getAdParamsFromServer(config);
        }
    }

    private static void getAdParamsFromServer(final AdTopConfig config) {
        startAdInfoTask(new AdInfoTaskCallback() {
            @Override
            public void onAdInfoTaskFinished(ServerAdParams serverAdParams) {
                try {
                    IAdapter iAdapter = PluginFactory.getInstance().getAdapter(Globals.getApp());
                    if(iAdapter == null){
                        if (DefaultAdapterClasses.isThereCsj()) {
                            // Without a csj app id in the config the default adapter is not
                            // created and init stops as failed.
                            if (haveCsjConfig(config)) {
                                iAdapter = (IAdapter) DefaultAdapterClasses.getClass("csj").newInstance();
                            } else {
                                //do not init adcsj
                                INIT_STATE = InitState.INIT_FAILED;
                                return;
                            }
                        }
                    }

                    if(iAdapter == null){
                        INIT_STATE = InitState.INIT_FAILED;
                        return;
                    }

                    if (serverAdParams == null) {
                        // Missing server data is tolerated only when the config has a csj app id;
                        // the adapter then gets a keeper whose id getters all return null.
                        if (haveCsjConfig(config)) {

                        }else {
                            Logger.e("AdTop初始化失败，获取参数失败");
                            INIT_STATE = InitState.INIT_FAILED;
                            return;
                        }
                    }
                    // The keeper is attached before iAdapter.init so the adapter can query ids
                    // while it initializes.
                    config.setAdIdParamsKeeper(new AdIdKeeperImpl(serverAdParams));
                    iAdapter.init(config);
                    INIT_STATE = InitState.INIT_SUCCESS;
                    Globals.setiAdapter(iAdapter);
                } catch (Exception e) {
                    // An exception from instantiation or adapter init leaves the state failed.
                    e.printStackTrace();
                    INIT_STATE = InitState.INIT_FAILED;
                }

            }

            private boolean haveCsjConfig(AdTopConfig adTopConfig) {
                if (adTopConfig == null) {
                    return false;
                }
                if (adTopConfig.getCsjConfig() == null) {
                    return false;
                }
                return !TextUtils.isEmpty(adTopConfig.getCsjConfig().getAppId());
            }
        });
    }

    private static void startAdInfoTask(AdInfoTaskCallback callback) {


        AdInfoTask adInfoTask = new AdInfoTask(callback);
        // From Honeycomb on, the thread pool executor lets this task run alongside other
        // AsyncTasks; the empty argument is ignored by doInBackground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            adInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"");
        } else {
            adInfoTask.execute("");
        }
    }

    //AsyncTask兼容类
    @SuppressLint("NewApi")
    private static class AdInfoTask extends AsyncTask<String, Void, String> {

        private AdInfoTaskCallback callback;

        public AdInfoTask(AdInfoTaskCallback callback) {
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... args) {
            // Runs off the main thread; a null result from EUProxy.getAdInfo marks the fetch as
            // failed.
            Logger.d("begin to getAdInfo...");
            return EUProxy.getAdInfo();
        }

        @Override
        protected void onPostExecute(String res) {
            // Runs on the main thread, so the callback and all adapter setup happen there.
            Logger.d("server AdInfo:" + res);
            if (res == null) {
                Logger.d("getAdInfo failed");
                callback.onAdInfoTaskFinished(null);
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(res);
                // optString turns a missing key into an empty string rather than failing the whole
                // parse.
                String spreadAd = jsonObject.optString("spreadAd");
                String insertionAd = jsonObject.optString("insertionAd");
                String videoAd = jsonObject.optString("videoAd");
                String bannerAd = jsonObject.optString("bannerAd");
                String adAppId = jsonObject.optString("adAppId");
                String adAppKey = jsonObject.optString("adAppKey");
                ServerAdParams serverAdParams = new ServerAdParams(spreadAd, insertionAd, videoAd, bannerAd, adAppId, adAppKey);
                callback.onAdInfoTaskFinished(serverAdParams);
            } catch (JSONException e) {
                // Text that is not a JSON object is reported as null, the same as a failed
                // request.
                e.printStackTrace();
                callback.onAdInfoTaskFinished(null);
            }

        }
    }

    private interface AdInfoTaskCallback {
        void onAdInfoTaskFinished(ServerAdParams serverAdParams);
    }

    public enum InitState {
        INIT_SUCCESS,
        INIT_FAILED,
    }
}
