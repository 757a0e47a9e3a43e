// The common part of the request stand-ins whose fields are only strings, written to the parcel in order.
package com.google.android.gms.internal.g;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.function.Function;
import java.util.function.IntFunction;

abstract class StringFieldsParcelable implements Parcelable {
    private final String[] strings;

    /** Holds the given strings, in the order they are written to a parcel. */
    StringFieldsParcelable(String... strings) {
        this.strings = strings;
    }

    /** Reads count strings from the parcel, in order. */
    StringFieldsParcelable(Parcel in, int count) {
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            strings[i] = in.readString();
        }
    }

    /** The string at the given position. */
    final String string(int index) {
        return strings[index];
    }

    /** A creator that builds each object with read and each array with newArray. */
    static <T> Parcelable.Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> newArray) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return read.apply(in);
            }

            @Override
            public T[] newArray(int size) {
                return newArray.apply(size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        for (String s : strings) {
            out.writeString(s);
        }
    }
}
