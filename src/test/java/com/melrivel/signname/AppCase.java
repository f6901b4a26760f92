/*
 * Base class for the Robolectric screen tests. Before each test it starts a fresh BackendServer
 * and resets the static ad settings; after each test it stops the server and resets the pay
 * answer. The helpers open screens and read which screen was started next. They find and click
 * views by their words. They also advance the main looper until a condition holds, so asynchronous
 * replies land before the asserts.
 */
package com.melrivel.signname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melrivel.signname.ad.AdManager;
import com.melrivel.signname.ad.AdTimeConfig;
import com.melrivel.signname.ad.AppConfig;
import com.melrivel.signname.h.ImageFileUtils;
import com.melrivel.signname.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.signname.manager.UserManager;
import com.tencent.mm.opensdk.WXPay;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs each test against a fresh backend replacement, with the ads off until a test turns them on. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // adDisabled and adInterval are static and outlive a test, so every test starts from the
        // same values; LaunchTest checks that the launch replaces them.
        AppConfig.adDisabled = true;
        AdTimeConfig.adInterval = 120_000;
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Sets the pay answer back to not paid, so a test that switched it does not affect the
        // next one.
        WXPay.answerPaid(false);
    }

    /** Turns the ads on and starts the ad service, as a launch that allows ads does. */
    protected static void adsOn() {
        AppConfig.adDisabled = false;
        // A failed init throws an AssertionError carrying the SDK's message.
        AdManager.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
    }

    /** Lets the main thread and its clock run until done holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 300 rounds of 100 ms on the main looper's clock, 30 s in all. The 5 ms real
        // sleep gives replies from other threads time to reach the looper before the next check.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // Checks once more, so a condition that never held fails the test.
        assertTrue(done.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen started, which must be screen. */
    protected static Intent next(Class<? extends Activity> screen) {
        // Each call takes the next intent off the application's queue of started activities, so
        // two calls see two different starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T openNext(Class<T> screen) {
        return open(screen, next(screen));
    }

    protected static Dialog dialog() {
        // Idles first, so a dialog shown by a posted task exists before the latest one is taken.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view under root that shows words. */
    protected static void click(View root, String words) {
        View view = find(root, words);
        assertNotNull("no " + words, view);
        view.performClick();
        // Idles so that whatever the click posts to the main thread runs before the test goes on.
        idle();
    }

    protected static View find(View view, String words) {
        // Searches depth-first and returns the first view whose text or content description equals
        // words exactly.
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return view;
        if (words.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void type(Activity screen, int id, String words) {
        ((EditText) screen.findViewById(id)).setText(words);
    }

    /** Registers name through the login screen, which keeps the user. */
    protected static void register(String name, String password) throws InterruptedException {
        Activity login = open(LoginMiddleActivity.class, new Intent());
        type(login, R.id.username, name);
        type(login, R.id.password, password);
        login.findViewById(R.id.register).performClick();
        waitFor(login::isFinishing);
        // Registering also logs the user in, which is checked through UserManager.
        assertTrue(UserManager.getInstance().isLogin());
    }

    /** A PNG of one colour, written to file. */
    protected static String picture(File file, int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ImageFileUtils.saveBitmap(bitmap, file.getPath());
        return file.getPath();
    }

    /** The one file the folder holds. */
    protected static File onlyFile(String folder) {
        File[] files = new File(folder).listFiles();
        // Requires exactly one entry, so a test that saves twice or leaves a file behind fails
        // here.
        assertEquals(1, files.length);
        return files[0];
    }
}
