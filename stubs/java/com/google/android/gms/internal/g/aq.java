// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcelable;

public final class aq extends StringFieldsParcelable {
    public static final Parcelable.Creator<aq> CREATOR = creator(in -> new aq(), aq[]::new);
}
