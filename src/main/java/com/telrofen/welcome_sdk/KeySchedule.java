package com.telrofen.welcome_sdk;

/**
 * Key table of the SDK's encrypted assets. The key tables are not part of this code, so the
 * table is empty for every key: nothing read through it is decrypted.
 */
public final class KeySchedule {
    private KeySchedule() {
    }

    public static byte[][] build(int key) {
        return new byte[0][];
    }
}
