package com.telrofen.recogkitandroid;

/**
 * Contains functions that deals with various bit masks.
 */
public final class BitMasks {
    public static void xorByBits(byte[] buffer, byte xorMask, long bitMask) {
        for (int i = 0; i < buffer.length; ++i) {
            // Bit i selects buffer[i]. Java uses only the low 6 bits of the shift count, so byte
            // 64 is tested against bit 0 again.
            if ((bitMask & (1L << i)) != 0) {
                buffer[i] ^= xorMask;
            }
        }
    }
}
