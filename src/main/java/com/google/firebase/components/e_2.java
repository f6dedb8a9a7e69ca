/*
 * Wraps a kind code and two arguments in a Runnable so that one deferred call can be queued now
 * and routed later to one of three static handlers. The casts applied to the two arguments depend
 * on the kind.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class e_2 implements Runnable {
    public final int e;
    public final Object g;
    public final Object f;

    public e_2(int kind, Object first, Object second) {
        this.e = kind;
        this.g = first;
        this.f = second;
    }

    @Override
    public final void run() {
        int kind = this.e;
        Object second = this.f;
        Object first = this.g;
        // Kinds 0 and 1 go to ComponentRuntime, and every other value, not just 2, falls through
        // to EventBus. A kind paired with arguments of the wrong types fails with a
        // ClassCastException when run() executes, not when the object is built.
        switch (kind) {
            case 0:
                ComponentRuntime.b((OptionalProvider) first, (Provider) second);
                return;
            case 1:
                ComponentRuntime.d((LazySet) first, (Provider) second);
                return;
            default:
                EventBus.a((Map.Entry) first, (Event) second);
                return;
        }
    }
}
