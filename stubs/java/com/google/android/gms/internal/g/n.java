// Stands in for firebase-auth's action-code request (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class n extends StringFieldsParcelable {
    public static final Parcelable.Creator<n> CREATOR = creator(n::new, n[]::new);

    n(Parcel in) {
        super(in, 2);
    }

    public n(String a, String b) {
        super(a, b);
    }

    public String a() {
        return string(0);
    }
}
