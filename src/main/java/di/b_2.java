package di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

/**
 * Dagger's DoubleCheck (served) under the short name the component and factory classes call: c
 * gives a Lazy over a provider, e wraps a provider so that it is called once and its result kept.
 */
public final class b_2 {
    private b_2() {
    }

    public static <P extends javax.inject.Provider<T>, T> Lazy<T> c(P provider) {
        return DoubleCheck.lazy(provider);
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> e(P delegate) {
        return DoubleCheck.provider(delegate);
    }
}
