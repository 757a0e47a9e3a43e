// Stands in for Play services' Objects: equality, hash and a toString helper.
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ac {
    private ac() {
    }

    public static int a(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static boolean a(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static a_2 a(Object instance) {
        return new a_2(instance);
    }

    /** Builds "Name{key=value, ...}". */
    public static final class a_2 {
        private final List<String> a = new ArrayList<>();
        private final Object b;

        private a_2(Object instance) {
            this.b = instance;
        }

        public a_2 a(String name, Object value) {
            a.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return b.getClass().getSimpleName() + "{" + String.join(", ", a) + "}";
        }
    }
}
