package com.telrofen.welcome_sdk;

import com.telrofen.recogkitandroid.BlockCipher;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockInputStream extends FilterInputStream {
    private int mode;
    private byte[] buffer;
    private int position;
    private int validCount; // valid bytes in buffer
    private byte[] iv;
    private byte[] nextIv; // ciphertext kept for chaining in mode 2
    private final int rekeyInterval;
    private final int rekeyLimit;
    private int blockCounter = 1; // position of the current block within a cycle
    private final int rounds;
    private int[] words; // decrypt intermediates
    private int nextByte = Integer.MAX_VALUE; // read ahead
    private CipherEngine engine;

    public BlockInputStream(InputStream actual, int[] key, byte[] iv,
                            int rounds, boolean engineFlag, int mode) throws IOException {
        this(actual, key, iv, rounds, false, mode, (byte) 0);
    }

    /**
     * @param actual     stream to filter
     * @param key        secret key
     * @param iv         initial chaining block (8 bytes), used only when mode is 2
     * @param rounds     number of rounds, clamped to 3..16
     * @param engineFlag passed on to the cipher engine
     * @param mode       2 chains each block with the previous ciphertext
     * @param ignored    dummy parameter to keep this signature apart from the public one
     * @throws IOException
     */
    private BlockInputStream(InputStream actual, int[] key, byte[] iv,
                             int rounds, boolean engineFlag, int mode, byte ignored)
            throws IOException {
        super(new BufferedInputStream(actual, 4096));

        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.buffer = new byte[8];
        this.iv = new byte[8];
        this.nextIv = new byte[8];
        this.words = new int[2];
        this.position = 8;
        this.validCount = 8;

        this.mode = mode;

        if (mode == 2) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }

        engine = new CipherEngine(key, this.rounds, true, engineFlag);
        rekeyInterval = 100;
        rekeyLimit = 100;
    }

    /*
     * Reads and decrypts the next 8-byte block once the current one is used up.
     * The last block's final byte tells how many of its bytes are padding.
     */
    private int fillBuffer() throws IOException {
        if (nextByte == Integer.MAX_VALUE) nextByte = in.read();

        if (position == 8) {
            buffer[0] = (byte) nextByte;

            // throws
            if ((nextByte < 0)) {
                throw new IllegalStateException("unexpected block size");
            }

            int offset = 1;
            do {
                int n = in.read(buffer, offset, 8 - offset);
                if (n <= 0) {
                    break;
                }
                offset += n;
            } while (offset < 8);

            //throws
            if (offset < 8) {
                throw new IllegalStateException("unexpected block size");
            }

            if ((rekeyInterval == rekeyLimit)) {
                decryptBlock();
            } else if ((blockCounter <= rekeyInterval)) {
                decryptBlock();
                if (blockCounter < rekeyLimit) {
                    blockCounter++;
                } else {
                    blockCounter = 1;
                }
            } else {
                if (blockCounter < rekeyLimit) {
                    blockCounter++;
                } else {
                    blockCounter = 1;
                }
            }

            nextByte = in.read();
            position = 0;
            if (nextByte >= 0) {
                validCount = 8;
            } else {
                int padding = buffer[8 - 1] & 0xff;
                if (padding > 8) {
                    throw new IllegalStateException("unexpected padding");
                }
                validCount = 8 - padding;
            }
        }

        return validCount;
    }

    private void decryptBlock() {
        // keep the ciphertext for chaining
        if (mode == 2) {
            System.arraycopy(buffer, 0, nextIv, 0, buffer.length);
        }

        int hi = ((buffer[0] << 24) & 0xff000000)
                + ((buffer[1] << 16) & 0x00ff0000)
                + ((buffer[2] << 8) & 0x0000ff00)
                + (buffer[3] & 0x000000ff);

        int lo = ((buffer[4] << 24) & 0xff000000)
                + ((buffer[5] << 16) & 0x00ff0000)
                + ((buffer[6] << 8) & 0x0000ff00)
                + (buffer[7] & 0x000000ff);

        // decrypt the two words
        BlockCipher.process(hi, lo, false, rounds, engine.tableA, engine.tableB, words);

        hi = words[0];
        lo = words[1];

        // write output
        buffer[0] = (byte) (hi >> 24);
        buffer[1] = (byte) (hi >> 16);
        buffer[2] = (byte) (hi >> 8);
        buffer[3] = (byte) hi;
        buffer[4] = (byte) (lo >> 24);
        buffer[5] = (byte) (lo >> 16);
        buffer[6] = (byte) (lo >> 8);
        buffer[7] = (byte) lo;

        // post-decryption
        if (mode == 2) {
            for (int i = 0; i < 8; i++) {
                buffer[i] ^= iv[i];
            }
            System.arraycopy(nextIv, 0, iv, 0, nextIv.length);
        }
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return validCount - position;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (position >= validCount) return -1;
        return buffer[position++] & 0xff;
    }

    @Override
    public int read(byte[] output, int at, int len) throws IOException {
        int last = at + len;

        for (int i = at; i < last; i++) {
            fillBuffer();
            if (position >= validCount) {
                return (i == at) ? -1 : len - (last - i);
            } else {
                output[i] = buffer[position++];
            }
        }

        return len;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long i = 0;
        while (i < byteCount && read() != -1) {
            i++;
        }
        return i;
    }
}
