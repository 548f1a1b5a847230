/*
 * Packs 64 bytes into 16 ints, four bytes per int with the first byte as the highest.
 */
package com.alvotia.internal;

public final class ByteArrayConverter {
    // Packs 64 big-endian bytes into 16 ints
    public static final void bytesToInts(byte[] input, int[] output) {
        int i = 16;
        int i2 = 0;
        int i3 = 0;
        while (i > 0) {
            // The & 255 masks stop negative bytes from sign-extending into higher bits, so
            // 0x12,0x34,0x56,0x78 gives 0x12345678.
            output[i2] = (input[i3] << 24) | ((input[i3 + 1] & 255) << 16) | ((input[i3 + 2] & 255) << 8) | (input[i3 + 3] & 255);
            i2++;
            i3 += 4;
            i--;
        }
    }
}
