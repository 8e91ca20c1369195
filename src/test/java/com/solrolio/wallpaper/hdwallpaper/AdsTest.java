/*
 * Exercises how the launcher activity loads and shows its ad slots, reading every shown ad back
 * from the "ads" log tag through ads(). Each test first calls start() once so the preferences hold
 * the cached record and the stored keys, then edits a copy from showing(), publishes it with
 * remote() under a new stamp and starts again so the next launch fetches it. Daily counters are
 * read through today(), and wait() plays out the wait screen that comes before an interstitial.
 */
package com.solrolio.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AdsTest extends Launcher {

    /**
     * The key joins the counter name, today's date with its dashes removed (eight digits, year
     * first) and the stored value for the slot key; a key never written reads as 0.
     */
    static long today(String counter, String slot) {
        return prefs().getLong(counter + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + get(slot), 0);
    }

    @Test
    public void theGallerySlotShowsItsAdAfterTheWaitScreen() {
        start();
        nirad record = showing();
        // The setting becomes the network's stored value, "unit-t", a 1500 ms delay, 5 shows and 5
        // clicks a day, then after 0, every 1 and maximum 1000, which are the eight fields AdSlot
        // needs.
        record.null21 = slot("commonly", "unit-t", 1500, 5, 5);
        remote(7, record);
        atkinson activity = start();
        // Nothing shows before the wait screen has run out.
        assertTrue(ads().isEmpty());

        wait(activity, 1500, false);
        assertEquals(Collections.singletonList("AdMob shows unit-t"), ads());
        // Both counters read 1 after the single show.
        assertEquals(1, today("saturated", "cutie"));
        assertEquals(1, today("saturated", "dwight"));
    }

    @Test
    public void leavingTheWaitScreenShowsNoAd() {
        start();
        nirad record = showing();
        record.null21 = slot("commonly", "unit-t", 1500, 5, 5);
        remote(7, record);
        atkinson activity = start();
        // Leaving with back keeps the wait screen's result at RESULT_CANCELED, so no ad follows.
        wait(activity, 1500, true);
        assertTrue(ads().isEmpty());
    }

    @Test
    public void theOtherNetworksShowTheGallerySlotOnceLoaded() {
        start();
        nirad record = showing();
        record.null21 = slot("tarun", "unit-f", 1500, 5, 5);
        remote(7, record);
        start();
        record.null21 = slot("silicone", "game#place", 1500, 5, 5);
        // Stamp 8 differs from the cached 7, so the next launch fetches this second record.
        remote(8, record);
        start();
        // No wait screen is played here; each ad shows once its load is answered, and the Unity
        // entry logs only the part of the unit after "#".
        assertEquals(Arrays.asList("Audience Network shows unit-f", "Unity Ads shows place"), ads());
    }

    @Test
    public void aUnityGallerySlotShowsOnEachLaunch() throws ReflectiveOperationException {
        start();
        nirad record = showing();
        // Both slots have a delay of 0; the three launches after publishing each show "place",
        // while shows of the "pre" unit are not counted.
        record.archival = -5;
        record.null21 = slot("silicone", "game#place", 0, 5, 5);
        record.null22 = slot("silicone", "game#pre", 0, 5, 5);
        remote(7, record);
        start();
        // Resets Unity's initialised flag, so the next launch initialises it again as a fresh
        // process would.
        newProcess();
        start(); // the preloaded slot is checked while the gallery slot still loads
        start(); // the gallery slot is ready from the launch before
        assertEquals(3, Collections.frequency(ads(), "Unity Ads shows place"));
    }

    @Test
    public void thePreloadedSlotShowsOnceEnoughThumbnailsWereBound() {
        String[] networks = {"commonly", "tarun", "silicone"};
        String[] units = {"unit-a", "unit-f", "game#place"};
        String[] shown = {"AdMob shows unit-a", "Audience Network shows unit-f", "Unity Ads shows place"};
        start();
        for (int i = 0; i < networks.length; i++) {
            nirad record = showing();
            record.archival = 0;
            record.null22 = slot(networks[i], units[i], 1000, 5, 5);
            remote(10 + i, record);
            atkinson activity = start();
            // No wait screen starts on launch; it comes only after browse() has bound enough
            // thumbnails.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
            browse(activity);
            assertEquals(i, ads().size());
            wait(activity, 1000, false);
            assertEquals(shown[i], ads().get(i));
            // The count under "faaris" keeps rising across the three networks, so one counter
            // serves the slot whatever its network.
            assertEquals(i + 1, today("saturated", "faaris"));
        }
    }

    @Test
    public void dailyLimitsStopFurtherShows() {
        start();
        nirad record = showing();
        record.archival = 0;
        // A limit of 1 show a day: the second browsing launch shows no second AdMob ad.
        record.null22 = slot("commonly", "unit-a", 0, 1, 5);
        remote(7, record);
        browse(start());
        browse(start());
        assertEquals(Collections.singletonList("AdMob shows unit-a"), ads());

        // Now 5 shows but 1 click a day; after one Unity show "sticky" reads 1 and the next launch
        // shows nothing more.
        record.null22 = slot("silicone", "game#place", 0, 5, 1);
        remote(8, record);
        browse(start());
        assertEquals(1, today("sticky", "faaris"));
        browse(start());
        assertEquals(Arrays.asList("AdMob shows unit-a", "Unity Ads shows place"), ads());
    }

    @Test
    public void anEmptySlotLoadsNoAd() {
        start();
        nirad record = showing();
        record.archival = -3;
        // An empty setting splits into one part, fewer than eight, so AdSlot keeps zero limits;
        // the other slot is set to null.
        record.null21 = "";
        record.null22 = null;
        remote(7, record);
        atkinson activity = start();
        assertTrue(ads().isEmpty());
        assertEquals(0, today("guess", "cutie"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
