// Stands in for Play services' parcel helper that reads an optional Parcelable (a 0/1 marker, then the object).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class bc {
    private bc() {
    }

    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
