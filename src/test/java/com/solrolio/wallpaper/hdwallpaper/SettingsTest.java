/*
 * Covers how the launcher fills its settings: the stored keys, seeding an empty remote record,
 * fetching a record published under a new stamp, and the cases that keep the cache. Records are
 * published with remote() and read back through a single-value listener, and each test marks a
 * published record by setting its marietta field to "remote", so the cache shows whether it was
 * fetched.
 */
package com.solrolio.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends Launcher {

    /**
     * A one-element array, so the anonymous listener can store the value it receives.
     */
    static travelers[] found = new travelers[1];

    static travelers read() {
        FirebaseDatabase.getInstance().getReference(path()).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(travelers.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // The value is returned only after idle() runs the main looper; if no snapshot arrives,
        // whatever found[0] last held is returned.
        idle();
        return found[0];
    }

    /** Publishes the cached record, changed, under another stamp. */
    static void changed(long stamp) {
        nirad record = cached();
        record.marietta = "remote";
        remote(stamp, record);
    }

    @Test
    public void hiddenFileFillsTheSettings() {
        start();
        // Keys that must be present after the first start: a positive stamp under "armies",
        // lower-case network keys, and distinct "opener" and "allowance" values.
        assertTrue(Long.parseLong(get("armies")) > 0);
        for (String network : new String[]{"tarun", "commonly", "silicone"})
            assertEquals(get(network).toLowerCase(), get(network));
        assertNotEquals(get("opener"), get("allowance"));
    }

    @Test
    public void firstStartSeedsTheEmptyRemoteRecordWithTheLocalDefault() {
        start();
        travelers seeded = read();
        // With no remote record, the first start writes one stamped with "armies" and holding the
        // cached record, and stores that stamp under "when".
        assertEquals(Long.parseLong(get("armies")), seeded.designate);
        assertEquals(get("potatoes"), new Gson().toJson(seeded.blindness));
        assertEquals(seeded.designate, prefs().getLong("when", 0));
    }

    @Test
    public void aRemoteRecordWithAnotherStampIsFetchedAndCached() {
        start();
        changed(7);
        start();
        // A stamp differing from "when" makes the next start fetch the record, store its stamp and
        // cache its body.
        assertEquals(7, prefs().getLong("when", 0));
        assertEquals("remote", cached().marietta);
    }

    @Test
    public void stamp999KeepsACurrentCache() {
        start();
        changed(999);
        start();
        // Stamp 999 is not fetched: "when" keeps the local stamp and the cache keeps its own
        // marietta.
        assertEquals(Long.parseLong(get("armies")), prefs().getLong("when", 0));
        assertNotEquals("remote", cached().marietta);
    }

    @Test
    public void withoutANetworkOnlyTheCacheIsUsed() {
        start();
        changed(7);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next start leaves both the stamp and the cache as they were.
        shadowOf(network).setActiveNetworkInfo(null);
        start();
        assertEquals(Long.parseLong(get("armies")), prefs().getLong("when", 0));
        assertNotEquals("remote", cached().marietta);
    }

    @Test
    public void theAllowanceRecordTurnsOnErrorToastsAndSkipsAds() {
        start();
        nirad record = showing();
        // Setting marietta to the "allowance" value sets "bijal" and suppresses both the ads and
        // the wait screen.
        record.marietta = get("allowance");
        record.null21 = slot("commonly", "unit", 0, 5, 5);
        remote(7, record);
        atkinson activity = start();
        assertTrue(prefs().getBoolean("bijal", false));
        assertTrue(ads().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aDrawAboveUptownTurnsThisSessionsAdsOff() {
        start();
        nirad record = showing();
        // With uptown at 0 the session draw lands above it, so "against" is stored as false and no
        // ad shows.
        record.uptown = 0;
        record.null21 = slot("commonly", "unit", 0, 5, 5);
        remote(7, record);
        start();
        assertFalse(prefs().getBoolean("against", true));
        assertTrue(ads().isEmpty());
    }
}
