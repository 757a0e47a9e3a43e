// Stands in for firebase-auth's result of an action-code check.
package com.google.firebase.auth;

public class ah {
}
