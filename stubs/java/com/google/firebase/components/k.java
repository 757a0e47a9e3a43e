// Stands in for firebase-common's Dependency: an interface a component needs, injected directly or through a Provider.
package com.google.firebase.components;

public final class k {
    private final Class<?> a;
    private final boolean b;

    public k(Class<?> anInterface, boolean directInjection) {
        this.a = anInterface;
        this.b = directInjection;
    }

    public Class<?> a() {
        return a;
    }

    public boolean c() {
        return b;
    }
}
