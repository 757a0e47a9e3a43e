// Stands in for firebase-auth's API feature constants.
package com.google.android.gms.internal.g;

import com.google.android.gms.common.e_2;

public class de {
    public static final e_2 a = new e_2();
}
