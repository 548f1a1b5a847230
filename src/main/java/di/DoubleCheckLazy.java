/*
 * Wraps a provider so its value is computed at most once and then cached, acting as both Provider2
 * and Lazy. get reads the volatile instance without locking. It enters the synchronized resolve
 * only while the field still holds the UNINITIALIZED sentinel. resolve checks again under the
 * lock, stores the result and drops the provider. The static helpers return an existing Lazy or
 * DoubleCheckLazy unchanged instead of wrapping it a second time.
 */
package di;

import dagger.Lazy;

import javax.inject.Provider;

public final class DoubleCheckLazy<T> implements Provider2<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider2<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckLazy(Provider2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        // A sentinel object, not null, marks "not yet computed", so a null result is cached like
        // any other value.
        if (result == UNINITIALIZED) {
            return (T) resolve();
        }
        return (T) result;
    }

    public static <T> Lazy<T> lazy(Provider2<T> provider) {
        // Any Lazy is returned as it is, including an InstanceFactoryBuilder or an existing
        // DoubleCheckLazy.
        if (provider instanceof Lazy) {
            @SuppressWarnings("unchecked")
            Lazy<T> lazy = (Lazy<T>) provider;
            return lazy;
        }
        return new DoubleCheckLazy<T>(Preconditions2.checkInstance(provider));
    }

    public static <P extends Provider<T>, T> Lazy<T> lazyFromProvider(P provider) {
        return lazy(Providers.toProvider2(provider));
    }

    public static <T> Provider2<T> checkedProvider(Provider2<T> provider) {
        Preconditions2.checkInstance(provider);
        if (provider instanceof DoubleCheckLazy) {
            return provider;
        }
        return new DoubleCheckLazy<T>(provider);
    }

    @Deprecated
    public static <P extends Provider<T>, T> Provider<T> checkedProviderFromProvider(P provider) {
        return checkedProvider(Providers.toProvider2(provider));
    }

    public final synchronized Object resolve() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            Provider2<T> providerReference = provider;
            result = providerReference.get();
            // If the provider called get on this same object during its own get, the inner call
            // already stored a value. reentrantCheck accepts the new result only if it is that
            // same object.
            instance = reentrantCheck(instance, result);
            // Null out the reference to the provider. We are never going to need it again, so we can make it eligible
            // for GC.
            provider = null;
        }
        return result;
    }

    /**
     * Example: if a is UNINITIALIZED, b is returned. If a is the same object as b, b is returned.
     * A different non-sentinel a throws.
     */
    public static Object reentrantCheck(Object a, Object b) {
        if (a != UNINITIALIZED && a != b) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + a + " & " + b + ". This is likely due to a "
                    + "circular dependency.");
        }
        return b;
    }
}
