// Stands in for firebase-common's Publisher of events.
package com.google.firebase.c;

public interface c_2 {
    void a(a_2<?> event);
}
