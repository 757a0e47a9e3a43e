// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class ag implements Parcelable {
    public static final Parcelable.Creator<ag> CREATOR = new Parcelable.Creator<ag>() {
        @Override
        public ag createFromParcel(Parcel in) {
            return new ag();
        }

        @Override
        public ag[] newArray(int size) {
            return new ag[size];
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
