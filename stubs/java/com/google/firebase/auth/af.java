// Stands in for firebase-auth's SignInMethodQueryResult.
package com.google.firebase.auth;

public class af {
}
