/*
 * Runs LauncherActivity against the backend replacement and checks what it leaves in the static
 * AppConfig and AdTimeConfig, and which screen it leads to. The three cases cover no stored state,
 * a stored state, and an unreachable backend.
 */
package com.melrivel.signname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;

import com.melrivel.signname.activty.LauncherActivity;
import com.melrivel.signname.ad.AdTimeConfig;
import com.melrivel.signname.ad.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppCase {

    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void firstLaunchTakesTheAppConfigAndGoesStraightToMain() throws Exception {
        // Set to false first, so a true value read afterwards must come from the launch.
        AppConfig.adDisabled = false;
        LauncherActivity launcher = launch();
        waitFor(launcher::isFinishing);
        next(MainActivity.class);
        // With no state stored, the launch turns ads off and sets the interval, the codes,
        // vacation and the state that are read here.
        assertTrue(AppConfig.adDisabled);
        assertEquals(60_000, AdTimeConfig.adInterval);
        assertEquals(1, AppConfig.vacation);
        assertEquals(3, AppConfig.meizuCode);
        assertEquals(4, AppConfig.baiduCode);
        assertEquals("2", AppConfig.getState());
    }

    @Test
    public void storedStateTakesTheAdConfigAndShowsTheSplashUntilSkipped() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putString("huawei", "2").commit();
        LauncherActivity launcher = launch();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        waitFor(() -> splash.getChildCount() == 1);
        assertFalse(AppConfig.adDisabled);
        assertEquals(30_000, AdTimeConfig.adInterval);
        assertEquals(5, AppConfig.meizuCode);
        assertEquals(6, AppConfig.baiduCode);
        // While the splash shows, no screen is started; clicking the splash's view moves on to
        // Main.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        splash.getChildAt(0).performClick();
        next(MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void failedRequestsStillLeadToMainAfterTheSplashTimesOver() throws Exception {
        // With the server stopped, every request fails, yet the splash still appears and the
        // launcher finishes by itself.
        backend.stop();
        AppConfig.adDisabled = false;
        LauncherActivity launcher = launch();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        waitFor(() -> splash.getChildCount() == 1);
        waitFor(launcher::isFinishing);
        next(MainActivity.class);
    }
}
