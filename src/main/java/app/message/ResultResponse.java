/*
 * Parses a response message whose mandatory fields depend on its message type. After count and the
 * format are read, the format's isEncrypted decides which identifier and UI type reads are
 * required and whether a nested UiElement is built through UiElement.fromJson. For other formats
 * nextStep stays null. The message reports that a challenge is required, so ApiRequest2 rejects it
 * when it arrives unencrypted.
 */
package app.message;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.protocol.IdentifierType;
import atd.protocol.MessageType;
import atd.protocol.UiType;
import atd.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultResponse extends ProtocolMessage {
    private final int count;
    private final MessageType format;
    private final IdentifierType identifier;
    private final UiType kind;
    private final UiElement nextStep;

    public ResultResponse(JSONObject json) throws JoseException {
        super(json);
        try {
            this.count = this.readInt(json, StringDecoder.decode(-7059018878007L));
            this.format = MessageType.fromName(this.readString(json, StringDecoder.decode(-7123443387447L)));
            // For encrypted formats the identifier read is optional and the UI type read is
            // required; for other formats the reverse holds, and each branch reads its own key.
            this.identifier = this.format.isEncrypted() ?
                    IdentifierType.fromValue(this.readOptionalString(json, StringDecoder.decode(-7222227635255L))) :
                    IdentifierType.fromValue(this.readString(json, StringDecoder.decode(-7273767242807L)));
            this.kind = this.format.isEncrypted() ?
                    UiType.fromName(this.readString(json, StringDecoder.decode(-7325306850359L))) :
                    UiType.fromName(this.readOptionalString(json, StringDecoder.decode(-7368256523319L)));
            // Only encrypted formats carry a next step. fromJson picks the concrete UiElement
            // subclass from the type code in the same JSON object.
            this.nextStep = this.format.isEncrypted() ? UiElement.fromJson(json) : null;
        } catch (JSONException e1) {
            throw new JoseException(StringDecoder.decode(-7411206196279L), e1, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    @Override
    public boolean isChallengeRequired() {
        return true;
    }

    @Override
    public String parseField(JSONObject obj, String name) throws JoseException, JSONException {
        return this.readRequiredUuid(obj, name);
    }

    /**
     * ApiRequest2.validateResponse compares this value with the request's attempt number and fails
     * when they differ.
     */
    public int getCount() {
        return this.count;
    }

    public UiElement getNextStep() {
        return this.nextStep;
    }

    public String getIdentifier() {
        return this.identifier.getValue();
    }

    public boolean requiresInput() {
        return this.format.requiresInput();
    }
}
