/*
 * Decrypts a stream of 16-byte blocks with table-driven substitution rounds whose tables and key
 * schedule come from CipherTables. The caller's permutations are inverted once in the constructor,
 * and each round uses them to pick which state word feeds each byte of every output column. Every
 * read, skip and available call goes through fillBuffer. It decrypts a new block into
 * previousBlock only after the current one is used up, and it reads one byte ahead so the padding
 * of the final block can be cut off. mark and reset do nothing.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream
        implements AutoCloseable
{
    private static final byte[] SBOX = CipherTables.SBOX;
    private static final int[] T0 = CipherTables.T0;
    private static final int[] T1 = CipherTables.T1;
    private static final int[] T2 = CipherTables.T2;
    private static final int[] T3 = CipherTables.T3;
    /**
     * Raw ciphertext of the current block, refilled whole by fillBuffer.
     */
    private final byte[] block = new byte[16];
    private final int[] state = new int[4];

    /**
     * Decrypted bytes that the read methods hand out from position up to length.
     */
    private final byte[] previousBlock = new byte[16];
    private final int rounds;
    private final int[] roundKeys;
    private final byte[][] inversePermutations;
    private final int segmentSize;
    private final int segmentLimit;
    /**
     * Position of the current block within a segment cycle, from 1 to segmentLimit; only the
     * unequal-limit branch in fillBuffer uses it.
     */
    private int counter = 1;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; after that it holds the next
     * raw byte, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    private int position = 16;
    private int length = 16;

    public DecryptingInputStream(InputStream inputStream, int cipherNumRounds, byte[] cipherKey,
                                 byte[][] permutations)
    {
        this(inputStream, cipherNumRounds, cipherKey, permutations, (byte) 0);
    }

    private DecryptingInputStream(InputStream inputStream, int cipherNumRounds, byte[] cipherKey,
                                 byte[][] permutations, byte dummy)
    {
        super(new BufferedInputStream(inputStream, 4096));

        rounds = cipherNumRounds;
        roundKeys = CipherTables.expandKey(cipherKey, cipherNumRounds);
        // Inverts each row so that inverse[i][perm[i][j]] = j, for example {2, 0, 3, 1} becomes
        // {1, 3, 0, 2}; each entry must index within its row, and decryptBlock needs at least four
        // rows of four entries, each from 0 to 3.
        byte[][] inversePermutations = new byte[permutations.length][];

        for (int i = 0; i < permutations.length; i++)
        {
            inversePermutations[i] = new byte[permutations[i].length];

            for (int j = 0; j < permutations[i].length; j++)
            {
                inversePermutations[i][permutations[i][j]] = (byte) j;
            }
        }

        this.inversePermutations = inversePermutations;

        // Equal values make fillBuffer decrypt every block.
        segmentSize = 100;
        segmentLimit = 100;
    }

    @Override
    public int available()
            throws IOException
    {
        // May read and decrypt a block first, so this call can block on the source.
        fillBuffer();

        return length - position;
    }

    @Override
    public void close()
            throws IOException
    {
        super.close();
    }

    @Override
    public synchronized void mark(int readLimit) {}

    @Override
    public boolean markSupported()
    {
        return false;
    }

    @Override
    public int read()
            throws IOException
    {
        fillBuffer();

        if (position >= length)
        {
            return -1;
        }
        return previousBlock[position++] & 0xFF;
    }

    @Override
    public int read(byte[] array)
            throws IOException
    {
        return read(array, 0, array.length);
    }

    @Override
    public int read(byte[] array, int offset, int length)
            throws IOException
    {
        // The length parameter shadows the field, so the end-of-data test uses this.length.
        int endIndex = offset + length;
        for (int i = offset; i < endIndex; i++)
        {
            fillBuffer();

            if (position >= this.length)
            {
                // Returns the count copied, so a request for 10 with 4 bytes left returns 10 - 6 =
                // 4; returns -1 if nothing was left.
                return (i == offset) ? -1 : length - (endIndex - i);
            }
            array[i] = previousBlock[position++];
        }

        return length;
    }

    @Override
    public synchronized void reset() throws IOException {}

    @Override
    public long skip(long n)
            throws IOException
    {
        long i = 0;
        // Skips through read one byte at a time, so every skipped block is still decrypted, and it
        // stops early at end of data.
        while ((i < n) && (read() != -1))
        {
            i++;
        }
        return i;
    }

    // Reads and decrypts the next 16-byte block; on the last block its final byte gives the padding length.
    private int fillBuffer()
            throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }

        // Refills only once all 16 bytes are used; after a padded last block, position stays below
        // 16, so no further read happens.
        if (position == 16)
        {
            int bytesRead = 1;

            block[0] = (byte) nextByte;
            // An input that ends where a block should start, including an empty input, throws
            // here.
            if (nextByte < 0)
            {
                throw new IllegalStateException("unexpected block size");
            }
            // The source may return fewer bytes per call, so reading repeats until the block is
            // full or input ends; a short block throws.
            do
            {
                int read = in.read(block, bytesRead, block.length - bytesRead);
                if (read <= 0) {
                    break;
                }
                bytesRead += read;
            } while (bytesRead < block.length);

            if (bytesRead < block.length)
            {
                throw new IllegalStateException("unexpected block size");
            }
            if (segmentSize == segmentLimit)
            {
                decryptBlock(block, previousBlock);
            }
            else
            {
                // With unequal limits, the first segmentSize blocks of each cycle are decrypted
                // and the rest copied unchanged; limits 2 and 5 decrypt blocks 1 and 2, copy
                // blocks 3 to 5, then reset counter to 1.
                if (counter <= segmentSize)
                {
                    decryptBlock(block, previousBlock);
                }
                else
                {
                    System.arraycopy(block, 0, previousBlock, 0, block.length);
                }
                if (counter < segmentLimit)
                {
                    counter++;
                }
                else
                {
                    counter = 1;
                }
            }

            // Reading one byte ahead shows whether this was the last block; if it was, a final
            // decrypted byte of 5 leaves 11 bytes to serve.
            nextByte = in.read();
            position = 0;
            length = (nextByte < 0) ? 16 - (previousBlock[15] & 0xFF) : 16;
        }

        return length;
    }

    // Table-driven inverse rounds; the column order of each round is given by the inverse permutations.
    private void decryptBlock(byte[] block, byte[] blockOut)
    {
        // Loads four big-endian words and XORs in the first four round keys; block[0] needs no
        // mask because its sign bits are shifted out.
        state[0] = (block[0] << 24 | (block[1] & 0xFF) << 16 | (block[2] & 0xFF) << 8 | block[3] & 0xFF)
                ^ roundKeys[0];
        state[1] = (block[4] << 24 | (block[5] & 0xFF) << 16 | (block[6] & 0xFF) << 8 | block[7] & 0xFF)
                ^ roundKeys[1];
        state[2] = (block[8] << 24 | (block[9] & 0xFF) << 16 | (block[10] & 0xFF) << 8 | block[11] & 0xFF)
                ^ roundKeys[2];
        state[3] = (block[12] << 24 | (block[13] & 0xFF) << 16 | (block[14] & 0xFF) << 8 | block[15] & 0xFF)
                ^ roundKeys[3];

        int k = 4;
        // Runs rounds - 1 full rounds, each using the next four round keys, so together with the
        // final round roundKeys needs 4 * (rounds + 1) words.
        for (int round = 1; round < rounds; k += 4)
        {
            // Output word j takes the top byte of state[inv[0][j]], the second byte of
            // state[inv[1][j]] and so on, so the inverse rows decide which word feeds each byte
            // position.
            int s0 = T0[state[(inversePermutations[0][0] & 0xFF)] >>> 24] ^

                    T1[(state[(inversePermutations[1][0] & 0xFF)] >>> 16 & 0xFF)] ^

                    T2[(state[(inversePermutations[2][0] & 0xFF)] >>> 8 & 0xFF)] ^

                    T3[(state[(inversePermutations[3][0] & 0xFF)] & 0xFF)] ^ roundKeys[k];

            int s1 = T0[(state[(inversePermutations[0][1] & 0xFF)] >>> 24)] ^

                    T1[(state[(inversePermutations[1][1] & 0xFF)] >>> 16 & 0xFF)] ^

                    T2[(state[(inversePermutations[2][1] & 0xFF)] >>> 8 & 0xFF)] ^

                    T3[(state[(inversePermutations[3][1] & 0xFF)] & 0xFF)] ^ roundKeys[(k + 1)];

            int s2 = T0[(state[(inversePermutations[0][2] & 0xFF)] >>> 24)] ^

                    T1[(state[(inversePermutations[1][2] & 0xFF)] >>> 16 & 0xFF)] ^

                    T2[(state[(inversePermutations[2][2] & 0xFF)] >>> 8 & 0xFF)] ^

                    T3[(state[(inversePermutations[3][2] & 0xFF)] & 0xFF)] ^ roundKeys[(k + 2)];

            int s3 = T0[(state[(inversePermutations[0][3] & 0xFF)] >>> 24)] ^

                    T1[(state[(inversePermutations[1][3] & 0xFF)] >>> 16 & 0xFF)] ^

                    T2[(state[(inversePermutations[2][3] & 0xFF)] >>> 8 & 0xFF)] ^

                    T3[(state[(inversePermutations[3][3] & 0xFF)] & 0xFF)] ^ roundKeys[(k + 3)];

            // Written only after all four words are computed, because each of s0 to s3 reads the
            // old state.
            state[0] = s0;
            state[1] = s1;
            state[2] = s2;
            state[3] = s3;

            round++;
        }

        // The last round skips the T-tables: each byte goes through SBOX and is XORed with the
        // matching byte of the last four round keys.
        int s0 = roundKeys[k];
        blockOut[0] = ((byte) (SBOX[(state[(inversePermutations[0][0] & 0xFF)] >>> 24)] ^ s0 >>> 24));
        blockOut[1] = ((byte) ((SBOX[(state[(inversePermutations[1][0] & 0xFF)] >>> 16 & 0xFF)] ^ s0 >>> 16)
                & 0xFF));
        blockOut[2] = ((byte) ((SBOX[(state[(inversePermutations[2][0] & 0xFF)] >>> 8 & 0xFF)] ^ s0 >>> 8)
                & 0xFF));
        blockOut[3] = ((byte) ((SBOX[(state[(inversePermutations[3][0] & 0xFF)] & 0xFF)] ^ s0) & 0xFF));

        int s1 = roundKeys[(k + 1)];
        blockOut[4] = ((byte) (SBOX[(state[(inversePermutations[0][1] & 0xFF)] >>> 24)] ^ s1 >>> 24));
        blockOut[5] = ((byte) ((SBOX[(state[(inversePermutations[1][1] & 0xFF)] >>> 16 & 0xFF)] ^ s1 >>> 16)
                & 0xFF));
        blockOut[6] = ((byte) ((SBOX[(state[(inversePermutations[2][1] & 0xFF)] >>> 8 & 0xFF)] ^ s1 >>> 8)
                & 0xFF));
        blockOut[7] = ((byte) ((SBOX[(state[(inversePermutations[3][1] & 0xFF)] & 0xFF)] ^ s1) & 0xFF));

        int s2 = roundKeys[(k + 2)];
        blockOut[8] = ((byte) (SBOX[(state[(inversePermutations[0][2] & 0xFF)] >>> 24)] ^ s2 >>> 24));
        blockOut[9] = ((byte) ((SBOX[(state[(inversePermutations[1][2] & 0xFF)] >>> 16 & 0xFF)] ^ s2 >>> 16)
                & 0xFF));
        blockOut[10] = ((byte) ((SBOX[(state[(inversePermutations[2][2] & 0xFF)] >>> 8 & 0xFF)] ^ s2 >>> 8)
                & 0xFF));
        blockOut[11] = ((byte) ((SBOX[(state[(inversePermutations[3][2] & 0xFF)] & 0xFF)] ^ s2) & 0xFF));

        s2 = roundKeys[(k + 3)];
        blockOut[12] = ((byte) (SBOX[(state[(inversePermutations[0][3] & 0xFF)] >>> 24)] ^ s2 >>> 24));
        blockOut[13] = ((byte) ((SBOX[(state[(inversePermutations[1][3] & 0xFF)] >>> 16 & 0xFF)] ^ s2 >>> 16)
                & 0xFF));
        blockOut[14] = ((byte) ((SBOX[(state[(inversePermutations[2][3] & 0xFF)] >>> 8 & 0xFF)] ^ s2 >>> 8)
                & 0xFF));
        blockOut[15] = ((byte) ((SBOX[(state[(inversePermutations[3][3] & 0xFF)] & 0xFF)] ^ s2) & 0xFF));
    }
}
