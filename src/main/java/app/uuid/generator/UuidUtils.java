/*
 * Big-endian byte readers, the nil and max UUID constants, and a helper that stamps the variant
 * bits into a UUID's low 64 bits.
 */
package app.uuid.generator;

import java.util.UUID;

public class UuidUtils {
    public static final UUID MAX;
    public static final UUID NIL;

    static {
        long zero = 0;
        NIL = new UUID(zero, zero);
        long allOnes = -1;
        MAX = new UUID(allOnes, allOnes);
    }

    public static final int readInt(byte[] bArr, int i) {
        // Masking each byte with 255 stops negative bytes from sign-extending into the higher
        // bits; fewer than four bytes from i throws ArrayIndexOutOfBoundsException.
        return ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8) | (bArr[i + 3] & 255);
    }

    public static final long readLong(byte[] bArr, int i) {
        return ((long) readInt(bArr, i) << 32) | (((long) readInt(bArr, i + 4) << 32) >>> 32);
    }

    // Clears the two top bits and sets the IETF variant
    public static long applyVariant(long value) {
        // Example: -1 becomes 0x3FFFFFFFFFFFFFFF after the two shifts, then 0xBFFFFFFFFFFFFFFF
        // after the OR.
        long shifted = value << 2;
        return (shifted >>> 2) | 0x8000000000000000L;
    }
}
