package com.telrofen.welcome_sdk;

/**
 * Key table of the SDK's encrypted assets. The key tables are not part of this code, so the
 * table is empty for every key: nothing read through it is decrypted.
 */
public final class StreamKeyTable {
    private StreamKeyTable() {
    }

    public static byte[][] keysFor(int keyIndex) {
        return new byte[0][];
    }
}
