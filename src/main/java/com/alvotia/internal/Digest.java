package com.alvotia.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 over the bytes fed with update (HmacSha256 builds its inner and outer hashes from it;
 * the fingerprinters hash keys and drawables with it). digest() returns the 32-byte hash and
 * starts over.
 */
public final class Digest {
    private final MessageDigest messageDigest;

    public Digest() {
        try {
            this.messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void update(byte[] bytes) {
        messageDigest.update(bytes);
    }

    /** Feeds the first length bytes of bytes. */
    public void update(byte[] bytes, int length) {
        messageDigest.update(bytes, 0, length);
    }

    public byte[] digest() {
        return messageDigest.digest();
    }

    public void reset() {
        messageDigest.reset();
    }
}
