package com.zaltador.kings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A signed-up user on the main menu, whose tiles open the spin, wallet, reward and check-in screens. Retrofit
 * answers on the main thread, as on a device: it chooses its Android platform only when the VM calls itself
 * Dalvik, once per class loader, so these tests load it in their own sandbox.
 */
@Config(instrumentedPackages = "retrofit2")
public abstract class SpinWalletTestBase extends ServerTestBase {
    private static String vmName;
    protected MainActivity main;

    @BeforeClass
    public static void actAsADevice() {
        vmName = System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void restoreTheVmName() {
        System.setProperty("java.vm.name", vmName);
    }

    /** The device plays the app's sounds. */
    @Before
    public void playableSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Signs a new user up, opens the main menu and taps the tile; returns what it starts. */
    protected Intent tap(String mobile, int tile) {
        signUp(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(tile).performClick();
        return nextStarted();
    }
}
