// Stands in for firebase-auth's GetTokenResult.
package com.google.firebase.auth;

public class v {
}
