package com.telrofen.recogkitandroid;

/**
 * A Feistel block cipher working on two 32-bit halves.
 */
public class BlockCipher {
    private static void reverse(int[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    /**
     * Process the given word with cipher rounds and the key schedule.
     * @param y1 First part of the word to process.
     * @param y2 Second part of the word to process.
     * @param isEncrypting When this flag is true encryption is used, otherwise cipher will decrypt.
     * @param numRounds Rounds count.
     * @param key Key schedule.
     * @param s Cipher parts
     * @param result Result.
     */
    public static void process(int y1, int y2, boolean isEncrypting, int numRounds, int[] key, int[][] s, int[] result) {
        // key is reversed in place and restored before returning, so no other thread may use it
        // during the call.
        if (!isEncrypting) {
            reverse(key);
        }

        for (int i = 0; i < numRounds; ++i) {
            int p1 = y1 ^ key[i];
            // The round xors y2 with ((S0 + S1) ^ S2) + S3 over the bytes of p1. Each s row needs
            // 256 entries.
            y1 = y2 ^ (s[0][p1 >>> 24] + s[1][(p1 >>> 16) & 0xff] ^ s[2][(p1 >>> 8) & 0xff]) + s[3][p1 & 0xff];
            y2 = p1;
        }

        // The last two key words whiten the output, so key needs at least numRounds + 2 words.
        int p1 = y1 ^ key[key.length - 2];
        int p2 = y2 ^ key[key.length - 1];

        if (!isEncrypting) {
            reverse(key);
        }

        // The two halves come out swapped.
        result[0] = p2;
        result[1] = p1;
    }
}
