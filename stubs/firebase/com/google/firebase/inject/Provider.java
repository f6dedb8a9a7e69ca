// Stand-in for firebase-components (not served here): something that hands out a value when asked.
package com.google.firebase.inject;

public interface Provider<T> {

    T get();
}
