// Stand-in for firebase-components (not served here): a set of providers whose values are read when the set is asked for.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class LazySet<T> implements Provider<Set<T>> {

    private final Set<Provider<T>> providers = Collections.synchronizedSet(new HashSet<>());

    void add(Provider<T> provider) {
        providers.add(provider);
    }

    @Override
    public Set<T> get() {
        // Calls every provider on each get(); the library's LazySet does this once and keeps that
        // set.
        Set<T> values = new HashSet<>();
        synchronized (providers) {
            for (Provider<T> provider : providers) {
                values.add(provider.get());
            }
        }
        return Collections.unmodifiableSet(values);
    }
}
