// Stands in for firebase-auth's action-code request (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class p implements Parcelable {
    public static final Parcelable.Creator<p> CREATOR = new Parcelable.Creator<p>() {
        @Override
        public p createFromParcel(Parcel in) {
            p r = new p();
            r.a = in.readString();
            r.b = in.readString();
            r.c = in.readString();
            return r;
        }

        @Override
        public p[] newArray(int size) {
            return new p[size];
        }
    };
    private String a;
    private String b;
    private String c;

    p() {
    }

    public p(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
        out.writeString(c);
    }
}
