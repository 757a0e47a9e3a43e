// Stands in for firebase-common's Component: its dependencies and the events it publishes.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class b_2<T> {
    private final Set<k> a;
    private final Set<Class<?>> b;

    public b_2(Set<k> dependencies, Set<Class<?>> publishedEvents) {
        this.a = Collections.unmodifiableSet(new HashSet<>(dependencies));
        this.b = Collections.unmodifiableSet(new HashSet<>(publishedEvents));
    }

    public Set<k> b() {
        return a;
    }

    public Set<Class<?>> d() {
        return b;
    }
}
