// Stands in for firebase-auth's additional user info.
package com.google.firebase.auth;

public class ap {
}
