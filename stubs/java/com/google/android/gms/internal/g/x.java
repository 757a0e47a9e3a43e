// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcelable;

public final class x extends StringFieldsParcelable {
    public static final Parcelable.Creator<x> CREATOR = creator(in -> new x(), x[]::new);
}
