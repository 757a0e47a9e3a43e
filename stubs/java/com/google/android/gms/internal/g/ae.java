// Stands in for firebase-auth's a request of the auth service (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class ae implements Parcelable {
    public static final Parcelable.Creator<ae> CREATOR = new Parcelable.Creator<ae>() {
        @Override
        public ae createFromParcel(Parcel in) {
            return new ae();
        }

        @Override
        public ae[] newArray(int size) {
            return new ae[size];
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
