// Stands in for Play services' Base64Utils.
package com.google.android.gms.common.util;

import android.util.Base64;

public final class c_2 {
    private c_2() {
    }

    public static String a(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.DEFAULT);
    }
}
