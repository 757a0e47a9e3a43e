// Stands in for firebase-auth's API client wrapper: the connected client.
package com.google.firebase.auth.a.a;

final class j<T> {
    final cu a;

    j(cu client) {
        this.a = client;
    }
}
