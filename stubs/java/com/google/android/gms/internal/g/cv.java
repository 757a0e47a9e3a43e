// Stands in for firebase-auth's token request (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class cv implements Parcelable {
    public static final Parcelable.Creator<cv> CREATOR = new Parcelable.Creator<cv>() {
        @Override
        public cv createFromParcel(Parcel in) {
            cv r = new cv();
            r.a = in.readString();
            r.b = in.readInt() != 0;
            return r;
        }

        @Override
        public cv[] newArray(int size) {
            return new cv[size];
        }
    };
    private String a;
    private boolean b;

    public void a(String token) {
        a = token;
    }

    public void b(boolean flag) {
        b = flag;
    }

    public String c() {
        return a;
    }

    public boolean d() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeInt(b ? 1 : 0);
    }
}
