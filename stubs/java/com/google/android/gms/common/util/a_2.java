// Stands in for Play services' AndroidUtilsLight: the SHA-1 of a package's single signing certificate.
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("deprecation")
    public static byte[] a(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        if (info.signatures == null || info.signatures.length != 1) {
            return null;
        }
        try {
            return MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
