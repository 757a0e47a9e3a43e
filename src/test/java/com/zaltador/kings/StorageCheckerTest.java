/*
 * Sets the storage state through Robolectric's ShadowEnvironment and checks that StorageChecker
 * counts external storage as mounted only in the MEDIA_MOUNTED state; a read-only mount counts as
 * not mounted.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageCheckerTest {
    @Test
    public void onlyAMountedStorageCountsAsMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(new StorageChecker().isExternalStorageMounted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(new StorageChecker().isExternalStorageMounted());
    }
}
