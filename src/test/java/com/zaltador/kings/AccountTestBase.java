package com.zaltador.kings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;

/**
 * Retrofit answers on the main thread, as on a device: it chooses its Android platform only when the
 * VM calls itself Dalvik, and decides once per class loader, so these tests have a sandbox of their own.
 */
@Config(instrumentedPackages = "retrofit2")
public abstract class AccountTestBase extends ServerTestBase {
    private static String vmName;

    @BeforeClass
    public static void actAsADevice() {
        vmName = System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void restoreTheVmName() {
        System.setProperty("java.vm.name", vmName);
    }
}
