/*
 * Provides shared helpers for reading typed fields from a JSON object and turning bad values into
 * JoseException with a protocol error code. The required readers use getString, so an absent key
 * raises JSONException and the caller decides how to wrap it. The optional readers use optString
 * with a null fallback, so an absent key gives null. All readers route through checkNotEmpty, so
 * an empty string is never returned. The UUID readers also pass the value through validateUuid.
 * The constructors keep no state.
 */
package app.message;

import android.net.Uri;
import android.os.Parcel;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.strings.StringDecoder;

class JsonFieldReader {
    public JsonFieldReader(JSONObject jSONObject) {
    }

    public JsonFieldReader(Parcel parcel) {
    }

    public JsonFieldReader() {
    }

    /**
     * Only NumberFormatException is converted here. A JSONException for an absent or non-numeric
     * key still reaches the caller.
     */
    public int readInt(JSONObject json, String key) throws JoseException, JSONException {
        try {
            return json.getInt(key);
        } catch (NumberFormatException numberFormatException) {
            throw new JoseException(StringDecoder.decode(-10907309575223L) + key, numberFormatException, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    public String readString(JSONObject json, String key) throws JoseException, JSONException {
        String string = json.getString(key);
        this.checkNotEmpty(key, string, ErrorCode.DATA_ELEMENT_MISSING);
        return string;
    }

    public String readRequiredUuid(JSONObject json, String key) throws JoseException, JSONException {
        String string = json.getString(key);
        this.checkNotEmpty(key, string, ErrorCode.DATA_ELEMENT_MISSING);
        return this.validateUuid(key, string);
    }

    public String readOptionalString(JSONObject json, String key) throws JoseException {
        String string = json.optString(key, null);
        this.checkNotEmpty(key, string, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        return string;
    }

    public Uri readUri(JSONObject json, String key) throws JoseException {
        String string = json.optString(key, null);
        if (string == null) {
            return null;
        }
        // A missing key returned null above. An empty value and a URI whose text differs from the
        // input, ignoring case, both fail with DATA_ELEMENT_INVALID_FORMAT.
        ErrorCode errorCode = ErrorCode.DATA_ELEMENT_INVALID_FORMAT;
        this.checkNotEmpty(key, string, errorCode);
        Uri uri = Uri.parse(string);
        if (!uri.toString().equalsIgnoreCase(string)) {
            throw new JoseException(StringDecoder.decode(-11027568659511L) + key, errorCode);
        }
        return uri;
    }

    public String readOptionalUuid(JSONObject jSONObject, String string) throws JoseException {
        String string2 = jSONObject.optString(string, null);
        this.checkNotEmpty(string, string2, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        if (string2 == null) return null;
        return this.validateUuid(string, string2);
    }

    // The value has to be a UUID in its canonical text form.
    private String validateUuid(String fieldname, String uuid) throws JoseException {
        UUID u;
        try {
            u = UUID.fromString(uuid);
        } catch (IllegalArgumentException illegalArgumentException) {
            throw new JoseException(StringDecoder.decode(-11130647874615L) + fieldname, illegalArgumentException, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
        // UUID.fromString accepts short groups, but toString zero-pads them. For example,
        // "1-2-3-4-5" becomes "00000001-0002-0003-0004-000000000005", so the values differ and the
        // input is rejected. Only case differences are tolerated.
        if (!u.toString().equalsIgnoreCase(uuid)) {
            throw new JoseException(StringDecoder.decode(-11238022057015L) + fieldname, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
        return uuid;
    }

    // A missing value passes; only an empty one is rejected.
    private void checkNotEmpty(String key, String value, ErrorCode code) throws JoseException {
        if (value != null && value.length() == 0) {
            throw new JoseException(StringDecoder.decode(-11345396239415L) + key, code);
        }
    }
}
