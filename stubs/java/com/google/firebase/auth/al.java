// Stands in for firebase-auth's UserProfileChangeRequest.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class al implements Parcelable {
    public static final Parcelable.Creator<al> CREATOR = new Parcelable.Creator<al>() {
        @Override
        public al createFromParcel(Parcel in) {
            return new al();
        }

        @Override
        public al[] newArray(int size) {
            return new al[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a parcelled copy carries no change; the public request parcels its
     * display name and photo URI.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
