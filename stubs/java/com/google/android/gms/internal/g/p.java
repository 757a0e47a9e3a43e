// Stands in for firebase-auth's action-code request (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class p extends StringFieldsParcelable {
    public static final Parcelable.Creator<p> CREATOR = creator(p::new, p[]::new);

    p(Parcel in) {
        super(in, 3);
    }

    public p(String a, String b, String c) {
        super(a, b, c);
    }

    public String a() {
        return string(0);
    }

    public String b() {
        return string(1);
    }
}
