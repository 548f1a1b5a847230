package n30;

import dagger.internal.DoubleCheck;
import dagger.internal.Providers;

import javax.inject.Provider;

/**
 * Dagger's DoubleCheck under the short name the component classes call: the wrapped provider is
 * asked once and its result kept.
 */
public final class h_2 {
    private h_2() {
    }

    public static <P extends Provider<T>, T> Provider<T> a(P delegate) {
        return DoubleCheck.provider(Providers.asDaggerProvider(delegate));
    }
}
