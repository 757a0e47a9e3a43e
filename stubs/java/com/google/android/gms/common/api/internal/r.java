// Stands in for Play services' RemoteCall: the body of a call on a connected client.
package com.google.android.gms.common.api.internal;

public interface r<A, B> {
    void a(A client, B completionSource);
}
