// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class ai implements Parcelable {
    public static final Parcelable.Creator<ai> CREATOR = new Parcelable.Creator<ai>() {
        @Override
        public ai createFromParcel(Parcel in) {
            return new ai();
        }

        @Override
        public ai[] newArray(int size) {
            return new ai[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
