// Stands in for firebase-common's Event: a typed payload.
package com.google.firebase.c;

public final class a_2<T> {
    private final Class<T> a;
    private final T b;

    public a_2(Class<T> type, T payload) {
        this.a = type;
        this.b = payload;
    }

    public Class<T> a() {
        return a;
    }

    @Override
    public String toString() {
        return "Event{type: " + a + ", payload: " + b + "}";
    }
}
