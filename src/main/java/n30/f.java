package n30;

import dagger.internal.Preconditions;

/**
 * Dagger's null checks under the short names the component classes call: b rejects a null
 * builder value, c a null component return with the given message.
 */
public final class f {
    private f() {
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
