// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcelable;

public final class v extends StringFieldsParcelable {
    public static final Parcelable.Creator<v> CREATOR = creator(in -> new v(), v[]::new);
}
