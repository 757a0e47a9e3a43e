// Stands in for the protocol-message base type of firebase-auth's internals.
package com.google.android.gms.internal.g;

public interface gk {
}
