/*
 * Checks the more-apps screen, reached as a user would: set a wallpaper from the launcher, then
 * press the result screen's button. It verifies the eight entry titles and their shared line text,
 * that an entry opens in an app that resolves its link and otherwise on the web, the share menu
 * item and the close button, opening with no cached record, and that the null41 slot shows its ad
 * through the same ad path as the gallery.
 */
package com.solrolio.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class MoreAppsTest extends Launcher {

    /** From the launcher: set a wallpaper, then follow the result screen's button. */
    maxim open() {
        // Each step builds the next activity from the intent the previous one started, so open()
        // relies on both the set button and the result screen's button starting an activity.
        atkinson gallery = start();
        gallery.findViewById(R.id.enactment).performClick();
        injury result = Robolectric.buildActivity(injury.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        result.findViewById(R.id.more).performClick();
        Intent more = shadowOf(result).getNextStartedActivity();
        return Robolectric.buildActivity(maxim.class, more).setup().get();
    }

    static String text(maxim screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theResultScreenLeadsToTheEightEntries() {
        maxim screen = open();
        // The three arrays are parallel: entry i has a title view, the preference key for its
        // title text and a line view.
        int[] titles = {R.id.ulagarasan, R.id.sachet, R.id.yaalvendan, R.id.dangers, R.id.harmonic, R.id.outputs, R.id.structural, R.id.barn};
        String[] keys = {"overland", "concrete", "lenny", "authorize", "stewart", "ibook", "yadavendra", "moisture"};
        int[] lines = {R.id.barindra, R.id.professors, R.id.texans, R.id.sparks, R.id.welcome, R.id.college, R.id.brentwood, R.id.ashu};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(get(keys[i]), text(screen, titles[i]));
            // Every entry's line shows the same stored text.
            assertEquals(get("lakshmikanta"), text(screen, lines[i]));
        }
        assertEquals(get("williams"), text(screen, R.id.ncaa));
    }

    @Test
    public void anEntryOpensInTheStoreAppElseOnTheWeb() {
        maxim screen = open();
        // With nothing registered to handle the link, the entry falls back to a web URI built from
        // two stored parts.
        screen.findViewById(R.id.organizer).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(get("aladdin") + get("lexisnexis")), web.getData());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = get("jessica");
        store.activityInfo.packageName = get("jessica");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(get("anderson") + get("huge")));
        // Registering a resolver for this exact intent makes the package manager report an app for
        // it, so the second entry opens there instead of on the web.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(link, store);
        screen.findViewById(R.id.rajarshirajrishi).performClick();
        Intent app = shadowOf(screen).getNextStartedActivity();
        assertEquals(link.getData(), app.getData());
        // The started intent keeps the link's data and names the resolving package.
        assertEquals(get("jessica"), app.getComponent().getPackageName());
    }

    @Test
    public void shareSendsThisAppsLinkAndCloseLeaves() {
        maxim screen = open();
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the stored web prefix followed by this app's package name.
        assertEquals(get("aladdin") + screen.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(get("eritrea"), send.getType());

        screen.findViewById(R.id.attributed).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void opensWhenNoSettingsRecordIsCached() {
        start();
        // With the cached record removed, the screen must still fill its entries.
        prefs().edit().remove("potatoes").commit();
        maxim screen = Robolectric.buildActivity(maxim.class).setup().get();
        assertEquals(get("overland"), text(screen, R.id.ulagarasan));
    }

    @Test
    public void itsAdSlotRunsThroughTheAdHelper() {
        start();
        nirad record = showing();
        // With a 0 ms delay no wait screen is involved; idle() runs pending main-looper work
        // before the log is read.
        record.null41 = slot("commonly", "unit-m", 0, 5, 5);
        remote(7, record);
        open();
        idle();
        assertEquals(Collections.singletonList("AdMob shows unit-m"), ads());
    }
}
