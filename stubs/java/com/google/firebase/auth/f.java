// Stands in for firebase-auth's EmailAuthCredential: an email with a password, or with a sign-in link when the password is empty.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class f extends d implements Parcelable {
    public static final Parcelable.Creator<f> CREATOR = new Parcelable.Creator<f>() {
        @Override
        public f createFromParcel(Parcel in) {
            return new f(in.readString(), in.readString());
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };

    private final String a;
    private final String b;

    public f(String email, String password) {
        this.a = email;
        this.b = password;
    }

    @Override
    public String a() {
        return "password";
    }

    /** Whether this is a sign-in-link credential. */
    public boolean h() {
        return android.text.TextUtils.isEmpty(b);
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
