/*
 * Robolectric tests of the app started from its real manifest: AdTop's init without an ad-info
 * server, the Cocos surface resume as other activities come and go, the agreement plugin's dialog
 * and the Logger switch. AdInfoServerTest shares the static helpers here. They count log lines,
 * because the csj classes show their work only in the log, and they idle the main looper, where
 * AdTop's results arrive.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.alteto.adtop.adapter.AdTopCsjConfig;
import com.alteto.adtop.api.AdTopConfig;
import com.alteto.adtop.core.AdIdParamsKeeper;
import com.alteto.adtop.core.ThirdSdkInit;
import com.alteto.adtop.core.ThirdSdkInit.InitState;
import com.alteto.adtop.core.utils.Logger;
import com.eu.sdk.channel.LoginActivity;
import com.eu.sdk.channel.PayActivity;
import com.eu.sdk.plugin.EUAgreement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app as it starts from its manifest, with no ad-info server answering.
 * Each test pauses the activities it resumed: BgApplication's list of them is static.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Idles the main looper, where AdTop's fetch results arrive, until done or 10 s have passed. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Checks before each sleep, so it returns at once when done already holds. After 200
        // rounds of 50 ms it returns without failing, and the caller's assert gives the verdict.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling runs the tasks posted to the main looper so far, which is how results from
            // background work reach the test.
            shadowOf(getMainLooper()).idle();
        }
    }

    /** How many of this test's AdTop lines start so: the csj stand-ins log each init. */
    static long adTopLogs(String start) {
        // Counts by prefix, so "csj init" matches every adapter init line, whatever ids it logs.
        return ShadowLog.getLogsForTag(Logger.TAG).stream().filter(log -> log.msg.startsWith(start)).count();
    }

    /** A config with this csj app id, as BgApplication makes it. */
    static AdTopConfig csjConfig(String appId) {
        AdTopCsjConfig csjConfig = new AdTopCsjConfig();
        csjConfig.setAppId(appId);
        AdTopConfig config = new AdTopConfig();
        // No keeper is set here; the tests read one back from this same config after
        // ThirdSdkInit.init.
        config.setCsjConfig(csjConfig);
        return config;
    }

    @Test
    public void appStartsAndInitsAds() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BgApplication);
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // setup runs create, start and resume, so the static pointer already holds this instance.
        assertSame(app.get(), AppActivity.appPtr);
        // The csj application hook ran exactly once, at the application's start.
        assertEquals(1, adTopLogs("csj application onCreate"));
        idleUntil(() -> adTopLogs("csj init") == 1);
        assertEquals(InitState.INIT_SUCCESS, ThirdSdkInit.INIT_STATE);
        // Leaves no resumed activity behind for the next test.
        app.pause();
    }

    @Test
    public void adInitWithoutServerNeedsCsjAppId() throws InterruptedException {
        AdTopConfig config = csjConfig("YOUR_CSJ_APP_ID");
        ThirdSdkInit.init(config);
        // The app's start inits the ads too: both go on with the csj app id alone.
        idleUntil(() -> adTopLogs("csj init") == 2);
        assertEquals(InitState.INIT_SUCCESS, ThirdSdkInit.INIT_STATE);
        AdIdParamsKeeper keeper = config.getAdIdParamsKeeper();
        // With no server the keeper has no ids, so the app id and the splash id are null.
        assertNull(keeper.getAppId());
        assertNull(keeper.getSplashId("csj"));

        // An empty csj app id makes the init end in INIT_FAILED.
        ThirdSdkInit.init(csjConfig(""));
        idleUntil(() -> ThirdSdkInit.INIT_STATE == InitState.INIT_FAILED);
        assertEquals(InitState.INIT_FAILED, ThirdSdkInit.INIT_STATE);
    }

    @Test
    public void cocosSurfaceResumesWhenGameComesBack() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // One log line per surface resume; the game's own start is the first.
        assertEquals(1, surfaceResumes());
        app.pause();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Login resuming after the game paused adds one, giving 2.
        assertEquals(2, surfaceResumes());
        // The login screen is still resumed: the game is not alone.
        app.resume();
        assertEquals(2, surfaceResumes());
        login.pause().stop();
        app.pause();
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class).setup();
        // With login stopped and the game paused, the pay screen resuming adds the third.
        assertEquals(3, surfaceResumes());
        pay.pause().stop();
        app.resume();
        // The game resuming with nothing else resumed adds the fourth.
        assertEquals(4, surfaceResumes());
        app.pause();
    }

    private static int surfaceResumes() {
        // Every log line under this tag comes from surFaceViewOnResume, so the count is the number
        // of surface resumes.
        return ShadowLog.getLogsForTag("Cocos2dxActivity").size();
    }

    @Test
    public void agreementDialogHandsOnTheChoice() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        EUAgreement agreement = EUAgreement.getInstance();
        // True as soon as the plugin class is configured, before init.
        assertTrue(agreement.isSupportThisPlugin());
        List<Boolean> results = new ArrayList<Boolean>();
        agreement.showDialog(results::add);
        // Before init showDialog shows no dialog yet still answers, which gives the first true in
        // results.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        agreement.init();
        assertTrue(agreement.isSupport("showDialog"));
        // Support is asked per method name, and exit is reported unsupported.
        assertFalse(agreement.isSupport("exit"));
        agreement.showDialog(results::add);
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        agreement.showDialog(results::add);
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        // Answers in call order: true from the call before init, false from Refuse, true from
        // Agree.
        assertEquals(List.of(true, false, true), results);
        app.pause();
    }

    private static void clickLatestDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The button's click handler is delivered through the main looper, so the looper is idled
        // before results is read.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void loggerWritesUnderTagUnlessDisabled() {
        Logger.d("shown");
        // ENABLE is a static switch shared by all tests, so it is turned back on at once.
        Logger.ENABLE = false;
        Logger.e("hidden");
        Logger.ENABLE = true;
        assertEquals(1, adTopLogs("shown"));
        // Nothing under the tag starts with hidden: e wrote nothing while ENABLE was false.
        assertEquals(0, adTopLogs("hidden"));
    }
}
