/*
 * Adapts a javax.inject Provider to Provider2.
 */
package di;

import javax.inject.Provider;

public final class Providers {
    private Providers() {
    }

    public static <T> Provider2<T> toProvider2(final Provider<T> provider) {
        Preconditions2.checkInstance(provider);
        // An existing Provider2 is returned unwrapped. Any other provider gets a wrapper that
        // calls the original on every get and adds no caching. A null argument throws through
        // checkInstance.
        if (provider instanceof Provider2) {
            @SuppressWarnings("unchecked") Provider2<T> castProvider2 = (Provider2<T>) provider;
            return castProvider2;
        }
        return new Provider2<T>() {
            @Override
            public T get() {
                return provider.get();
            }
        };
    }
}
