// Stands in for Play services' Hex: bytes as uppercase hex digits.
package com.google.android.gms.common.util;

public final class n {
    private static final char[] a = "0123456789ABCDEF".toCharArray();

    private n() {
    }

    /** With zeroTerminated, stops at the first zero byte. */
    public static String a(byte[] bytes, boolean zeroTerminated) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            if (zeroTerminated && b == 0) {
                break;
            }
            out.append(a[(b >> 4) & 0xF]).append(a[b & 0xF]);
        }
        return out.toString();
    }
}
