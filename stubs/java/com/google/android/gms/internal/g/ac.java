// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class ac implements Parcelable {
    public static final Parcelable.Creator<ac> CREATOR = new Parcelable.Creator<ac>() {
        @Override
        public ac createFromParcel(Parcel in) {
            return new ac();
        }

        @Override
        public ac[] newArray(int size) {
            return new ac[size];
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
