package com.solrolio.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android's launcher does and reaches its remote settings and ad logs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.Wallpapers.class)
public abstract class Launcher {

    /** Robolectric's own wallpaper shadow needs classes of a later SDK than 35: this one keeps what is set. */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        static byte[] current;

        @Implementation
        protected void setStream(InputStream data) throws IOException {
            current = data.readAllBytes();
        }
    }

    atkinson start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        atkinson activity = Robolectric.buildActivity(atkinson.class, launch).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("volumes", 0);
    }

    static String get(String key) {
        return prefs().getString(key, null);
    }

    static String path() {
        return get("tests") + get("golfers");
    }

    /** The cached settings record, to change and publish with remote(). */
    static nirad cached() {
        return new Gson().fromJson(get("potatoes"), nirad.class);
    }

    static void remote(long stamp, nirad record) {
        travelers settings = new travelers();
        settings.designate = stamp;
        settings.blindness = record;
        FirebaseDatabase.getInstance().getReference(path()).setValue(settings);
    }

    /** A record whose ads always pass the session draw and the random "size" bound. */
    static nirad showing() {
        nirad record = cached();
        record.uptown = 1000;
        record.respond = 1000;
        return record;
    }

    static String slot(String network, String unit, long delay, long shows, long clicks) {
        return get(network) + "," + unit + "," + delay + "," + shows + "," + clicks + ",0,1,1000";
    }

    static List<String> ads() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ads"))
            shown.add(item.msg);
        return shown;
    }

    /** Runs the wait screen that the activity started, left with back or let run out, and hands back its result. */
    static void wait(Activity caller, long millis, boolean leave) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        kelley screen = Robolectric.buildActivity(kelley.class, started.intent).setup().get();
        assertEquals(get("protestant"), ((TextView) screen.findViewById(R.id.disturbed)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 2));
        assertFalse(screen.isFinishing());
        if (leave)
            screen.onBackPressed();
        else
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Selects each thumbnail in turn, as a user flinging through the gallery, so that more thumbnails are bound. */
    static void browse(atkinson activity) {
        Gallery gallery = activity.findViewById(R.id.williamson);
        for (int i = gallery.getCount() - 1; i >= 0; i--) {
            gallery.setSelection(i);
            idle();
        }
    }

    /** Each test starts as a new install would: no remote record and Unity Ads not yet initialised. */
    @After
    public void clearRemote() throws ReflectiveOperationException {
        if (get("tests") != null)
            FirebaseDatabase.getInstance().getReference(path()).setValue(null);
        newProcess();
    }

    /** As the app's process starts again, Unity Ads is not yet initialised. */
    static void newProcess() throws ReflectiveOperationException {
        java.lang.reflect.Field initialized = com.unity3d.ads.UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }
}
