package di;

/**
 * The provides-return check of Preconditions2 under the name the module factories call.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T e(T provides) {
        return Preconditions2.checkProvidesReturn(provides);
    }
}
