package app.crypto.params;

/**
 * The content encryptions a JWE may name in its "enc" header.
 */
public final class ContentEncryptions {

    public static final ContentCipher DEFAULT = new ContentCipherSpec();

    private ContentEncryptions() {
    }

    /**
     * Matching is exact and case-sensitive. A null or unknown name throws
     * IllegalArgumentException.
     */
    public static ContentCipher forName(final String name) {
        if (DEFAULT.getName().equals(name)) {
            return DEFAULT;
        }
        throw new IllegalArgumentException("Unsupported content encryption: " + name);
    }
}
