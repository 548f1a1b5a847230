/*
 * Decrypts a stream of 16-byte blocks on demand. Whenever data is needed, fillBuffer reads one
 * full block from a 4096-byte buffered wrapper. It either decrypts that block or copies it into
 * buffer, then reads one byte ahead to learn whether this block is the last. The read, skip and
 * available methods all hand out bytes from buffer between pos and bufferLen, so they share that
 * cursor and the lookahead in nextByte. decryptBlock works on big-endian 32-bit words, using four
 * shared lookup tables, a per-instance key schedule and the inverted column permutations built in
 * the constructor. An empty input raises IllegalStateException on the first read.
 */
package com.telrofen.recogkitandroid;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A FilterInputStream that decrypts its input in blocks of 128 bits with an AES-like block cipher
 * built from custom lookup tables and column permutations.
 * Once the block counter passes the chain limit, blocks are passed through unchanged until the
 * counter wraps around at the block limit.
 * The last byte of the final block gives the number of padding bytes, which are cut off.
 */

public class DecryptingInputStream extends FilterInputStream
        implements AutoCloseable
{
    /**
     * Byte table for the last round: each state byte picks an entry, which is XORed with one key
     * byte.
     */
    private static final byte[] sBox;
    /**
     * Word tables for the full rounds, each indexed by one state byte (0 to 255): t0 by the top
     * byte, down to t3 by the lowest.
     */
    private static final int[] t0;
    private static final int[] t1;
    private static final int[] t2;
    private static final int[] t3;

    static {
        // The tables come from Aes and are shared by every instance; this class only reads them.
        sBox = Aes.INV_SBOX;
        t0 = Aes.T0;
        t1 = Aes.T1;
        t2 = Aes.T2;
        t3 = Aes.T3;
    }

    /**
     * Key schedule from Aes.buildDecryptKey. decryptBlock reads the first four words plus four per
     * round, so indices 0 to 4*rounds+3 must exist.
     */
    private final int[] roundKeys;
    /**
     * Inverse of each row passed as sBoxes. decryptBlock uses rows 0 to 3 and entries 0 to 3 as
     * indices into state, so those values must lie in 0..3.
     */
    private final byte[][] permutations;
    private final int rounds;
    /**
     * Scratch words and block arrays are reused for every block, so one instance must not be read
     * from two threads at once.
     */
    private final int[] state = new int[4];
    /**
     * block holds the raw input block just read; buffer holds the bytes currently being handed
     * out.
     */
    private final byte[] block = new byte[16];
    private final byte[] buffer = new byte[16];
    /**
     * Position of the current block in its cycle, from 1 to blockLimit; it only changes when the
     * two limits differ.
     */
    private int blockCount = 1;
    private final int blockLimit;
    private final int chainLimit;
    /**
     * Lookahead byte: Integer.MAX_VALUE means nothing has been read yet, -1 means the underlying
     * stream is exhausted, and any other value is the first byte of the next block.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Starting pos and bufferLen at 16 makes the first fillBuffer call load a block at once.
     */
    private int pos = 16;
    private int bufferLen = 16;

    public DecryptingInputStream(InputStream deliver, int rounds, byte[] key, byte[][] sBoxes)
    {
        // Equal limits of 100 make fillBuffer decrypt every block and never touch blockCount.
        this(deliver, rounds, key, sBoxes, 100, 100);
    }

    public DecryptingInputStream(InputStream deliver, int rounds, byte[] key, byte[][] sBoxes, int chainLimit, int blockLimit)
    {
        // Buffering keeps the one-byte lookahead reads in fillBuffer cheap.
        super(new BufferedInputStream(deliver, 4096));
        this.rounds = rounds;
        roundKeys = Aes.buildDecryptKey(key, rounds);
        final byte[][] a = new byte[sBoxes.length][];

        // store the inverse of each permutation
        for(int i = 0; i < sBoxes.length; ++i ) {
            a[i] = new byte[sBoxes[i].length];
            for (int j = 0; j < sBoxes[i].length; j++) {
                // Example: the row {1, 2, 3, 0} becomes {3, 0, 1, 2}. Each row must hold every
                // value from 0 to its length minus one exactly once. A negative or too large value
                // throws ArrayIndexOutOfBoundsException, and a repeated value leaves some slot at
                // 0.
                a[i][sBoxes[i][j]] = (byte)j;
            }
        }

        permutations = a;
        this.chainLimit = chainLimit;
        this.blockLimit = blockLimit;
    }

    @Override
    public int available() throws IOException
    {
        // Loads the next block first if the current one is used up, so this may block on the
        // underlying stream. The result counts only the bytes left in the current decrypted block,
        // at most 16.
        fillBuffer();
        return bufferLen - pos;
    }

    @Override
    public int read() throws IOException
    {
        fillBuffer();
        // pos at bufferLen after fillBuffer means the final, shortened block is used up.
        if (pos >= bufferLen) {
            return -1;
        }
        final int c = buffer[pos] & 0xff;
        pos++;
        return c;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        // Copies one byte at a time and calls fillBuffer before each, so one request can span
        // several blocks.
        final int offLen = off + len;
        for ( int i = off; i< offLen; ++i ) {
            fillBuffer();
            if (pos >= bufferLen) {
                // Returns -1 only if no byte was copied; otherwise it returns a short count.
                if ( i == off ) {
                    return -1;
                }
                else {
                    // Returns the bytes copied so far, i - off. With off 0, len 10 and the end
                    // reached at i 4, this returns 10 - 6 = 4.
                    return len - (offLen - i);
                }
            }
            b[i] = buffer[pos];
            pos++;
        }
        return len;
    }

    @Override
    public int read(byte[] b) throws IOException
    {
        return this.read(b, 0, b.length);
    }

    @Override
    public long skip(long n) throws IOException
    {
        // Skips by reading, so every skipped block is still decrypted. Returns less than n at end
        // of stream, and 0 when n is zero or less.
        long count = 0;
        while ( count < n && read() != -1 ) {
            count++;
        }
        return count;
    }

    private void fillBuffer() throws IOException
    {
        // Runs on the first call only, to prime the lookahead.
        if ( nextByte == Integer.MAX_VALUE ) {
            nextByte = in.read();
        }
        // A new block is read only after the current one is fully consumed.
        if ( pos == 16 ) {
            // The lookahead byte is the block's first byte, so only 15 more bytes are read below.
            block[0] = (byte)nextByte;
            // -1 here means the stream ended exactly at a block boundary.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int off = 1;
            do {
                // read may return fewer bytes than asked, so this loops until it has 16 bytes or
                // reaches end of stream.
                final int r = in.read(block, off, block.length - off);
                if (r <= 0){
                    break;
                }
                off += r;
            }
            while (off < block.length);

            // A trailing partial block is rejected, so the input length must be a multiple of 16.
            if (off < block.length){
                throw new IllegalStateException("unexpected block size");
            }

            // With equal limits, every block is decrypted and the counter is left alone.
            if (chainLimit == blockLimit) {
                decryptBlock(block, buffer);
            }
            else {
                // Example with chainLimit 2 and blockLimit 4: blocks 1 and 2 are decrypted and
                // blocks 3 and 4 are copied as is. The counter then resets to 1, so block 5 is
                // decrypted again.
                if (blockCount <= chainLimit) {
                    decryptBlock(block, buffer);
                }
                else {
                    System.arraycopy(block, 0, buffer, 0, block.length);
                }
                if (blockCount < blockLimit) {
                    ++blockCount;
                }
                else {
                    blockCount = 1;
                }
            }
            // The read-ahead is how the last block is recognised: -1 means no more blocks follow.
            nextByte = in.read();
            pos = 0;
            // Only the last block is trimmed by its final byte; for example, a buffer[15] of 4
            // gives bufferLen 12.
            bufferLen = nextByte < 0 ? 16 - (buffer[15] & 0xff) : 16;
        }
    }

    @Override
    public void close() throws IOException
    {
        // Closes the BufferedInputStream, which in turn closes the stream passed in.
        super.close();
    }

    /**
     * Does nothing. Since markSupported returns false, reset below neither rewinds nor throws.
     */
    @Override
    public synchronized void mark(int limit)
    {

    }

    @Override
    public synchronized void reset() throws IOException
    {

    }

    @Override
    public boolean markSupported()
    {
        return false;
    }

    /**
     * Decrypts one 16-byte block from block into outBlock. It mixes in the first four round keys,
     * runs rounds-1 table rounds, and then runs a final byte-table round with the last four key
     * words.
     */
    private void decryptBlock(final byte[] block, final byte[] outBlock)
    {

        //add round Key
        state[0] = ((block[0] << 24) | ((block[1] & 0xff) << 16) | ((block[2] & 0xff) << 8)
                | (block[3] & 0xff)) ^ roundKeys[0]; //MSB comes first
        // The top byte needs no mask, because the shift by 24 pushes any sign-extended bits out of
        // the int.
        state[1] = ((block[4] << 24) | ((block[5] & 0xff) << 16) | ((block[6] & 0xff) << 8)
                | (block[7] & 0xff)) ^ roundKeys[1];
        state[2] = ((block[8] << 24) | ((block[9] & 0xff) << 16) | ((block[10] & 0xff) << 8)
                | (block[11] & 0xff)) ^ roundKeys[2];
        state[3] = ((block[12] << 24) | ((block[13] & 0xff) << 16) | ((block[14] & 0xff) << 8)
                | (block[15] & 0xff)) ^ roundKeys[3];

        //before final round perform the remaining full rounds with table lookups + addRoundKey
        int pos = 4;
        // pos steps through roundKeys four at a time; after the loop it equals 4*rounds, the start
        // of the final key words.
        for (int round = 1; round < rounds; round++, pos += 4) {
            // Output word c takes its top byte from state word permutations[0][c], its next byte
            // from permutations[1][c], and so on, each through its own table.
            final int a0 = t0[state[permutations[0][0]] >>> 24] ^ t1[(state[permutations[1][0]] >>> 16) & 0xff] ^ t2[(state[permutations[2][0]] >>> 8) & 0xff] ^ t3[state[permutations[3][0]] & 0xff] ^ roundKeys[pos];
            final int a1 = t0[state[permutations[0][1]] >>> 24] ^ t1[(state[permutations[1][1]] >>> 16) & 0xff] ^ t2[(state[permutations[2][1]] >>> 8) & 0xff] ^ t3[state[permutations[3][1]] & 0xff] ^ roundKeys[pos + 1];
            final int a2 = t0[state[permutations[0][2]] >>> 24] ^ t1[(state[permutations[1][2]] >>> 16) & 0xff] ^ t2[(state[permutations[2][2]] >>> 8) & 0xff] ^ t3[state[permutations[3][2]] & 0xff] ^ roundKeys[pos + 2];
            final int a3 = t0[state[permutations[0][3]] >>> 24] ^ t1[(state[permutations[1][3]] >>> 16) & 0xff] ^ t2[(state[permutations[2][3]] >>> 8) & 0xff] ^ t3[state[permutations[3][3]] & 0xff] ^ roundKeys[pos + 3];
            // All four new words are computed before any is stored, because each one reads several
            // old words.
            state[0] = a0;
            state[1] = a1;
            state[2] = a2;
            state[3] = a3;
        }

        //final round without mixColumns
        final int b3 = roundKeys[pos];
        // The byte cast keeps only the low 8 bits, so the key word can be shifted without masking;
        // sign-extended table bytes are cut off the same way.
        outBlock[0] = (byte)(( (sBox[state[permutations[0][0]] >>> 24])) ^ (b3 >>> 24));
        outBlock[1] = (byte)(( (sBox[(state[permutations[1][0]] >>> 16) & 0xff])) ^ (b3 >>> 16));
        outBlock[2] = (byte)(((sBox[(state[permutations[2][0]] >>> 8) & 0xff])) ^ (b3 >>> 8));
        outBlock[3] = (byte)(((sBox[state[permutations[3][0]] & 0xff])) ^ (b3));

        final int b2 = roundKeys[pos + 1];
        outBlock[4] = (byte)(( (sBox[state[permutations[0][1]] >>> 24])) ^ (b2 >>> 24));
        outBlock[5] = (byte)(( (sBox[(state[permutations[1][1]] >>> 16) & 0xff])) ^ (b2 >>> 16));
        outBlock[6] = (byte)(((sBox[(state[permutations[2][1]] >>> 8) & 0xff])) ^ (b2 >>> 8));
        outBlock[7] = (byte)(((sBox[state[permutations[3][1]] & 0xff])) ^ (b2));

        final int b1 = roundKeys[pos + 2];
        outBlock[8] = (byte)(( (sBox[state[permutations[0][2]] >>> 24])) ^ (b1 >>> 24));
        outBlock[9] = (byte)(( (sBox[(state[permutations[1][2]] >>> 16) & 0xff])) ^ (b1 >>> 16));
        outBlock[10] = (byte)(((sBox[(state[permutations[2][2]] >>> 8) & 0xff])) ^ (b1 >>> 8));
        outBlock[11] = (byte)(((sBox[state[permutations[3][2]] & 0xff])) ^ (b1));

        final int b0 = roundKeys[pos + 3];
        outBlock[12] = (byte)(( (sBox[state[permutations[0][3]] >>> 24])) ^ (b0 >>> 24));
        outBlock[13] = (byte)(( (sBox[(state[permutations[1][3]] >>> 16) & 0xff])) ^ (b0 >>> 16));
        outBlock[14] = (byte)(((sBox[(state[permutations[2][3]] >>> 8) & 0xff])) ^ (b0 >>> 8));
        outBlock[15] = (byte)(((sBox[state[permutations[3][3]] & 0xff])) ^ (b0));
    }
}
