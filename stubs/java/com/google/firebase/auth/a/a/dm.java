// Stands in for firebase-auth's sink of an operation's result or failure.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;

public interface dm<ResultT> {
    void a(ResultT result, Status status);
}
