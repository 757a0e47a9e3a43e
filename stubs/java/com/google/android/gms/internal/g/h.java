// Stands in for firebase-auth's action-code request (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class h extends StringFieldsParcelable {
    public static final Parcelable.Creator<h> CREATOR = creator(h::new, h[]::new);

    h(Parcel in) {
        super(in, 2);
    }

    public h(String a, String b) {
        super(a, b);
    }

    public String a() {
        return string(0);
    }
}
