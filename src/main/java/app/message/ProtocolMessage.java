/*
 * Forms the abstract base for messages decoded from JSON, holding the message type, version, two
 * transaction ids, a device field and an optional extension list. fromJson reads the type field
 * first and uses it to choose which concrete class to construct. That class's constructor then
 * runs this constructor, which validates the common fields in a fixed order. Subclasses supply the
 * device-field parsing through parseField and report through isChallengeRequired whether a
 * challenge is needed.
 */
package app.message;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.model.ProtocolMessageType;
import atd.strings.StringDecoder;

public abstract class ProtocolMessage extends JsonFieldReader {
    private final ProtocolMessageType messageType;
    private final String version;
    private final String serverTransId;
    private final String deviceInfo;
    private final String sdkTransId;
    private final List<ExtensionElement> extensions;

    // Picks the concrete message class from the message type field.
    public static ProtocolMessage fromJson(JSONObject jSONObject) throws JoseException {
        String string;
        try {
            string = jSONObject.getString(StringDecoder.decode(-9975301671991L));
        } catch (JSONException set) {
            // An absent or non-string type field is reported as MESSAGE_RECEIVED_INVALID rather
            // than DATA_ELEMENT_MISSING, because the concrete class cannot be chosen without it.
            throw new JoseException(StringDecoder.decode(-10026841279543L), set, ErrorCode.MESSAGE_RECEIVED_INVALID);
        }
        switch (ProtocolMessageType.fromString(string)) {
            case CHALLENGE_RESPONSE: {
                return new ResultResponse(jSONObject);
            }
            case ERROR: {
                return new ErrorDetails(jSONObject);
            }
        }
        // Reached for every type other than the two handled cases. The message text ends with the
        // received type string.
        throw new JoseException(StringDecoder.decode(-10172870167607L) + string, ErrorCode.MESSAGE_RECEIVED_INVALID);
    }

    public abstract boolean isChallengeRequired();

    /**
     * This is called from this class's constructor, before subclass field initializers run. An
     * implementation must therefore not depend on subclass instance fields.
     */
    public abstract String parseField(JSONObject jSONObject, String string) throws JoseException, JSONException;

    public ProtocolMessage(JSONObject jSONObject) throws JoseException {
        super(jSONObject);
        try {
            this.messageType = ProtocolMessageType.fromString(this.readString(jSONObject, StringDecoder.decode(-10275949382711L)));
            this.version = this.readString(jSONObject, StringDecoder.decode(-10327488990263L));
            // Both transaction ids must be present, non-empty and in canonical UUID form.
            // Otherwise readRequiredUuid raises JSONException or JoseException.
            this.serverTransId = this.readRequiredUuid(jSONObject, StringDecoder.decode(-10391913499703L));
            this.deviceInfo = this.parseField(jSONObject, StringDecoder.decode(-10482107812919L));
            this.sdkTransId = this.readRequiredUuid(jSONObject, StringDecoder.decode(-10529352453175L));
            JSONArray jSONArray = jSONObject.optJSONArray(StringDecoder.decode(-10576597093431L));
            this.extensions = jSONArray != null ? ExtensionElement.parseList(jSONArray) : null;
            // Up to 10 extensions are allowed. With 11, the formatted message receives 11 and
            // parsing fails with DATA_ELEMENT_INVALID_FORMAT. A missing array leaves extensions
            // null and is not an error.
            if (this.extensions != null && this.extensions.size() > 10) {
                String string = String.format(Locale.ENGLISH, StringDecoder.decode(-10649611537463L), this.extensions.size());
                throw new JoseException(string, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
            return;
        } catch (JSONException jSONException) {
            throw new JoseException(StringDecoder.decode(-10761280687159L), jSONException, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    public ProtocolMessageType getMessageType() {
        return this.messageType;
    }

    public String getVersion() {
        return this.version;
    }

    public String getSdkTransId() {
        return this.sdkTransId;
    }

    public String getServerTransId() {
        return this.serverTransId;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }
}
