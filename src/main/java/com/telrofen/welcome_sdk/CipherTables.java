/*
 * Builds the AES substitution box, its inverse, four inverse mix-column tables and the round
 * constants at class load, then expands a 16-byte key into a decryption schedule: last round key
 * first, middle keys passed through inverse mix-columns, original key last. splitBytes cuts a word
 * into 2-bit fields.
 */
package com.telrofen.welcome_sdk;

public class CipherTables {
    private static int[] RCON = new int[10];
    static final byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    /**
     * T1 to T3 hold T0's word rotated right by 8, 16 and 24 bits; all are indexed by the
     * substituted byte, so T0[SBOX[b]] gives the column for b.
     */
    static final int[] T0 = new int[256];
    static final int[] T1 = new int[256];
    static final int[] T2 = new int[256];
    static final int[] T3 = new int[256];

    // Builds the substitution box, its inverse, the inverse mix-column tables and the round constants
    static {
        byte p = 1;
        byte q = 1;
        while (true) {
            // p is multiplied by 3 and q by the inverse of 3 each step, so q stays the inverse of
            // p while p visits all 255 nonzero bytes and returns to 1.
            p = (byte) (((p & 0x80) != 0 ? 27 : 0) ^ (p << 1 ^ p));
            byte q2 = (byte) (q ^ q << 1);
            byte q4 = (byte) (q2 ^ q2 << 2);
            byte q8 = (byte) (q4 ^ q4 << 4);
            q = (byte) (q8 ^ ((q8 & 0x80) != 0 ? 9 : 0));
            int position = p & 255;
            int value = q & 255;
            // Affine step: q XOR four 8-bit rotations of itself XOR 0x63; the byte cast drops the
            // bits shifted past bit 7.
            SBOX[position] = (byte) (q ^ 0x63 ^ (value << 1 | value >> 7) ^ (value << 2 | value >> 6)
                    ^ (value << 3 | value >> 5) ^ (value >> 4 | value << 4));
            if (position == 1) {
                break;
            }
        }
        // Zero has no inverse and the walk never reaches it, so its entry is set here.
        SBOX[0] = 99;
        for (int i = 0; i < 256; i++) {
            int substituted = SBOX[i] & 255;
            INV_SBOX[substituted] = (byte) i;
            int times2 = i << 1;
            // XOR with 283 clears bit 8 and reduces the product; for i = 0x80, 0x100 becomes 0x1B.
            if (times2 >= 256) {
                times2 ^= 283;
            }
            int times4 = times2 << 1;
            if (times4 >= 256) {
                times4 ^= 283;
            }
            int times8 = times4 << 1;
            if (times8 >= 256) {
                times8 ^= 283;
            }
            int times9 = times8 ^ i;
            // Packs 14·i, 9·i, 13·i and 11·i from the top byte down; for i = 1 this is 0x0E090D0B.
            int column = (times2 ^ (times4 ^ times8)) << 24 | times9 << 16 | (times9 ^ times4) << 8 | times9 ^ times2;
            T0[substituted] = column;
            T1[substituted] = column >>> 8 | column << 24;
            T2[substituted] = column >>> 16 | column << 16;
            T3[substituted] = column << 8 | column >>> 24;
        }
        // Constants sit in the top byte: 1, 2, 4 up to 0x80, then 0x1B and 0x36 after reduction.
        RCON[0] = 16777216;
        int rcon = 1;
        for (int round = 1; round < 10; round++) {
            rcon <<= 1;
            if (rcon >= 256) {
                rcon ^= 283;
            }
            RCON[round] = rcon << 24;
        }
    }

    /**
     * Cuts each byte, low byte first, into four 2-bit fields, lowest bits first; a byte of 0xE4
     * gives {0, 1, 2, 3}.
     */
    public static byte[][] splitBytes(int word) {
        byte[][] result = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int in = word >>> (i * 8);
            byte[] b = {(byte) (in & 3), (byte) ((in >> 2) & 3), (byte) ((in >> 4) & 3), (byte) ((in >> 6) & 3)};
            result[i] = b;
        }
        return result;
    }

    // Expands a 16-byte key and returns the round keys in decryption order
    public static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int outIndex = 4;
        // 44 words for 10 rounds; rounds must be 1 to 10, since each round takes one of the ten
        // RCON entries and 0 overruns keyDec.
        int total = (rounds + 1) * 4;
        int[] key4 = new int[total];
        int offset = 0;
        for (int word = 0; word < 4; word++) {
            key4[word] = key[offset] << 24 | (key[offset + 1] & 255) << 16 | (key[offset + 2] & 255) << 8
                    | key[offset + 3] & 255;
            offset += 4;
        }
        int j = 4;
        int countdown = 0;
        int rconIndex = 0;
        while (j < total) {
            int temp = key4[j - 1];
            // Fires for words 4, 8, 12 and so on; countdown resets to 4 and drops once per word.
            if (countdown == 0) {
                // rotate the word, substitute its bytes and add the round constant
                int rotated = SBOX[temp >>> 16 & 255] << 24 | (SBOX[temp >>> 8 & 255] & 255) << 16
                        | (SBOX[temp & 255] & 255) << 8;
                temp = (SBOX[temp >>> 24] & 255 | rotated) ^ RCON[rconIndex];
                countdown = 4;
                rconIndex++;
            }
            key4[j] = temp ^ key4[j - 4];
            j++;
            countdown--;
        }
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] keyDec = new int[total];
        int last = rounds * 4;
        keyDec[0] = key4[last];
        keyDec[1] = key4[last + 1];
        keyDec[2] = key4[last + 2];
        keyDec[3] = key4[last + 3];
        int source = last - 4;
        // Middle round keys are taken backwards; SBOX then the T tables cancel the substitution
        // and apply inverse mix-columns to each word.
        for (int round = 1; round < rounds; round++) {
            int w0 = key4[source];
            keyDec[outIndex] = T0[SBOX[w0 >>> 24] & 255] ^ T1[SBOX[w0 >>> 16 & 255] & 255]
                    ^ T2[SBOX[w0 >>> 8 & 255] & 255] ^ T3[SBOX[w0 & 255] & 255];
            int w1 = key4[source + 1];
            keyDec[outIndex + 1] = T0[SBOX[w1 >>> 24] & 255] ^ T1[SBOX[w1 >>> 16 & 255] & 255]
                    ^ T2[SBOX[w1 >>> 8 & 255] & 255] ^ T3[SBOX[w1 & 255] & 255];
            int w2 = key4[source + 2];
            keyDec[outIndex + 2] = T0[SBOX[w2 >>> 24] & 255] ^ T1[SBOX[w2 >>> 16 & 255] & 255]
                    ^ T2[SBOX[w2 >>> 8 & 255] & 255] ^ T3[SBOX[w2 & 255] & 255];
            int w3 = key4[source + 3];
            keyDec[outIndex + 3] = T0[SBOX[w3 >>> 24] & 255] ^ T1[SBOX[w3 >>> 16 & 255] & 255]
                    ^ T2[SBOX[w3 >>> 8 & 255] & 255] ^ T3[SBOX[w3 & 255] & 255];
            outIndex += 4;
            source -= 4;
        }
        // source is now 0, so the original key words end the schedule.
        keyDec[outIndex] = key4[source];
        keyDec[outIndex + 1] = key4[source + 1];
        keyDec[outIndex + 2] = key4[source + 2];
        keyDec[outIndex + 3] = key4[source + 3];
        return keyDec;
    }
}
