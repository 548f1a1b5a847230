package com.telrofen.recogkitandroid;

/**
 * Helper operations with integer value.
 */
public class WordOps {
    public int first, second, third;

    /**
     * Reverses an array of integers;
     * @param array The array to reverse.
     */
    public static void reverse(int[] array) {
        // An odd length leaves the middle element in place, and an empty array is left unchanged.
        for (int i = 0; i < array.length / 2; ++i) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    /**
     * Use look-up table to find the value.
     * @param value Value to look up.
     * @return Found value.
     */
    public static int tableLookup(int value) {
        // Looks up each byte of value, high byte first, and combines them as ((S0 + S1) ^ S2) +
        // S3. The additions wrap on int overflow.
        return ((KeyTables.current.sBoxes[0][ (value >>> 24) & 0xff] + KeyTables.current.sBoxes[1][(value >>> 16) & 0xff]) ^
                KeyTables.current.sBoxes[2][ (value >>>  8) & 0xff]) + KeyTables.current.sBoxes[3][value & 0xff];
    }
}
