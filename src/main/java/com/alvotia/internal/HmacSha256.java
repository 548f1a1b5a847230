package com.alvotia.internal;

public final class HmacSha256 {
    public final Digest innerDigest;
    public final byte[] key;
    public static final byte[] innerPad = new byte[64];
    public static final byte[] outerPad = new byte[64];

    public HmacSha256(byte[] key) {
        this.key = key;
        this.innerDigest = new Digest();
        this.innerDigest.update(ByteUtils.xorBytes(innerPad, padKey(key)));
    }

    public static byte[] padKey(byte[] key) {
        byte[] digest;
        byte[] bArr = new byte[64];
        if (key.length > 64) {
            Digest digest2 = new Digest();
            digest2.update(key);
            digest = digest2.digest();
        } else {
            digest = key;
        }
        if (digest.length < 64) {
            int length = 64 - digest.length;
            byte[] bArr2 = new byte[length];
            for (int i = 0; i < length; i++) {
                bArr2[i] = 0;
            }
            int length2 = digest.length;
            bArr = new byte[length2 + length];
            System.arraycopy(digest, 0, bArr, 0, length2);
            System.arraycopy(bArr2, 0, bArr, length2, length);
        }
        return digest.length == 64 ? key : bArr;
    }

    public final void update(byte[] bArr) {
        this.innerDigest.update(bArr);
    }

    public final byte[] digest() {
        Digest digest = new Digest();
        byte[] padKey = padKey(this.key);
        byte[] bArr = outerPad;
        byte[] xorBytes = ByteUtils.xorBytes(bArr, padKey);
        byte[] digest2 = this.innerDigest.digest();
        byte[] bArr2 = new byte[xorBytes.length + 32];
        System.arraycopy(xorBytes, 0, bArr2, 0, xorBytes.length);
        byte[] combinedKey = digest2;
        System.arraycopy(combinedKey, 0, bArr2, xorBytes.length, 32);
        digest.update(bArr2);
        return digest.digest();
    }

    static {
        for (int i = 0; i < 64; i++) {
            innerPad[i] = 54;
            outerPad[i] = 92;
        }
    }
}
