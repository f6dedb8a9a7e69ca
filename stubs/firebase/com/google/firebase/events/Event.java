// Stand-in for firebase-components (not served here): an event carrying one payload.
package com.google.firebase.events;

/**
 * Keeps only a payload; the library's Event also keeps a Class type.
 */
public class Event<T> {

    private final T payload;

    public Event(T payload) {
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }
}
