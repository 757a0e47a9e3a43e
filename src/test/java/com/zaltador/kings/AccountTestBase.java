package com.zaltador.kings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;

/**
 * Retrofit answers on the main thread, as on a device: it chooses its Android platform only when the
 * VM calls itself Dalvik, and decides once per class loader, so these tests have a sandbox of their own.
 * The phone has one SIM slot, whose IMEI it also gives by slot.
 */
@Config(instrumentedPackages = "retrofit2")
public abstract class AccountTestBase extends ServerTestBase {
    private static String vmName;

    @BeforeClass
    public static void actAsADevice() {
        vmName = System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void aSingleSimPhone() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId(0, phone.getDeviceId());
    }

    @AfterClass
    public static void restoreTheVmName() {
        System.setProperty("java.vm.name", vmName);
    }
}
