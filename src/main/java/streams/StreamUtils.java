package streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Static helpers for copying and reading streams. */
public final class StreamUtils {
    /**
     * The buffer size to use for copy operations.
     */
    public static int bufferSize = 4096;

    /**
     * Reads all bytes from an input stream and writes them to an output stream.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Read once so the buffer length and the requested length stay equal even if bufferSize
        // changes mid-copy.
        int size = bufferSize;
        byte[] buffer = new byte[size];
        int read;
        // Only a negative count ends the loop; a zero count writes nothing and reads again. The
        // output is neither flushed nor closed.
        while ((read = in.read(buffer, 0, size)) >= 0) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Reads all bytes from an input stream.
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        // ByteArrayOutputStream.toByteArray creates and returns a copy
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copy(in, baos);
        return baos.toByteArray();
    }

    /**
     * Reads bytes into the whole target byte array.
     *
     * @return the actual number of bytes read, which is less than the array length
     *         if the end of the stream is reached first.
     */
    public static int readFully(InputStream in, byte b[]) throws IOException {
        return readFully(in, b, 0, b.length);
    }

    /**
     * Read specific length of bytes to target byte array from a given
     * offset.
     *
     * @return the actual number of bytes read, which is less than {@code len}
     *         if the end of the stream is reached first.
     */
    public static int readFully(InputStream in, byte b[], int off, int len)
        throws IOException {
        int n = 0;
        // One read may return fewer bytes than asked, so keep reading until len bytes arrive or
        // the stream ends. A len of 0 returns 0 without reading.
        while (n < len) {
            int count = in.read(b, off + n, len - n);
            if (count < 0) {
                return n;
            }

            n += count;
        }

        return n;
    }
}
