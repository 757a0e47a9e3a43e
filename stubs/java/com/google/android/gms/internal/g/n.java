// Stands in for firebase-auth's action-code request (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class n implements Parcelable {
    public static final Parcelable.Creator<n> CREATOR = new Parcelable.Creator<n>() {
        @Override
        public n createFromParcel(Parcel in) {
            n r = new n();
            r.a = in.readString();
            r.b = in.readString();
            return r;
        }

        @Override
        public n[] newArray(int size) {
            return new n[size];
        }
    };
    private String a;
    private String b;

    n() {
    }

    public n(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public String a() {
        return a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
    }
}
