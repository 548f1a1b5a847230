/*
 * Builds and parses the JSON header of a JWE, keeping it as base64url bytes alongside the resolved
 * key-management and content-encryption algorithms. One constructor serializes the two algorithm
 * names plus any extra entries. The other decodes an encoded header and looks up both names again
 * through their registries.
 */
package crypto.jwe;

import app.crypto.params.ContentCipher;
import app.crypto.params.ContentEncryptions;
import app.crypto.keys.KeyManagement;
import app.crypto.keys.KeyManagementRegistry;

import java.util.Iterator;

import org.json.JSONException;

public final class JweHeader extends atd.crypto.Base64UrlValue {


    private final KeyManagement algorithm;


    private final ContentCipher encryption;


    public JweHeader(KeyManagement algorithm, ContentCipher encryption, org.json.JSONObject extraHeaders) {
        super(buildHeader(algorithm, encryption, extraHeaders));
        this.algorithm = algorithm;
        this.encryption = encryption;
    }


    private static byte[] buildHeader(KeyManagement algorithm, ContentCipher encryption,
            org.json.JSONObject extraHeaders) {
        org.json.JSONObject headerObj;
        try {
            headerObj = new org.json.JSONObject();
            headerObj.put(atd.text.StringDecoder.decode(-878855775587383L), algorithm.getName());
            headerObj.put(atd.text.StringDecoder.decode(-878872955456567L), encryption.getName());

            if (extraHeaders != null) {
                for (Iterator<?> it = extraHeaders.keys(); it.hasNext(); ) {
                    String key = (String)it.next();
                    // Extra entries are copied after the two fixed ones, so an extra key with the
                    // same name replaces one of them, because put overwrites.
                    headerObj.put(key, extraHeaders.get(key));
                }
            }
        }
        catch (JSONException ex) {
            // JSON failures are rethrown as the generic crypto failure, with the cause kept.
            throw atd.error.CryptoError.CRYPTO_FAILURE.toException(ex);
        }

        String headerString = headerObj.toString();
        // These bytes are also what JweCodec passes as associated data, so their encoding has to
        // stay stable.
        return headerString.getBytes(com.adyen.threeds2.internal.Encoding.CHARSET);
    }


    public JweHeader(String encoded) throws atd.exception.JoseException {
        super(encoded);
        try {
            org.json.JSONObject headerObj = toJson();
            // If an entry is missing, getString throws JSONException, which the catch below turns
            // into a crypto failure.
            algorithm = KeyManagementRegistry.forName(
                headerObj.getString(atd.text.StringDecoder.decode(-878890135325751L)));
            encryption = ContentEncryptions.forName(
                headerObj.getString(atd.text.StringDecoder.decode(-878907315194935L)));
        }
        catch (JSONException ex) {
            throw atd.error.CryptoError.CRYPTO_FAILURE.toException(ex);
        }
    }


    public KeyManagement getAlgorithm() {
        return algorithm;
    }


    public ContentCipher getEncryption() {
        return encryption;
    }
}
