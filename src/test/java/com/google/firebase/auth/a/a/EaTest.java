/*
 * Checks that ea reports the package name of the context it is given, and that b() returns the
 * upper-case SHA-1 hex of the signing certificate only when the package has exactly one signature.
 * With no installed package, or with two signatures, b() is expected to return null.
 */
package com.google.firebase.auth.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import java.math.BigInteger;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until Appcontroller compiles
public class EaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A package is installed in Robolectric's shadow package manager only when signatures are
     * given, so a call without any leaves the name unknown to the package manager. The wrapper
     * reports that name as its package in every case.
     */
    private Context packageNamed(String name, Signature... signatures) {
        if (signatures.length > 0) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.signatures = signatures;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        return new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return name;
            }
        };
    }

    @Test
    public void thePackageAndTheHashOfItsOnlyCertificate() throws Exception {
        // These are arbitrary bytes. They are only hashed and never parsed as a certificate.
        byte[] certificate = {0x30, 0x01, 0x00, (byte) 0xAB};
        ea signed = new ea(packageNamed("com.example.signed", new Signature(certificate)));
        byte[] sha1 = MessageDigest.getInstance("SHA1").digest(certificate);
        assertEquals("com.example.signed", signed.a());
        // The digest is read as an unsigned number and printed as zero-padded upper-case hex with
        // 40 digits (20 bytes times 2), so leading zero bytes survive. For example, a digest
        // starting with 0x0A gives "0A…", not "A…".
        assertEquals(String.format("%040X", new BigInteger(1, sha1)), signed.b());

        ea missing = new ea(packageNamed("com.example.missing"));
        assertEquals("com.example.missing", missing.a());
        assertNull(missing.b());
        ea twoCertificates = new ea(packageNamed("com.example.two", new Signature(certificate), new Signature("0102")));
        assertNull(twoCertificates.b());
    }
}
