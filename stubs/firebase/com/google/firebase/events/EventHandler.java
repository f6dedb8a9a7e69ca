// Stand-in for firebase-components (not served here): receives the events EventBus delivers.
package com.google.firebase.events;

public interface EventHandler<T> {

    void handle(Event<T> event);
}
