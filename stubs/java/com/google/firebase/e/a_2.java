// Stands in for firebase-common's Provider.
package com.google.firebase.e;

/**
 * Declares no get(), unlike firebase-common's Provider, whose get() returns the instance.
 */
public interface a_2<T> {
}
