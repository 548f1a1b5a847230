/*
 * Parses an error message from JSON into five string fields and reports that it never needs a
 * challenge. Any JSONException while reading the fields becomes a JoseException with
 * DATA_ELEMENT_MISSING, with the original kept as the cause. The per-field hook uses
 * readOptionalUuid, whereas ResultResponse uses readRequiredUuid.
 */
package app.message;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorDetails extends ProtocolMessage {
    private final String code;
    private final String details;
    private final String data;
    private final String message;
    private final String url;

    public ErrorDetails(JSONObject json) throws JoseException {
        super(json);
        try {
            this.code = this.readString(json, StringDecoder.decode(-7595889790007L));
            this.message = this.readString(json, StringDecoder.decode(-7638839462967L));
            this.url = this.readString(json, StringDecoder.decode(-7703263972407L));
            this.details = this.readString(json, StringDecoder.decode(-7776278416439L));
            this.data = this.readString(json, StringDecoder.decode(-7827818023991L));
        } catch (JSONException e1) {
            throw new JoseException(StringDecoder.decode(-7900832468023L), e1, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    /**
     * Returning false lets ApiRequest2.parseResponse accept this message even when it arrives as
     * plain, unencrypted JSON.
     */
    @Override
    public boolean isChallengeRequired() {
        return false;
    }

    @Override
    public String parseField(JSONObject json, String name) throws JoseException {
        return this.readOptionalUuid(json, name);
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getDetails() {
        return details;
    }
}
