// Stand-in for Google Play services' ConnectionResult: the reason a GoogleApiClient could not connect.
package com.google.android.gms.common;

public final class ConnectionResult {

    private ConnectionResult() {
    }
}
