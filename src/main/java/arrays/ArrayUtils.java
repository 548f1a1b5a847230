package arrays;

/**
 * Defensive copies for the array value holders; null stays null.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] cloneBytes(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static short[] cloneShorts(short[] data) {
        return data == null ? null : data.clone();
    }
}
