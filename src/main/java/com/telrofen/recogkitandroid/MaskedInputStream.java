package com.telrofen.recogkitandroid;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that unmasks the data of the underlying stream with a generated keystream.
 */
public class MaskedInputStream extends FilterInputStream {
    /**
     * Limited to 4..8 bytes in the constructor, so one block fits in one 64-bit keystream word.
     */
    private final int blockSize;
    private final int counterStart, counterEnd;
    
    private byte[] buffer;
    private int bufferPos;
    private int bufferLimit;
    /**
     * Integer.MAX_VALUE means no look-ahead byte has been read yet, and -1 means the source has
     * ended.
     */
    private int nextByte = Integer.MAX_VALUE;
    private long[] state;
    private long[] carry;
    private short keyIndex;
    
    private int counter = 1;
    
    /**
     * Create a new input stream with the given seed and initial byte key.
     * @param in masked source stream.
     * @param seed1 first part of the seed.
     * @param seed2 second part of the seed.
     * @param key initial key.
     * @throws IOException 
     */
    public MaskedInputStream(InputStream in, int seed1, int seed2, short blockSize, int key, int fp) throws IOException {
        // Equal start and end values (100, 100) advance the keystream on every block.
        this(in, seed1, seed2, blockSize, key, fp, 100, 100);
    }
    
    /**
     * Create a new input stream with the given seed, initial byte key and custom
     * counter to key rotation correspondence.
     * @param in masked source stream.
     * @param seed1 first part of the seed.
     * @param seed2 second part of the seed.
     * @param key initial key.
     * @param counterStart generates new key on this value.
     * @param counterEnd reset counter on this value.
     * @throws IOException 
     */
    public MaskedInputStream(InputStream in, int seed1, int seed2, short blockSize, int key, int fp, int counterStart, int counterEnd) throws IOException {
        super(new BufferedInputStream(in, 4 << 10));
        // Block sizes outside 4..8 are clamped, so 2 becomes 4 and 16 becomes 8.
        this.blockSize = Math.min(Math.max(blockSize, 4), 8);
        
        this.buffer = new byte[this.blockSize];
        this.state = new long[4];
        this.carry = new long[4];
        // Setting the position to the block size makes the first read load a block.
        this.bufferPos = this.blockSize;
        this.bufferLimit = this.blockSize;

        // Both states mix in fp, and the first state uses the clamped block size, not the
        // argument.
        this.state = KeyState.create(seed1 ^ fp, this.blockSize ^ fp);
        this.carry = KeyState.create(seed2 ^ fp, key ^ fp);
        
        this.counterStart = counterStart;
        this.counterEnd = counterEnd;
    }

    @Override
    public boolean markSupported() {
        // Every read advances the keystream, so rewinding would leave the data and the key out of
        // step.
        return false;
    }

    /**
     * Advances the keystream to the next value and xors the buffer by it.
     */
    private void advanceKeyStream() {
        KeyState.mix(state, carry, keyIndex);
        
        for (int b = 0; b < blockSize; ++b) {
            // Byte b of the block is xored with bits 8b..8b+7 of state[keyIndex], lowest byte
            // first.
            buffer[b] ^= (byte)((state[keyIndex] >> (b << 3)) & 0xff);
        }
        
        // Cycles 0, 1, 2, 3, 0, so each block uses the next of the four state words.
        this.keyIndex = (short)((this.keyIndex + 1) % 4);
    }

    /**
     * Refills the internal buffer, if necessary, and returns the amount of data
     * available in the buffer.
     * @return Amount of available data in the buffer, which is less or equal to
     * the block size.
     * @throws IOException 
     */
    private int refill() throws IOException {
        // always store the first byte of the next block
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        
        if (bufferPos == blockSize) {
            // refill the buffer
            buffer[0] = (byte)nextByte;
            int n;
            // An empty source throws here. So does reading on after a last block whose final byte
            // is zero.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int off = 1;
            while ((n = in.read(buffer, off, blockSize - off)) > 0 && (off += n) < blockSize);

            // A source that ends partway through a block throws instead of returning partial data.
            if (off < blockSize) {
                throw new IllegalStateException("unexpected block size");
            }

            if (counterStart == counterEnd) {
                advanceKeyStream();
            } else {
                // With counterStart below counterEnd, only the first counterStart blocks of each
                // cycle are unmasked. For example, 2 and 5 unmask blocks 1 and 2, pass blocks 3 to
                // 5 through as read, then repeat.
                if (counter <= counterStart) {
                    advanceKeyStream();
                }
                
                if (counter < counterEnd) {
                    counter += 1;
                } else {
                    counter = 1;
                }
            }
            
            // Reads one byte ahead so the last block is known before any of its bytes are
            // returned.
            nextByte = in.read();
            
            bufferPos = 0;
            // The final byte of the last block, read after unmasking, gives the padding length.
            // With block size 8 and a final byte of 3, 5 bytes are readable.
            bufferLimit = nextByte < 0 ? blockSize - (0xff & buffer[blockSize - 1]) : blockSize;
        }
        
        return bufferLimit;
    }
    
    @Override
    public int available() throws IOException {
        int buffered = refill();
        // Counts only the bytes left in the current block, never more than the block size.
        return buffered - bufferPos;
    }

    @Override
    public int read() throws IOException {
        refill();
        if (bufferPos >= bufferLimit) {
            return -1;
        }
        
        return 0xff & buffer[bufferPos++];
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; ++i) {
            refill();
            if (bufferPos >= bufferLimit) {
                // Returns -1 only when nothing was copied, and otherwise the number of bytes
                // copied so far.
                if (i == off) {
                    return -1;
                } else {
                    return len - (end - i);
                }
            }
            
            b[i] = buffer[bufferPos++];
        }
        
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long i;
        // Skips by reading byte by byte so the skipped blocks still advance the keystream.
        for (i = 0; i < n && read() != -1; ++i);
        return i;
    }
}
