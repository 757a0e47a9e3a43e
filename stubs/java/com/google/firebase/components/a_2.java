// Stands in for firebase-common's AbstractComponentContainer.
package com.google.firebase.components;

public abstract class a_2 implements e {
}
