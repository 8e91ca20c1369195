/*
 * Drives the gallery screen of the launcher activity: its thumbnails, the large image for the
 * selected one, and the set, save and share buttons. Wallpapers are found by the names in
 * R.array.devabrata and compared either byte for byte with the raw resource or by the colour of
 * their centre pixel. Storage permission is answered by granting it through Robolectric and then
 * calling onRequestPermissionsResult directly, and written files are found by walking the public
 * Downloads folder. Messages that reach the result screen are checked by building injury from the
 * intent the gallery started.
 */
package com.solrolio.wallpaper.hdwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryTest extends Launcher {

    /**
     * Looks up the resource whose name sits at that position, of the resource type stored under
     * "reps"; getIdentifier returns 0 when no such resource exists.
     */
    static int wallpaper(atkinson activity, int position) {
        Resources res = activity.getResources();
        return res.getIdentifier(res.getStringArray(R.array.devabrata)[position], get("reps"), activity.getPackageName());
    }

    /**
     * try-with-resources closes the stream even when reading fails.
     */
    static byte[] bytes(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /**
     * One centre pixel is enough to tell two wallpapers apart, as long as their centres differ,
     * which the selection test checks.
     */
    static int colour(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int colour(atkinson activity, int position) {
        return colour(BitmapFactory.decodeResource(activity.getResources(), wallpaper(activity, position)));
    }

    /**
     * Prints the view tree depth first, indenting two spaces per level and quoting each TextView's
     * text, for reading in the test output.
     */
    static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    /** The README's start command: the launcher opens the gallery with every thumbnail. */
    @Test
    public void launcherOpensTheGallery() {
        atkinson activity = start();
        Gallery gallery = activity.findViewById(R.id.williamson);
        print(activity.findViewById(android.R.id.content), "");
        System.out.println("wallpapers in the gallery: " + gallery.getAdapter().getCount());

        int wallpapers = activity.getResources().getStringArray(R.array.devabrata).length;
        assertTrue(wallpapers >= 3);
        // Both the adapter and the laid-out children match the array, so every thumbnail is bound
        // and each must have a drawable.
        assertEquals(wallpapers, gallery.getAdapter().getCount());
        assertEquals(wallpapers, gallery.getChildCount());
        for (int i = 0; i < wallpapers; i++)
            assertNotNull(((ImageView) gallery.getChildAt(i)).getDrawable());
    }

    @Test
    public void selectingAThumbnailShowsItsWallpaper() throws InterruptedException {
        atkinson activity = start();
        ImageView shown = activity.findViewById(R.id.tennis);
        ((Gallery) activity.findViewById(R.id.williamson)).setSelection(2);
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all, idling the main
        // looper each round; it stops as soon as the shown drawable's centre matches wallpaper 2.
        for (int i = 0; i < 250 && (shown.getDrawable() == null || colour(((BitmapDrawable) shown.getDrawable()).getBitmap()) != colour(activity, 2)); i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(shown.getDrawable());
        assertEquals(colour(activity, 2), colour(((BitmapDrawable) shown.getDrawable()).getBitmap()));
        // Without distinct colours at positions 1 and 2, the match above would not prove that the
        // selection changed the image.
        assertTrue(colour(activity, 2) != colour(activity, 1));
    }

    @Test
    public void setSetsTheSystemWallpaperAndReportsIt() throws IOException {
        atkinson activity = start();
        activity.findViewById(R.id.enactment).performClick();

        // Wallpapers.current holds the bytes passed to setStream, so the first wallpaper's raw
        // bytes must reach the system unchanged.
        assertArrayEquals(bytes(activity.getResources().openRawResource(wallpaper(activity, 0))), Wallpapers.current);
        assertEquals(1, prefs().getLong("edit", 0));
        assertEquals(1, prefs().getLong("produce", 0));
        // The set action starts the result screen, which reads its message from the "corruption"
        // preference.
        Intent result = shadowOf(activity).getNextStartedActivity();
        injury screen = Robolectric.buildActivity(injury.class, result).setup().get();
        assertEquals(get("overweight"), ((TextView) screen.findViewById(R.id.corruption)).getText().toString());
    }

    /**
     * Collects every file under the public Downloads folder, descending into subfolders.
     */
    static List<File> downloads() {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), found);
        return found;
    }

    static void collect(File dir, List<File> found) {
        // listFiles returns null for a missing folder, which leaves the list empty.
        File[] files = dir.listFiles();
        if (files != null)
            for (File file : files)
                if (file.isDirectory()) collect(file, found); else found.add(file);
    }

    @Test
    public void saveAsksForStorageAndCopiesTheWallpaperOnceGranted() throws IOException {
        atkinson activity = start();
        activity.findViewById(R.id.cdma).performClick();
        // Saving asks for the write permission first and writes nothing until it is granted.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(downloads().isEmpty());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The callback is invoked directly with request code 0 once the grant is in place.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        List<File> saved = downloads();
        assertEquals(1, saved.size());
        // The saved file's name begins with the wallpaper's name from the array, and its bytes
        // match the raw resource.
        assertTrue(saved.get(0).getName().startsWith(activity.getResources().getStringArray(R.array.devabrata)[0]));
        assertArrayEquals(bytes(activity.getResources().openRawResource(wallpaper(activity, 0))), bytes(new java.io.FileInputStream(saved.get(0))));
        assertEquals(1, prefs().getLong("investor", 0));
        assertEquals(1, prefs().getLong("dawn", 0));

        // With the permission already held, a second save copies again without asking; the file
        // keeps the same bytes and "investor" reaches 2.
        activity.findViewById(R.id.cdma).performClick();
        assertArrayEquals(bytes(activity.getResources().openRawResource(wallpaper(activity, 0))), bytes(new java.io.FileInputStream(saved.get(0))));
        assertEquals(2, prefs().getLong("investor", 0));
        // Skips the result screen started by the first save to reach the one from the second.
        shadowOf(activity).getNextStartedActivity();
        injury screen = Robolectric.buildActivity(injury.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        String message = ((TextView) screen.findViewById(R.id.corruption)).getText().toString();
        assertTrue(message.startsWith(get("lucy")));
        // The message is get("lucy") followed by a path that the saved file's path ends with.
        assertTrue(saved.get(0).getPath().endsWith(message.substring(get("lucy").length())));
    }

    @Test
    public void aFailedCopyIsNotReportedAsSaved() throws IOException {
        atkinson activity = start();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // A file already named get("zev") in Downloads makes this save fail, and the failure must
        // neither count under "investor" nor start the result screen.
        assertTrue(new File(downloads, get("zev")).createNewFile());
        activity.findViewById(R.id.cdma).performClick();
        assertEquals(0, prefs().getLong("investor", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedStorageSavesAndSharesNothing() {
        atkinson activity = start();
        activity.findViewById(R.id.cdma).performClick();
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        activity.findViewById(R.id.layak).performClick();
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(downloads().isEmpty());
        // Drains every started intent; only permission requests may appear, so neither save nor
        // share went ahead.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        assertEquals(0, prefs().getLong("investor", 0));
    }

    @Test
    public void shareSendsTheWallpaperAsAReadableContentUri() throws IOException {
        atkinson activity = start();
        activity.findViewById(R.id.layak).performClick();
        // Share asks for the write permission first, seen here as the permission-request intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        // After the grant, the share goes through a chooser titled get("mumbai") that wraps an
        // ACTION_SEND.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(get("mumbai"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read grant flag lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The send type must match what the content resolver reports for the URI, and must not be
        // null.
        assertEquals(activity.getContentResolver().getType(image), send.getType());
        assertNotNull(send.getType());
        Bitmap received = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(image));
        assertEquals(colour(activity, 0), colour(received));
        // Sharing serves the image through the content URI and leaves Downloads empty.
        assertFalse(downloads().size() > 0);
    }
}
