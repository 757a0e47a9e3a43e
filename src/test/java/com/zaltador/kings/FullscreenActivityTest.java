package com.zaltador.kings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zaltador.kings.util.AppPrefs;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class FullscreenActivityTest extends VideoTestBase {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void theVideoPlaysAndTheEndOfTheCountdownClaimsTheReward() {
        Intent video = tapAVideo();
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
        TextView countdown = activity.findViewById(R.id.tvadcount1);
        pass(1);
        assertTrue(played.contains(DataSource.toDataSource(activity, Uri.parse(video.getStringExtra("url")))));
        assertEquals("00:01 / 00:10  -00:04", timeLabel(activity.findViewById(R.id.bvp)));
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
        pass(3);
        byBackKey.onBackPressed();
        FullscreenActivity byBackIcon = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
        pass(3);
        byBackIcon.findViewById(R.id.iv_back).performClick();
        pass(10);
        assertTrue(byBackKey.isFinishing() && byBackIcon.isFinishing());
        assertEquals("0", AppPrefs.getBalance());
        Robolectric.buildActivity(FullscreenActivity.class, video).setup();
        pass(6);
        waitFor(() -> AppPrefs.getBalance().equals("10"));
    }

    @Test
    public void afterTheDaysLastRewardTheServerRefusesAndTheBalanceStays() {
        Intent video = tapAVideo();
        for (int n = 1; n <= 11; n++) {
            FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
            pass(6);
            TextView countdown = activity.findViewById(R.id.tvadcount1);
            waitFor(() -> countdown.getText().toString().equals("OK") || ShadowToast.getLatestToast() != null);
        }
        assertEquals("That was the last rewarded video for today.", ShadowToast.getTextOfLatestToast());
        assertEquals("100", AppPrefs.getBalance());
    }

    @Test
    public void shareAsksForStorageDownloadsTheVideoAndSharesItToWhatsApp() throws Exception {
        Intent video = tapAVideo();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal("media", new DeviceMediaStore());
        PackageManager packages = app.getPackageManager();
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(packages).addActivityIfNotPresent(whatsApp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("*/*");
        shadowOf(packages).addIntentFilterForActivity(whatsApp, send);
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, video).setup().get();
        View share = activity.findViewById(R.id.wp_share);

        share.performClick();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).getNextStartedActivity();
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(app).checkActivities(true);
        share.performClick();
        Intent shared = nextStarted();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
        File file = new File(Environment.getExternalStorageDirectory(), "Kings/" + video.getStringExtra("filename"));
        assertTrue(file.length() > 0);
        assertNull(ShadowToast.getLatestToast());

        shadowOf(packages).removePackage("com.whatsapp");
        share.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("no whatsapp app found!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aStoragePermissionRefusedForGoodSendsTheUserToTheSettings() {
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, tapAVideo()).setup().get();
        View share = activity.findViewById(R.id.wp_share);
        share.performClick();
        shadowOf(app).getNextStartedActivity();
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        share.performClick();
        assertEquals("GO INTO setting", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static String timeLabel(ViewGroup player) {
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof TextView) {
                return ((TextView) player.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /** A device's media store: a delete that matches no row deletes nothing; each insert gets a new row. */
    public static class DeviceMediaStore extends ContentProvider {
        private long rows;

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
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
