// Stands in for firebase-auth's action-code request (a Parcelable; the service behind it is not rebuilt).
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;

public final class h implements Parcelable {
    public static final Parcelable.Creator<h> CREATOR = new Parcelable.Creator<h>() {
        @Override
        public h createFromParcel(Parcel in) {
            h r = new h();
            r.a = in.readString();
            r.b = in.readString();
            return r;
        }

        @Override
        public h[] newArray(int size) {
            return new h[size];
        }
    };
    private String a;
    private String b;

    h() {
    }

    public h(String a, String b) {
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
