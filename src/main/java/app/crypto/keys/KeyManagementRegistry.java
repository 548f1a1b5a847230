/*
 * Holds one shared instance of each of three key-management algorithms and maps a JWA name to one
 * of them.
 */
package app.crypto.keys;

import atd.util.StringDecoder;

public final class KeyManagementRegistry {
    public static final KeyUnwrapper DIRECT = new DirectKeyManagement();
    public static final KeyAgreementManagement ECDH_ES = new EcdhKeyManagement();
    public static final RsaKeyWrapper RSA_OAEP = new RsaOaepKeyWrapper();

    /**
     * Compares the name with each instance's getName in turn; a null or unknown name matches none
     * and ends in IllegalArgumentException.
     */
    public static KeyManagement forName(final String name) {
        if (DIRECT.getName().equals(name)) {
            return DIRECT;
        }

        if (ECDH_ES.getName().equals(name)) {
            return ECDH_ES;
        }

        if (RSA_OAEP.getName().equals(name)) {
            return RSA_OAEP;
        }

        throw new IllegalArgumentException(StringDecoder.decode(-877709019319351L));
    }
}
