package values;

/**
 * Base of the array value holders (bytes.ByteArrayValue, bytes.ShortArrayValue): wide is true
 * for 16-bit elements, false for 8-bit ones.
 */
public abstract class ValueBase {
    public final boolean wide;

    protected ValueBase(boolean wide) {
        this.wide = wide;
    }
}
