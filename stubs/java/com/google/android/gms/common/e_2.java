// Stands in for Play services' Feature: an API feature a service call may require.
package com.google.android.gms.common;

public class e_2 {
}
