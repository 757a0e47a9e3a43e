// Stand-in for Google Mobile Ads' AdRequest and its Builder: a request carries nothing the stand-in ads use.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code an ad with an empty unit id fails with. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Drops the id; the real builder records test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
