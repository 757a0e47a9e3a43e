// Stands in for Play services' TaskCompletionSource: finishes its task with a result or an exception.
package com.google.android.gms.k;

public class m<TResult> {
    private final l<TResult> a = new l<TResult>() {
    };

    public l<TResult> a() {
        return a;
    }

    public void a(TResult result) {
        a.a(result, null);
    }

    /**
     * Accepts a null exception, which Play services' setException rejects.
     */
    public void a(Exception exception) {
        a.a(null, exception);
    }
}
