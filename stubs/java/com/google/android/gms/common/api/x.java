// Stands in for Play services' UnsupportedApiCallException: the service lacks a feature the call needs.
package com.google.android.gms.common.api;

public final class x extends Exception {
}
