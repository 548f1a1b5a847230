/*
 * Decrypts a stream in blocks of 4 to 8 bytes by XORing each byte with one byte of a 64-bit
 * keystream word from KeyStateMath. Every read path calls fillBlock, which refills only when the
 * current block is used up and reads one byte ahead so the last block can be recognized and its
 * padding dropped. keyStateA and keyStateB are seeded in the constructor and advanced once per
 * block, so blocks must be consumed in order.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class KeystreamInputStream
        extends FilterInputStream
{
    private final int blockSize;
    private final int segmentLimitA;
    private final int segmentLimitB;
    private int segment = 1;
    private byte[] block;
    private long[] keyStateA = new long[4];
    private long[] keyStateB = new long[4];
    private short keyIndex;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; after that it holds the next
     * raw byte, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    private int position;
    private int available;

    public KeystreamInputStream(InputStream inputStream, int key0, int key1, short blockSizeParam, int segmentConfig, int keySchedule)
            throws IOException
    {
        this(inputStream, key0, key1, blockSizeParam, segmentConfig, keySchedule, (byte) 0);
    }

    private KeystreamInputStream(InputStream inputStream, int key0, int key1, short blockSizeParam, int segmentConfig, int keySchedule, byte dummy)
            throws IOException
    {
        super(new BufferedInputStream(inputStream, 4096));

        // Clamped so the byte shifts in updateKeystream stay within one 64-bit word: 2 becomes 4
        // and 12 becomes 8.
        blockSize = Math.min(Math.max(blockSizeParam, 4), 8);
        block = new byte[blockSize];
        // Starting at blockSize makes the first read fill a block.
        position = blockSize;
        available = blockSize;

        keyStateA =  KeyStateMath.seedState(key0 ^ keySchedule, blockSize ^ keySchedule);

        keyStateB = KeyStateMath.seedState(key1 ^ keySchedule, segmentConfig ^ keySchedule);

        segmentLimitA = 100;
        segmentLimitB = 100;
    }

    @Override
    public int available() throws IOException
    {
        fillBlock();

        return available - position;
    }

    @Override
    public int read(byte[] array, int offset, int length) throws IOException
    {
        int endIndex = offset + length;

        for (int i = offset; i < endIndex; i++)
        {
            fillBlock();

            if (position >= available)
            {
                // Returns the count copied so far, so asking for 10 with 3 left returns 10 - 7 =
                // 3.
                return (i == offset) ? -1 : length - (endIndex - i);
            }

            array[i] = this.block[(position++)];
        }

        return length;
    }

    @Override
    public boolean markSupported()
    {
        return false;
    }

    @Override
    public int read() throws IOException
    {
        fillBlock();

        if (position >= available)
        {
            return -1;
        }

        return this.block[(position++)] & 0xFF;
    }

    @Override
    public long skip(long n)
            throws IOException
    {
        long i = 0;
        while ((i < n) && (read() != -1))
        {
            i++;
        }
        return i;
    }

    // Reads the next block and XORs it with the keystream; on the last block its final byte gives the padding length.
    private int fillBlock() throws IOException
    {
        int bytesRead;
        if (nextByte == Integer.MAX_VALUE)
        {
            nextByte = in.read();
        }

        if (position == blockSize)
        {
            block[0] = (byte) nextByte;
            // An input that ends where a block should start, including an empty input, throws
            // here.
            if (nextByte < 0)
            {
                throw new IllegalStateException("unexpected block size");
            }
            bytesRead = 1;
            do {
                int read = in.read(block, bytesRead, blockSize - bytesRead);
                if (read <= 0) break;

                bytesRead += read;
            }
            while (bytesRead < blockSize);
            if (bytesRead < blockSize)
            {
                throw new IllegalStateException("unexpected block size");
            }
            // Both limits are 100, so every block is XORed here; the other branch works through a
            // segment counter.
            if (segmentLimitA == segmentLimitB) {
                updateKeystream();
            }
            else {
                if (segment <= segmentLimitA) {
                    updateKeystream();
                }
                if (segment < segmentLimitB) {
                    segment++;
                }
                else {
                    segment = 1;
                }
            }
            nextByte = in.read();
            position = 0;
            // With blockSize 8 and a last byte of 3, five bytes are served.
            available = ((nextByte < 0) ? blockSize - (block[(blockSize - 1)] & 0xFF) : blockSize);
        }
        return available;
    }

    private void updateKeystream()
    {
        KeyStateMath.step(keyStateA, keyStateB, keyIndex);

        for (int i = 0; i < blockSize; i++) {
            // Byte i is XORed with bits 8i to 8i+7 of the word at keyIndex, which this step leaves
            // unchanged; that word was last written three blocks earlier, or is a seed word for
            // the first three blocks.
            block[i] = ((byte)(int)(block[i] ^ keyStateA[keyIndex] >> (i << 3) & 0xFF));
        }
        keyIndex = ((short)((keyIndex + 1) % 4));
    }
}
