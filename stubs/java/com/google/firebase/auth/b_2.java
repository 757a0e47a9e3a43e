// Stands in for firebase-auth's ActionCodeSettings.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2();
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    private com.google.android.gms.internal.g.iy a;

    /** Sets the kind of mail the settings are used for. */
    public void a(com.google.android.gms.internal.g.iy kind) {
        a = kind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the kind set above is lost in a parcel round trip; the public settings
     * parcel their fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
