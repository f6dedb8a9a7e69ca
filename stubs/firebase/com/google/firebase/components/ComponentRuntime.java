// Stand-in for firebase-components (not served here): the two steps e_2 runs, filling an OptionalProvider or a LazySet.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class ComponentRuntime {

    static <T> void b(OptionalProvider<T> optionalProvider, Provider<T> provider) {
        optionalProvider.set(provider);
    }

    static <T> void d(LazySet<T> lazySet, Provider<T> provider) {
        lazySet.add(provider);
    }
}
