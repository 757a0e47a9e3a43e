// Stand-in for Fabric: starting kits does nothing; no crash reports are sent.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    /**
     * Returns a new object on every call, where Fabric.with returns its single shared instance.
     */
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
