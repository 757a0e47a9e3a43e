// Stands in for firebase-auth's ActionCodeResult.
package com.google.firebase.auth;

public interface a_2 {
}
