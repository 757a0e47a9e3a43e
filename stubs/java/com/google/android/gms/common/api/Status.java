// Stands in for Play services' Status: a status code with an optional message.
package com.google.android.gms.common.api;

public final class Status implements Result {
    private final int a;
    private final String b;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.a = statusCode;
        this.b = statusMessage;
    }

    public int getStatusCode() {
        return a;
    }

    public String getStatusMessage() {
        return b;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
