package com.alvotia.internal;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;


/**
 * RSA helper: verifies PSS signatures and applies OAEP padding, both with SHA-256 and MGF1 (no external crypto).
 */
public final class RsaSigner {
    public final BigInteger modulus;
    public final BigInteger exponent;
    public final SecureRandom random;

    public RsaSigner(BigInteger modulus, BigInteger exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
        random = new SecureRandom();
    }

    /**
     * Verifies a signature locally using SHA-256 + MGF1(SHA-256).
     */
    public boolean verify(byte[] message, byte[] signature) {
        int maxOutSize;
        Digest digest = new Digest();
        digest.update(message);
        byte[] hash = digest.digest();

        digest.reset();

        if (exponent == null) {
            throw new SecurityException();
        }

        maxOutSize = (modulus.bitLength() + 7) >>> 3;

        BigInteger mBigInt = new BigInteger(1, signature).modPow(exponent, modulus);

        byte[] em = toFixedBytes(mBigInt, maxOutSize);
        BigInteger mEm = new BigInteger(1, em);
        int emBits = modulus.bitLength() - 1;
        int emLen = (modulus.bitLength() + 7) >>> 3;
        int totalBits = emLen * 8;

        if (mEm.bitLength() <= totalBits) {
            byte[] block = toFixedBytes(mEm, emLen);
            if (emLen >= 32 + 1 + 1 && block[emLen - 1] == -68) {
                int dest1 = emLen - 32 - 1;
                byte[] em2 = java.util.Arrays.copyOfRange(block, 0, dest1);
                byte[] mHash = java.util.Arrays.copyOfRange(block, dest1, emLen - 1);

                byte mask = (byte) (0xFF >> (totalBits - emBits));
                if ((block[0] & (byte) ~mask) == 0) {

                    digest = new Digest();

                    maskXor(em2, digest, mHash);

                    em2[0] = (byte) (mask & em2[0]);

                    // position of the 0x01 separator between padding and salt
                    int dbStartPos = 0;
                    while (dbStartPos < em2.length && em2[dbStartPos] != 1) {
                        dbStartPos++;
                    }
                    if (dbStartPos >= em2.length) {
                        dbStartPos = 0;
                    }

                    int saltLen = em2.length - dbStartPos - 1;
                    int paddingLen = emLen - 32 - saltLen - 2;
                    for (int i = 0; i < paddingLen; i++) {
                        if (em2[i] != 0) {
                            return false;
                        }
                    }
                    if (em2[paddingLen] != 1) {
                        return false;
                    }

                    byte[] dash = java.util.Arrays.copyOfRange(em2, em2.length - saltLen, em2.length);

                    digest.update(new byte[8]);
                    digest.update(hash);
                    digest.update(dash);
                    return Arrays.equals(digest.digest(), mHash);
                }
            }
        }

        return false;
    }

    public RsaSigner(BigInteger modulus, BigInteger exponent, int flags) {
        this(modulus, exponent);
    }

    /**
     * Pads the message with OAEP (SHA-256, MGF1, empty label) and applies modular
     * exponentiation with the modulus and exponent.
     */
    public byte[] sign(byte[] message) {
        byte[] label = new byte[0];
        int maxInSize = ((modulus.bitLength() + 7)) >>> 3;
        if (message.length > maxInSize - 66) {
            throw new SecurityException();
        } else {
            Digest digest = new Digest();
            digest.update(label);
            byte[] mHash = digest.digest();
            digest.reset();

            byte[] recoveredHash = new byte[32];
            int off = (maxInSize - 32 - 1);
            byte[] MaskedDB = new byte[off];
            System.arraycopy(mHash, 0, MaskedDB, 0, 32);
            MaskedDB[off - message.length - 1] = 0x01;
            System.arraycopy(message, 0, MaskedDB, off - message.length, message.length);

            // random seed made of non-zero bytes
            int offset = 0;
            int offset2 = 32;
            while (offset2 > 0) {
                byte[] tmpArr = new byte[offset2 + 4];
                this.random.nextBytes(tmpArr);

                for (int i = 0; i < tmpArr.length && offset2 > 0; ++i) {
                    byte b = tmpArr[i];
                    if (b != 0) {
                        recoveredHash[offset++] = b;
                        offset2--;
                    }
                }
            }

            maskXor(MaskedDB, digest, recoveredHash);
            maskXor(recoveredHash, digest, MaskedDB);

            byte[] dbMasked = new byte[maxInSize];
            System.arraycopy(recoveredHash, 0, dbMasked, 1, 32);
            System.arraycopy(MaskedDB, 0, dbMasked, 33, MaskedDB.length);
            if (exponent == null) {
                throw new SecurityException();
            } else {
                int maxOutSize = ((modulus.bitLength() + 7)) >>> 3;
                BigInteger mBigInt = new BigInteger(1, dbMasked).modPow(exponent, modulus);
                return toFixedBytes(mBigInt, maxOutSize);
            }
        }
    }

    public static byte[] toFixedBytes(BigInteger value, int length) {
        byte[] raw = value.toByteArray();
        byte[] out;
        if (raw.length == length) {
            out = raw;
        } else if (raw.length == length + 1 && raw[0] == 0) {
            out = new byte[length];
            System.arraycopy(raw, 1, out, 0, length);
            Arrays.fill(raw, (byte) 0);
        } else {
            out = new byte[length];
            int offset = length - raw.length;
            System.arraycopy(raw, 0, out, offset, raw.length);
            Arrays.fill(raw, (byte) 0);
        }
        return out;
    }

    public static void maskXor(byte[] out, Digest digest, byte[] seed) {
        byte[] counter = new byte[4];
        int outOff = 0;
        while (outOff < out.length) {
            digest.update(seed);
            digest.update(counter, 4);
            byte[] mask = digest.digest();
            digest.reset();
            for (int i = 0; i < 32 && outOff < out.length; i++, outOff++) {
                out[outOff] = (byte) (out[outOff] ^ mask[i]);
            }
            if (++counter[3] == 0) {
                if (++counter[2] == 0) {
                    if (++counter[1] == 0) {
                        ++counter[0];
                    }
                }
            }
        }
    }
}
