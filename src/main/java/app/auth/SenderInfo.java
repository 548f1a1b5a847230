/*
 * Parses a JSON object into a sender JWK, a recipient JWK and an agreement identifier, each read
 * from an entry named by a decoded string. Construction fails with JSONException when any of the
 * three entries is missing or of the wrong type.
 */
package app.auth;

import jwk.Jwk;

import org.json.JSONException;

import atd.util.StringDecoder;

public final class SenderInfo {
    private final Jwk sender;
    private final Jwk recipient;
    private final String agreementId;

    public SenderInfo(final org.json.JSONObject senderInfoJson) throws JSONException {
        this.sender = Jwk.parse(senderInfoJson.getJSONObject(StringDecoder.decode(-19621798218807L)));
        this.recipient = Jwk.parse(senderInfoJson.getJSONObject(StringDecoder.decode(-19686222728247L)));
        this.agreementId = senderInfoJson.getString(StringDecoder.decode(-19750647237687L));
    }

    public Jwk getSender() {
        return this.sender;
    }

    public String getAgreementId() {
        return this.agreementId;
    }

}
