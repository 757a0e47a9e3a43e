// Stands in for firebase-common's ComponentContainer.
package com.google.firebase.components;

public interface e {
    <T> T a(Class<T> anInterface);

    <T> com.google.firebase.e.a_2<T> b(Class<T> anInterface);
}
