/*
 * Starts the ad-info server as a separate JVM for the whole class, then checks that AdTop's init,
 * with a live server, leaves the keeper answering the ids from the server's data file.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.alteto.adtop.api.AdTopConfig;
import com.alteto.adtop.core.AdIdParamsKeeper;
import com.alteto.adtop.core.ThirdSdkInit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AdTop's init with the ad-info server stand-in answering on the manifest's port.
 */
@RunWith(RobolectricTestRunner.class)
public class AdInfoServerTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs the server's source file directly with the test JVM's own java on port 8930, which
        // the app's settings must point at. The paths are relative to the working directory, and
        // the server's errors go to the test's stderr. If the process dies first, readLine gives
        // null and the tests run without a server.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/adinfo/AdInfoServer.java", "8930", "stubs/adinfo/adinfo.properties")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // The server prints one line once it listens.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopServer() throws InterruptedException {
        server.destroy();
        // Waits for the process to exit so the port is free for a later test class.
        server.waitFor();
    }

    @Test
    public void keeperAnswersTheServersIds() throws InterruptedException {
        AdTopConfig config = AppTest.csjConfig("YOUR_CSJ_APP_ID");
        ThirdSdkInit.init(config);
        // Two csj init lines are awaited: the app's own start and this call each init the adapter.
        AppTest.idleUntil(() -> AppTest.adTopLogs("csj init") == 2);
        assertEquals(ThirdSdkInit.InitState.INIT_SUCCESS, ThirdSdkInit.INIT_STATE);
        AdIdParamsKeeper keeper = config.getAdIdParamsKeeper();
        assertEquals("5390001", keeper.getAppId());
        assertEquals("a1b2c3d4e5", keeper.getAppKey());
        assertEquals("887501001", keeper.getSplashId("csj"));
        assertEquals("947502002", keeper.getInterstitialId("csj"));
        assertEquals("947503003", keeper.getRewardId("csj"));
        assertEquals("947504004", keeper.getBannerId("csj"));
        // A network missing from the server's JSON gives an empty string, whereas AppTest gets
        // null when no server answers at all.
        assertEquals("", keeper.getSplashId("gdt"));
    }
}
