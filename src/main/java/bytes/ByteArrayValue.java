/*
 * Wraps a byte array, running it through ArrayUtils.cloneBytes when storing it and again whenever
 * getData returns it.
 */
package bytes;

import arrays.ArrayUtils;
import values.ValueBase;

public class ByteArrayValue extends ValueBase {
    public final byte[] data;

    public ByteArrayValue(byte[] data) {
        super(false);
        this.data = ArrayUtils.cloneBytes(data);
    }

    public byte[] getData() {
        return ArrayUtils.cloneBytes(data);
    }
}
