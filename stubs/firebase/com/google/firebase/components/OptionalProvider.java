// Stand-in for firebase-components (not served here): a provider that gives null until set() stores the real one.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

class OptionalProvider<T> implements Provider<T> {

    private volatile Provider<T> delegate;

    void set(Provider<T> provider) {
        // A second call replaces the stored provider; the library's OptionalProvider throws
        // IllegalStateException when set() is called again.
        delegate = provider;
    }

    @Override
    public T get() {
        Provider<T> provider = delegate;
        return provider != null ? provider.get() : null;
    }
}
