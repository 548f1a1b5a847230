package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFieldsParser {

    public static final String firstKey = StringDecoder.decodeToString(new byte[]{});
    public static final String secondKey = StringDecoder.decodeToString(new byte[]{});
    public static final String thirdKey = StringDecoder.decodeToString(new byte[]{});
    public static final String fourthKey = StringDecoder.decodeToString(new byte[]{});

    public static OAuthCredentials parse(JSONObject json) throws JSONException {
        final String clientId;
        if (json.isNull(firstKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        } else {
            clientId = json.getString(firstKey);
        }
        final String clientSecret;
        if (json.isNull(secondKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        } else {
            clientSecret = json.getString(secondKey);
        }
        final String audience;
        if (!json.isNull(thirdKey)) {
            audience = json.getString(thirdKey);
        } else {
            audience = null;
        }
        final String grantType;
        if (!json.isNull(fourthKey)) {
            grantType = json.getString(fourthKey);
        } else {
            grantType = null;
        }

        return new OAuthCredentials(clientId, clientSecret, audience, grantType);
    }
}
