package di;

/**
 * Calls the provider once and caches the result. The UNINITIALIZED sentinel lets a null result
 * still count as cached.
 */
public final class DoubleCheck<T> implements Provider2<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider2<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            Provider2<T> providerReference = provider;
            if (providerReference == null) {
                // The provider is only cleared after the instance has been stored.
                return (T) instance;
            }
            result = providerReference.get();
            instance = result;

            // Null out the reference to the provider. We are never going to need it again, so we can make it eligible for GC.
            provider = null;
        }
        return (T) result;
    }

    /**
     * Returns DoubleCheck and DoubleCheckLazy unchanged so caching is never layered twice. A null
     * provider throws NullPointerException.
     */
    public static <T> dagger.internal.Provider<T> provider(dagger.internal.Provider<T> provider) {
        return checkedProvider(Providers.toProvider2(provider));
    }

    public static <T> Provider2<T> checkedProvider(Provider2<T> provider) {
        if (!(provider instanceof DoubleCheck)) {
            if (provider instanceof DoubleCheckLazy) {
                return provider;
            }
            return new DoubleCheck<T>(Preconditions2.checkInstance(provider));
        }
        return provider;
    }
}
