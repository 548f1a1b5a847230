/*
 * Static null checks that throw when a required value is missing and otherwise return it
 * unchanged, so they can wrap an expression inline.
 */
package di;

public final class Preconditions2 {
    private Preconditions2() {
    }

    /**
     * Unlike the others, this check returns nothing. Its message uses the type's canonical name,
     * for example "java.lang.String must be set".
     */
    public static <T> void checkSet(T instance, Class<T> fieldType) {
        if (instance == null) {
            throw new IllegalStateException(fieldType.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkInstance(T instance) {
        if (instance == null) {
            // Calling getClass on null throws NullPointerException, so a null argument never
            // reaches the return.
            instance.getClass();
        }
        return instance;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, "Required value was null");
    }

    public static <T> T checkComponentReturn(T component) {
        if (component == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return component;
    }

    public static <T> T checkProvidesReturn(T provides) {
        if (provides == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provides;
    }

}
