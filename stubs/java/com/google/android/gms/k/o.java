// Stands in for Play services' Tasks: a task that has already failed.
package com.google.android.gms.k;

public final class o {
    private o() {
    }

    public static <T> l<T> a(Exception exception) {
        m<T> source = new m<>();
        source.a(exception);
        return source.a();
    }
}
