package di;

/**
 * Wraps a bound instance in an InstanceFactoryBuilder; a null instance is rejected.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> c_2<T> a(T instance) {
        return (c_2<T>) InstanceFactoryBuilder.of(instance);
    }
}
