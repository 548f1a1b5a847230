/*
 * Inflates raw DEFLATE data into a byte array. The compressed stream is written in one call, and
 * the result is read back only after the stream is closed.
 */
package com.alvotia.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

public final class ZlibDecompressor {
    public static byte[] inflate(byte[] input) throws IOException {
        // The true argument selects nowrap mode, so input must have no zlib header or checksum.
        Inflater inflater = new Inflater(true);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try (InflaterOutputStream inflaterOutputStream =
                     new InflaterOutputStream(outputStream, inflater)) {
            // Malformed input surfaces as an IOException. Closing the stream then finishes the
            // remaining output.
            inflaterOutputStream.write(input);
        } finally {
            // Runs after the stream is closed and frees the Inflater's native memory, even on
            // failure.
            inflater.end();
        }

        return outputStream.toByteArray();
    }
}
