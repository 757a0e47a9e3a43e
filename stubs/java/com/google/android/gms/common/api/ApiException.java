// Stands in for Play services' ApiException: a failure that carries its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status a;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.a = status;
    }

    public int getStatusCode() {
        return a.getStatusCode();
    }

    public Status getStatus() {
        return a;
    }
}
