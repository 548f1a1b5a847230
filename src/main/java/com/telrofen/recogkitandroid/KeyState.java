/*
 * Builds four-word long states from two ints and advances a pair of them together, one slot at a
 * time.
 */
package com.telrofen.recogkitandroid;

public class KeyState {
    public static long[] create(int seed1, int seed2) {
        long[] key = new long[4];
        key[0] = ((long)seed1 & 0xffffffffL) << 32 | ((long)seed2 & 0xffffffffL);

        for (int i = 1; i < 4; ++i) {
            long s = key[i - 1];
            key[i] = (s ^ (s >> 30)) * 1812433253L + i;
        }

        return key;
    }

    public static void mix(long[] key1, long[] key2, int index) {
        long s1 = key1[index % 4];
        long s2 = key2[(index + 2) % 4];

        long t1 = (s1 * 2147483085L + s2) % 2147483647L;

        // key1's old slot is read here before t1 overwrites it below; t2 keeps only the quotient.
        long t2 = key1[(index + 3) % 4] * 2147483085L + s2;
        key2[(index + 3) % 4] = t2 / 2147483647L;

        key1[(index + 3) % 4] = t1;
    }
}
