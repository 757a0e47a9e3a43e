// Stands in for firebase-auth's action-code request (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class r extends StringFieldsParcelable {
    public static final Parcelable.Creator<r> CREATOR = creator(r::new, r[]::new);

    r(Parcel in) {
        super(in, 3);
    }

    public r(String a, String b, String c) {
        super(a, b, c);
    }

    public String a() {
        return string(0);
    }

    public String b() {
        return string(1);
    }
}
