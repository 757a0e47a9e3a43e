// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class ak implements Parcelable {
    public static final Parcelable.Creator<ak> CREATOR = new Parcelable.Creator<ak>() {
        @Override
        public ak createFromParcel(Parcel in) {
            return new ak();
        }

        @Override
        public ak[] newArray(int size) {
            return new ak[size];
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
