package di;

/**
 * Preconditions2 under the short names the factory and component classes call: a checks a
 * builder value, b a set value, d a component return and e a provides return.
 */
public final class e_2 {
    private e_2() {
    }

    public static <T> void a(T instance, Class<T> fieldType) {
        Preconditions2.checkSet(instance, fieldType);
    }

    public static <T> T b(T reference) {
        return Preconditions2.checkInstance(reference);
    }

    public static <T> T d(T component) {
        return Preconditions2.checkComponentReturn(component);
    }

    public static <T> T e(T provides) {
        return Preconditions2.checkProvidesReturn(provides);
    }
}
