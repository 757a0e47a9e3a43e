// Stands in for Play services' Continuation: work that runs once a task is finished.
package com.google.android.gms.k;

public interface c_2<TResult, TContinuationResult> {
    TContinuationResult a(l<TResult> task) throws Exception;
}
