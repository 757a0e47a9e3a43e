// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class ak extends PlainOperation<com.google.firebase.auth.e, com.google.firebase.auth.internal.d> {
    ak(com.google.firebase.auth.d arg0) {
        super(2, "linkFederatedCredential");
    }
}
