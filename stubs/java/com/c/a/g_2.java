// Stand-in for an unidentified library (obfuscated com.c.a.g_2) whose one static start call SplashActivity makes: it does nothing.
package com.c.a;

import android.content.Context;

public final class g_2 {

    private g_2() {
    }

    public static void a(Context context) {
    }
}
