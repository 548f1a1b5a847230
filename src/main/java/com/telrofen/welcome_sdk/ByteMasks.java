/*
 * XORs with mask each byte of buffer whose index bit is set in bmask.
 */
package com.telrofen.welcome_sdk;

public final class ByteMasks {
    public static void xorWithMask(byte[] buffer, byte mask, long bmask) {
        for (int i = 0; i < buffer.length; i++) {
            if ((((long) 1 << i) & bmask) != 0) buffer[i] = (byte) (buffer[i] ^ mask);
        }
    }
}
