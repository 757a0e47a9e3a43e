// Stands in for firebase-auth's PhoneAuthCredential.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class ab extends d implements Parcelable {
    public static final Parcelable.Creator<ab> CREATOR = new Parcelable.Creator<ab>() {
        @Override
        public ab createFromParcel(Parcel in) {
            return new ab();
        }

        @Override
        public ab[] newArray(int size) {
            return new ab[size];
        }
    };

    @Override
    public String a() {
        return "phone";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike the public phone credential, which parcels its fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
