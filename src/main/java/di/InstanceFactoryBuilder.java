/*
 * Provider and Lazy that returns the one value it was built with on every get.
 */
package di;

import dagger.Lazy;

public final class InstanceFactoryBuilder<T> implements c_2<T>, Lazy<T> {

    public final T instance;

    public InstanceFactoryBuilder(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    /**
     * of rejects null with a NullPointerException. Only NULL_INSTANCE_FACTORY, built through the
     * constructor directly, holds null.
     */
    public static <T> Factory<T> of(T instance) {
        return new InstanceFactoryBuilder<T>(Preconditions2.checkNotNull(instance, "instance cannot be null"));
    }

    public static final InstanceFactoryBuilder<Object> NULL_INSTANCE_FACTORY = new InstanceFactoryBuilder<Object>(null);
}
