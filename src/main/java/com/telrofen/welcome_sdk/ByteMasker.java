package com.telrofen.welcome_sdk;

public class ByteMasker {
    // XORs the mask into every byte whose position bit is set in groups
    public static void xorMasked(byte[] bytes, byte mask, long groups) {
        // Java masks the shift count, so byte 64 reuses bit 0 of groups.
        for (int group = 0; group < bytes.length; group++) {
            long groupFlag = 1L << group;
            if ((groups & groupFlag) != 0) {
                bytes[group] = (byte) (mask ^ bytes[group]);
            }
        }
    }
}
