package di;

import dagger.internal.DoubleCheck;

/**
 * Dagger's DoubleCheck (served) under the short name the component classes call: a wraps a
 * provider so that it is called once and its result kept.
 */
public final class i {
    private i() {
    }

    public static <T> dagger.internal.Provider<T> a(dagger.internal.Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> a(P delegate) {
        return DoubleCheck.provider(delegate);
    }
}
