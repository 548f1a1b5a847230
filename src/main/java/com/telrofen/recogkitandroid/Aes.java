/*
 * Builds the AES substitution, inverse-column and round-constant tables once at class load, then
 * derives key schedules for 16-byte keys from them. expandKey yields the forward round-key words;
 * buildDecryptKey calls it, reverses the round order and passes the inner round keys through
 * inverse MixColumns, as an equivalent inverse cipher expects. splitBits stands apart, cutting an
 * int into 2-bit fields.
 */
package com.telrofen.recogkitandroid;

/**
 * An implementation of a portion of the Advanced Encryption Standard.
 */
public class Aes {
    static final byte[] SBOX = new byte[0x100], INV_SBOX = new byte[0x100];
    /**
     * Indexed by a substituted byte, each T0 entry holds the inverse MixColumns column for the
     * original byte; T1 to T3 hold the same word rotated right by 8, 16 and 24 bits.
     */
    static final int[] T0 = new int[0x100], T1 = new int[0x100],
            T2 = new int[0x100], T3 = new int[0x100];
    /**
     * Round constants kept in the top byte; expandKey takes one per four words, so numRounds may
     * be at most 10.
     */
    private static int[] RCON = new int[10];
    
    static {
        // sbyte steps through every nonzero field element by multiplying by 3, while sbyte2
        // divides by 3 and so stays its inverse; the loop ends after 255 steps, when sbyte is 1
        // again.
        byte sbyte = 1;
        byte sbyte2 = 1;
        do {
            sbyte = (byte)(sbyte ^ (sbyte << 1) ^ ((sbyte & 0x80) != 0 ? 0x1b : 0x00));
            sbyte2 ^= sbyte2 << 1;
            sbyte2 ^= sbyte2 << 2;
            sbyte2 ^= sbyte2 << 4;
            sbyte2 ^= ((sbyte2 & 0x80) != 0 ? 0x09 : 0x00);
            
            // Affine step: xor of the inverse, its left rotations by 1 to 4 bits, and 0x63.
            SBOX[sbyte & 0xff] = (byte)(sbyte2 ^ 0x63 ^ ((sbyte2 & 0xff) << 1 | (sbyte2 & 0xff) >> 7)
                    ^ ((sbyte2 & 0xff) << 2 | (sbyte2 & 0xff) >> 6) ^ ((sbyte2 & 0xFF) << 3 | (sbyte2 & 0xff) >> 5)
                    ^ ((sbyte2 & 0xff) >> 4 | (sbyte2 & 0xff) << 4));
        } while ((sbyte & 0xff) != 1);
        // Zero has no inverse and is never reached by the loop.
        SBOX[0x00] = 0x63;

        for (int i = 0; i < 0x100; i++) {
            INV_SBOX[SBOX[i] & 0xff] = (byte)i;
            
            // a2i, a4i and a8i are i times 2, 4 and 8 in GF(2^8), reduced by 0x11b on overflow.
            int a1i = i;
            int a2i = a1i << 1;
            if (a2i >= 0x100) {
                a2i ^= 0x11b;
            }
            
            int a4i = a2i << 1;
            if (a4i >= 0x100) {
                a4i ^= 0x11b;
            }
            
            int a8i = a4i << 1;
            if (a8i >= 0x100) {
                a8i ^= 0x11b;
            }
            
            int a9i = a8i ^ a1i;
            // Packs 14·i, 9·i, 13·i and 11·i from high byte to low; for i = 1 this is 0x0E090D0B.
            int tword = (a2i ^ a8i ^ a4i) << 24;
            tword |= a9i << 16;
            tword |= (a9i ^ a4i) << 8;
            tword |= a9i ^ a2i;
            
            // tables are indexed by the substituted byte
            T0[SBOX[i] & 0xff] = tword;
            T1[SBOX[i] & 0xff] = tword >>> 8 | tword << 24;
            T2[SBOX[i] & 0xff] = tword >>> 16 | tword << 16;
            T3[SBOX[i] & 0xff] = tword >>> 24 | tword << 8;
        }
        
        // Doubling with reduction: after 0x80 comes 0x100 ^ 0x11b = 0x1b.
        RCON[0] = 1 << 24;
        int i = 1;
        for (int r = 1; r < 10; ++r) {
            i <<= 1;
            if (i >= 0x100) {
                i ^= 0x11b;
            }
            RCON[r] = i << 24;
        }
    }

    /**
     * Splits each byte, least significant first, into four 2-bit fields, low bits first; for 0x1B,
     * bi[0] is {3, 2, 1, 0} and the other rows are zero.
     */
    public static byte[][] splitBits(int value) {
        byte[][] bi = new byte[4][];
        for (int i = 0; i < 4; ++i) {
            int bit4 = value >>> (i << 3);
            bi[i] = new byte[4];
            bi[i][0] = (byte) (bit4 & 0x03);
            bit4 >>= 2;
            bi[i][1] = (byte) (bit4 & 0x03);
            bit4 >>= 2;
            bi[i][2] = (byte) (bit4 & 0x03);
            bit4 >>= 2;
            bi[i][3] = (byte) (bit4 & 0x03);
        }
        
        return bi;
    }

    public static int[] expandKey(byte[] key, int numRounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        
        int[] w = new int[(numRounds + 1) * 4];
        int i = 0;
        for (int r = 0; r < 4; ++r) {
            // Big-endian load; the top byte needs no mask since shifting by 24 discards its sign
            // extension.
            w[r] = (key[i] << 24) | ((key[i + 1] & 0xff) << 16) |
                    ((key[i + 2] & 0xff) << 8) | (key[i + 3] & 0xff);
            i += 4;
        }
        
        for (int r = 4, c = 0, ri = 0; r < w.length; ++r) {
            int temp = w[r - 1];
            // Every fourth word is rotated left a byte, substituted bytewise and xored with the
            // next round constant.
            if (c == 0) {
                temp = (SBOX[(temp >>> 16) & 0xff] << 24) | ((SBOX[(temp >>> 8) & 0xff] & 0xff) << 16) |
                        ((SBOX[temp & 0xff] & 0xff) << 8) | (SBOX[(temp >>> 24)] & 0xff);
                temp ^= RCON[ri++];
                c = 4;
            }
            
            w[r] = temp ^ w[r - 4];
            --c;
        }
        
        return w;
    }

    /**
     * The result begins with the last round key and ends with the first, both copied unchanged.
     */
    public static int[] buildDecryptKey(byte[] key, int numRounds) throws IllegalArgumentException {
        int[] temp = expandKey(key, numRounds);
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        
        int[] schedule = new int[(numRounds + 1) * 4];
        int j = numRounds * 4;
        schedule[0] = temp[j];
        schedule[1] = temp[j + 1];
        schedule[2] = temp[j + 2];
        schedule[3] = temp[j + 3];
        
        int i = 4, k = j - 4;
        for (int r = 1; r < numRounds; ++r) {
            int tword = temp[k];
            // Wrapping each byte in SBOX cancels the tables' substituted indexing, so each term is
            // the inverse-column product of the raw key byte.
            schedule[i    ] = T0[SBOX[(tword >>> 24)       ] & 0xFF]
                    ^ T1[SBOX[(tword >>> 16) & 0xFF] & 0xFF]
                    ^ T2[SBOX[(tword >>>  8) & 0xFF] & 0xFF]
                    ^ T3[SBOX[ tword         & 0xFF] & 0xFF];

            tword = temp[k + 1];
            schedule[i + 1] = T0[SBOX[(tword >>> 24)       ] & 0xFF]
                    ^ T1[SBOX[(tword >>> 16) & 0xFF] & 0xFF]
                    ^ T2[SBOX[(tword >>>  8) & 0xFF] & 0xFF]
                    ^ T3[SBOX[ tword         & 0xFF] & 0xFF];

            tword = temp[k + 2];
            schedule[i + 2] = T0[SBOX[(tword >>> 24)       ] & 0xFF]
                    ^ T1[SBOX[(tword >>> 16) & 0xFF] & 0xFF]
                    ^ T2[SBOX[(tword >>>  8) & 0xFF] & 0xFF]
                    ^ T3[SBOX[ tword         & 0xFF] & 0xFF];

            tword = temp[k + 3];
            schedule[i + 3] = T0[SBOX[(tword >>> 24)       ] & 0xFF]
                    ^ T1[SBOX[(tword >>> 16) & 0xFF] & 0xFF]
                    ^ T2[SBOX[(tword >>>  8) & 0xFF] & 0xFF]
                    ^ T3[SBOX[ tword         & 0xFF] & 0xFF];

            i += 4;
            k -= 4;
        }
        
        schedule[i    ] = temp[k    ];
        schedule[i + 1] = temp[k + 1];
        schedule[i + 2] = temp[k + 2];
        schedule[i + 3] = temp[k + 3];
        
        return schedule;
    }
}
