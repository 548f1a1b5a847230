/*
 * Reads '\n'-terminated lines from an InputStream through a fixed-size byte buffer. Each line is
 * returned without its terminator and without a '\r' just before it. readLine and close both lock
 * on the wrapped stream and use a null buffer as the closed marker. The bytes from pos up to limit
 * are the unread part of the buffer. limit is set to -1 while a line spanning several buffer loads
 * is being gathered.
 */
package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable, AutoCloseable {
    public final InputStream stream;
    public final Charset charset;

    /**
     * Null once closed. readLine checks this and refuses further reads.
     */
    public byte[] buffer;

    /**
     * Index of the next unread byte. Each returned line moves it just past its '\n'.
     */
    public int pos;

    /**
     * End of the valid bytes in the buffer, or -1 during a multi-load line.
     */
    public int limit;

    /**
     * Uses an 8192-byte buffer.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public static Charset charsetOf(LineReader lineReader) {
        return lineReader.charset;
    }

    /**
     * A null stream or charset throws NullPointerException. A negative capacity throws
     * IllegalArgumentException, and so does any charset other than MibeNixStateUi.CHARSET.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (!charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.stream = in;
            this.charset = charset;
            this.buffer = new byte[capacity];
        }
    }

    @Override
    public void close() throws IOException {
        // Same lock as readLine, so a close cannot interleave with a read. A second close finds
        // buffer null and does nothing.
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    /**
     * Replaces the buffer contents with the next read. End of stream raises EOFException instead
     * of returning, so readLine never returns null and callers detect the end by catching it.
     */
    public final void fillBuffer() throws IOException {
        int read = this.stream.read(this.buffer, 0, this.buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.limit = read;
    }

    /**
     * True only when a refill during a multi-load line hit the end of the stream or failed,
     * because limit then stays -1. A successful refill resets it.
     */
    public boolean hasUnterminatedLine() {
        return this.limit == -1;
    }

    public String readLine() throws IOException {
        byte[] data;
        int i;
        String line;
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Refills only when the buffer is used up. At end of stream the refill throws
            // EOFException from here.
            if (this.pos >= this.limit) {
                fillBuffer();
            }
            for (i = this.pos; i != this.limit; i++) {
                data = this.buffer;
                if (data[i] == (byte) 10) {
                    // Drop a trailing '\r' before the '\n'
                    int end = (i == this.pos || data[i + -1] != (byte) 13) ? i : i - 1;
                    byte[] bytes = this.buffer;
                    int start = this.pos;
                    String decoded = new String(bytes, start, end - start, this.charset.name());
                    // Example: with the buffer 'ab\r\ncd' and pos 0, this returns 'ab' and leaves
                    // pos at 4, so the next call starts at 'c'.
                    this.pos = i + 1;
                    line = decoded;
                    return line;
                }
            }
            // No '\n' is left in the buffer, so bytes are collected across refills. The initial
            // capacity covers the remaining bytes plus 80 for the continuation.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(this.limit - this.pos + 80) {

                @Override
                public String toString() {
                    // The '\r' is removed here, not when writing, because it may arrive as the
                    // last byte of an earlier buffer load. Example: with a 4-byte buffer and input
                    // 'abcdef\r\n', the loads are 'abcd' and 'ef\r\n', the collected bytes are
                    // 'abcdef\r', and this returns 'abcdef'.
                    int length = this.count;
                    if (length <= 0 || this.buf[length - 1] != (byte) 13) {
                        length = this.count;
                    } else {
                        length--;
                    }
                    try {
                        return new String(this.buf, 0, length, LineReader.charsetOf(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform supports US_ASCII, so this branch is not reached for
                        // a charset the constructor accepted.
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                data = this.buffer;
                i = this.pos;
                byteArrayOutputStream.write(data, i, this.limit - i);
                // Marks the unread bytes as consumed before refilling. If fillBuffer throws, limit
                // stays -1, hasUnterminatedLine reports it, and the collected partial line is
                // discarded.
                this.limit = -1;
                fillBuffer();
                i = this.pos;
                while (i != this.limit) {
                    data = this.buffer;
                    if (data[i] == (byte) 10) {
                        // Skips the write when the '\n' is the first byte of the new load.
                        if (i != this.pos) {
                            byteArrayOutputStream.write(data, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        line = byteArrayOutputStream.toString();
                        return line;
                    }
                    i++;
                }
            }
        }
    }
}
