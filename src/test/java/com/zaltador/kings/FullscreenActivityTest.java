/*
 * Plays a rewarded video in FullscreenActivity and checks the countdown, the reward, the daily
 * limit and sharing the video. VideoTestBase supplies the tapped video's intent (with "url" and
 * "filename" extras), pass(n), which the assertions show advancing playback by n seconds, the list
 * of played sources and nextStarted(). The sharing tests give the device mounted storage, a media
 * provider that records its last insert, and an activity answering ACTION_SEND for the
 * "com.whatsapp" package; a share asks for storage permission, queues a download on a tracker
 * thread, saves the file under "Kings/" and starts the send intent.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zaltador.kings.util.AppPrefs;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class FullscreenActivityTest extends VideoTestBase {
    /**
     * Both the permission the share must request and the one the tests grant.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void theVideoPlaysAndTheEndOfTheCountdownClaimsTheReward() {
        Intent video = tapAVideo();
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
        TextView countdown = activity.findViewById(R.id.tvadcount1);
        pass(1);
        assertTrue(played.contains(DataSource.toDataSource(activity, Uri.parse(video.getStringExtra("url")))));
        assertEquals("00:01 / 00:10  -00:04", timeLabel(activity.findViewById(R.id.bvp)));
        // The countdown shows 6 minus the seconds played: 5 after one second, 1 after five, and at
        // six it turns to "OK" and the balance goes from "0" to "10".
        assertEquals("5", countdown.getText().toString());
        pass(4);
        assertEquals("1", countdown.getText().toString());
        assertEquals("0", AppPrefs.getBalance());
        pass(1);
        waitFor(() -> countdown.getText().toString().equals("OK"));
        assertEquals("10", AppPrefs.getBalance());
    }

    @Test
    public void leavingBeforeTheEndClaimsNothing() {
        Intent video = tapAVideo();
        FullscreenActivity byBackKey = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
        // Three seconds is short of the six a reward needs, so leaving now must claim nothing.
        pass(3);
        byBackKey.onBackPressed();
        FullscreenActivity byBackIcon = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
        pass(3);
        byBackIcon.findViewById(R.id.iv_back).performClick();
        // Ten more seconds after both have left show that no late claim is made.
        pass(10);
        assertTrue(byBackKey.isFinishing() && byBackIcon.isFinishing());
        assertEquals("0", AppPrefs.getBalance());
        // A fresh screen played for six seconds earns the first reward of the day.
        Robolectric.buildActivity(FullscreenActivity.class, video).setup();
        pass(6);
        waitFor(() -> AppPrefs.getBalance().equals("10"));
    }

    @Test
    public void afterTheDaysLastRewardTheServerRefusesAndTheBalanceStays() {
        Intent video = tapAVideo();
        // Eleven plays of six seconds each: the first ten earn 10 coins each for a balance of 100,
        // and the eleventh is refused with a toast, which the wait also accepts.
        for (int n = 1; n <= 11; n++) {
            FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
            pass(6);
            TextView countdown = activity.findViewById(R.id.tvadcount1);
            waitFor(() -> countdown.getText().toString().equals("OK") || ShadowToast.getLatestToast() != null);
        }
        assertEquals("That was the last rewarded video for today.", ShadowToast.getTextOfLatestToast());
        assertEquals("100", AppPrefs.getBalance());
    }

    /** A device with storage, a media store and WhatsApp; returns the media store. */
    private DeviceMediaStore aDeviceThatShares() throws Exception {
        // The download needs mounted external storage to write into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DeviceMediaStore media = new DeviceMediaStore();
        // Registered under the "media" authority, so the app's MediaStore inserts reach this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", media);
        PackageManager packages = app.getPackageManager();
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(packages).addActivityIfNotPresent(whatsApp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("*/*");
        // The filter takes ACTION_SEND in the default category for any MIME type, so the app's
        // send intent to that package resolves.
        shadowOf(packages).addIntentFilterForActivity(whatsApp, send);
        return media;
    }

    @Test
    public void shareAsksForStorageDownloadsTheVideoAndSharesItToWhatsApp() throws Exception {
        Intent video = tapAVideo();
        DeviceMediaStore media = aDeviceThatShares();
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
        View share = activity.findViewById(R.id.wp_share);

        share.performClick();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Takes the permission request's intent off the queue, so the next one taken is the share.
        shadowOf(app).getNextStartedActivity();
        shadowOf(app).grantPermissions(STORAGE);
        // With checks on, starting an activity that no registered component resolves fails, so the
        // share must match the filter added above.
        shadowOf(app).checkActivities(true);
        // Request code 1 is the one the share's permission request uses here.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent shared = nextStarted();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
        File file = new File(Environment.getExternalStorageDirectory(), "Kings/" + video.getStringExtra("filename"));
        // A non-empty file means the download was written under the "Kings" folder with the
        // video's filename.
        assertTrue(file.length() > 0);
        // No toast means the download and share raised no error.
        assertNull(ShadowToast.getLatestToast());
        // The saved file is inserted into the media store with the ringtone, notification and
        // alarm flags all false.
        assertEquals("a video is no ringtone, notification or alarm sound", Arrays.asList(false, false, false),
                Arrays.asList(media.inserted.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE),
                        media.inserted.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION),
                        media.inserted.getAsBoolean(MediaStore.Audio.Media.IS_ALARM)));

        // Without the target activity, a second share ends in the "not found" toast and the
        // progress dialog is dismissed.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"));
        share.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("no whatsapp app found!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void theDownloadsTrackerEndsWhenTheDownloadFailsOrIsRemoved() throws Exception {
        Intent video = tapAVideo();
        aDeviceThatShares();
        shadowOf(app).grantPermissions(STORAGE);
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        File file = new File(Environment.getExternalStorageDirectory(), "Kings/" + video.getStringExtra("filename"));
        // Two rounds: one where the download fails and one where it is removed.
        for (boolean removed : new boolean[] {false, true}) {
            // Threads already tracking before the tap are excluded, so the new tracker is the one
            // found.
            Set<Thread> before = downloadTrackers();
            activity.findViewById(R.id.wp_share).performClick();
            Set<Thread> now = new HashSet<>();
            // Keeps sampling until a tracker appears that was not running before the tap.
            waitFor(() -> {
                now.addAll(downloadTrackers());
                now.removeAll(before);
                return !now.isEmpty();
            });
            Thread tracker = now.iterator().next();
            Throwable[] crash = {null};
            // Records any exception the tracker throws, so the test can check that it ended
            // without crashing.
            tracker.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
            // The first round's download is marked failed and skipped, so the second round finds
            // its own new download.
            long id = queuedDownload(downloads);
            if (removed) {
                downloads.remove(id);
            } else {
                shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
            }
            // Waits up to 5 seconds for the tracker to end once its download fails or disappears.
            tracker.join(5000);
            assertFalse(tracker.isAlive());
            assertNull(crash[0]);
            nextStarted();
            // Deleting the saved file checks it exists and makes the next round download it again.
            assertTrue(file.delete());
        }
    }

    /** The threads that follow a queued download of the screen. */
    private static Set<Thread> downloadTrackers() {
        Set<Thread> trackers = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                // Matches the binary name of the first anonymous class inside DownloadTask; a
                // thread counts while any frame on its stack is in that class.
                if (frame.getClassName().equals(FullscreenActivity.class.getName() + "$DownloadTask$1")) {
                    trackers.add(thread.getKey());
                }
            }
        }
        return trackers;
    }

    /** The id of the download queued last that has not failed. */
    private static long queuedDownload(DownloadManager downloads) {
        Cursor all = downloads.query(new DownloadManager.Query());
        // Stays -1 when no download is found; the loop keeps the last non-failed row, which is the
        // one queued last.
        long id = -1;
        while (all.moveToNext()) {
            if (all.getInt(all.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED) {
                id = all.getLong(all.getColumnIndex(DownloadManager.COLUMN_ID));
            }
        }
        return id;
    }

    @Test
    public void aStoragePermissionRefusedForGoodSendsTheUserToTheSettings() {
        // No storage permission is granted, so the share asks for it.
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, tapAVideo()).setup().get();
        View share = activity.findViewById(R.id.wp_share);
        share.performClick();
        shadowOf(app).getNextStartedActivity();
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        share.performClick();
        // After a refusal, a second tap shows the toast and asks no more: no activity is started.
        assertEquals("GO INTO setting", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static String timeLabel(ViewGroup player) {
        // The player's time label is taken to be its first TextView child; null when it has none.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof TextView) {
                return ((TextView) player.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /** A device's media store: a delete that matches no row deletes nothing; each insert gets a new row. */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * Counts the inserts, so the first gets row id 1.
         */
        private long rows;
        /** The values of the last insert. */
        ContentValues inserted;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Keeps the values object itself, which the share test reads for its flags.
            inserted = values;
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // No row ever matches, so a delete before an insert removes nothing.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
