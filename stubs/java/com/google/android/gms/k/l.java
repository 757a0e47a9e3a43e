// Stands in for Play services' Task: a result or an exception that arrives once; continuations run on the finishing thread.
package com.google.android.gms.k;

import java.util.ArrayList;
import java.util.List;

public abstract class l<TResult> {
    private final List<Runnable> a = new ArrayList<>();
    private boolean b;
    private TResult c;
    private Exception d;

    l() {
    }

    final void a(TResult result, Exception exception) {
        List<Runnable> waiting;
        synchronized (this) {
            if (b) {
                throw new IllegalStateException("Task is already complete");
            }
            b = true;
            c = result;
            d = exception;
            waiting = new ArrayList<>(a);
            a.clear();
        }
        for (Runnable r : waiting) {
            r.run();
        }
    }

    private void a(Runnable r) {
        synchronized (this) {
            if (!b) {
                a.add(r);
                return;
            }
        }
        r.run();
    }

    public synchronized boolean isComplete() {
        return b;
    }

    /**
     * Gives null while the task is unfinished or failed. The Play services Task throws
     * IllegalStateException or RuntimeExecutionException instead.
     */
    public synchronized TResult getResult() {
        return c;
    }

    public synchronized Exception e() {
        return d;
    }

    /** continueWithTask: the returned task finishes as the task the continuation returns. */
    public <X> l<X> b(c_2<TResult, l<X>> continuation) {
        // Runs the continuation on the finishing thread, or at once on the calling thread, whereas
        // Play services runs it on the main thread.
        m<X> next = new m<>();
        a(() -> {
            try {
                l<X> then = continuation.a(this);
                then.a(() -> next.a().a(then.getResult(), then.e()));
            } catch (Exception e) {
                next.a(e);
            }
        });
        return next.a();
    }
}
