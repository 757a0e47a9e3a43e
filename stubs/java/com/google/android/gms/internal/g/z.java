// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcelable;

public final class z extends StringFieldsParcelable {
    public static final Parcelable.Creator<z> CREATOR = creator(in -> new z(), z[]::new);
}
