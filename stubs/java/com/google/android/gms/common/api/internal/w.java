// Stands in for Play services' TaskApiCall and its builder: a remote call with the features it needs.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.e_2;
import com.google.android.gms.k.m;

public abstract class w<A, ResultT> {
    private final e_2[] a;

    private w(e_2[] features) {
        this.a = features;
    }

    /** The features the service must offer, or null for none. */
    public final e_2[] b() {
        return a;
    }

    public abstract void a(A client, m<ResultT> completionSource);

    @SuppressWarnings("rawtypes")
    public static a_2 c() {
        return new a_2();
    }

    public static final class a_2<A, ResultT> {
        private r<A, m<ResultT>> a;
        private e_2[] b;

        private a_2() {
        }

        /**
         * The flag is ignored here.
         */
        public a_2<A, ResultT> a(boolean autoResolveMissingFeatures) {
            return this;
        }

        public a_2<A, ResultT> a(e_2[] features) {
            this.b = features;
            return this;
        }

        public a_2<A, ResultT> a(r<A, m<ResultT>> call) {
            this.a = call;
            return this;
        }

        /**
         * A builder with no call set is not rejected here, unlike the real one.
         */
        public w<A, ResultT> a() {
            final r<A, m<ResultT>> call = a;
            return new w<A, ResultT>(b) {
                @Override
                public void a(A client, m<ResultT> completionSource) {
                    call.a(client, completionSource);
                }
            };
        }
    }
}
