// Stand-in for firebase-components (not served here): hands an event to the handler that keys a subscription entry.
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

class EventBus {

    static void a(Map.Entry<EventHandler<Object>, ?> subscription, Event<Object> event) {
        subscription.getKey().handle(event);
    }
}
