// Stands in for a firebase-auth back-end message type (no content is rebuilt).
package com.google.android.gms.internal.g;

public class cy {
}
