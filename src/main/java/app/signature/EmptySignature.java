/*
 * Singleton Key that adds no bytes to a disk cache digest, leaving it unchanged; toString gives a
 * fixed label.
 */
package app.signature;

import androidx.annotation.NonNull;

import app.image.transform.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {}

    @NonNull
    public static EmptySignature getInstance() {
        return instance;
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
