/*
 * Buffers reads from the wrapped stream but reports no mark support, so callers should not rely on
 * mark or reset.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class NonMarkingInputStream extends BufferedInputStream {
    public NonMarkingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
