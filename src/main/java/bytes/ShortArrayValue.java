/*
 * Wraps a short array, running it through ArrayUtils.cloneShorts when storing it and again
 * whenever getData returns it.
 */
package bytes;

import arrays.ArrayUtils;
import values.ValueBase;

public class ShortArrayValue extends ValueBase {
    public final short[] data;

    public ShortArrayValue(short[] data) {
        super(true);
        this.data = ArrayUtils.cloneShorts(data);
    }

    public short[] getData() {
        return ArrayUtils.cloneShorts(data);
    }
}
