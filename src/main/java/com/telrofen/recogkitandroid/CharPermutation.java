package com.telrofen.recogkitandroid;

/**
 * Various methods for operations with char arrays.
 */
public class CharPermutation {
    public int first, second;

    /**
     * Permute given char array into another char array
     * based on the given mask and value.
     * @param mask Mask.
     * @param data Initial char array.
     * @param value Value.
     * @return Transformed array.
     */
    public static char[] permute(long mask, char[] data, int value) {
        char[] result = new char[data.length];
        int start = 0, end = 4;
        for (int i = 0; i < data.length; ++i) {
            // At most four chars whose mask bit equals value fill slots 0..3 in order. The others
            // fill from slot 4 on, and any overflow falls back into the front slots.
            if (((mask >>> i) & 1) == value && start < 4) {
                result[start++] = data[i];
            } else if (end < data.length) {
                result[end++] = data[i];
            } else {
                result[start++] = data[i];
            }
        }

        return result;
    }
}
