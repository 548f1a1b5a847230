/*
 * Runs a Feistel network on two 32-bit halves, using round keys and four 256-entry S-boxes from
 * the caller, and writes the swapped output halves into result.
 */
package com.telrofen.welcome_sdk;

public class BlockCipherCore
{
    public static void process(int l, int r, boolean isEncrypt, int rounds, int[] roundKeys, int[][] sboxes, int[] result)
    {
        if (!isEncrypt) {
            // Decryption runs the keys backward by reversing the caller's array in place, and the
            // array is reversed back below.
            reverse(roundKeys);
        }
        for (int i = 0; i < rounds; i++)
        {
            int t = l ^ roundKeys[i];
            // By Java precedence this is r ^ (((S0 + S1) ^ S2) + S3); t >>> 24 needs no mask.
            l = r ^ (sboxes[0][(t >>> 24)] + sboxes[1][(t >>> 16 & 0xFF)] ^ sboxes[2][(t >>> 8 & 0xFF)]) + sboxes[3][(t & 0xFF)];
            r = t;
        }
        l = l ^ roundKeys[(roundKeys.length - 2)];
        r ^= roundKeys[(roundKeys.length - 1)];
        if (!isEncrypt) {
            reverse(roundKeys);
        }
        result[0] = r;
        result[1] = l;
    }
    
    private static void reverse(int[] array)
    {
        for (int i = 0; i < array.length / 2; i++)
        {
            int temp = array[i];
            array[i] = array[(array.length - i - 1)];
            array[(array.length - i - 1)] = temp;
        }
    }
}
