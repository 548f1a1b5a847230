/*
 * Extends TransactionMessage with an SDK reference number, device info, an app id and a required
 * ephemeral public key. The JSON constructor reads these after the parent's fields and then scans
 * the extension array. Each extension that passes isSupportedExtension has its nested data parsed
 * by parseExtensionData, which replaces deviceInfo and sdkAppId. Equality, hashing and parceling
 * cover the four fields on top of the parent's. Only the JSON path runs extension handling,
 * because the Parcel constructor reads back the values already stored.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.strings.StringDecoder;

public final class ResultsMessage
extends TransactionMessage {
    private static final String RESULTS_CONSTANT_ALPHA = StringDecoder.decode(-13948146420791L);
    private static final String RESULTS_CONSTANT_BETA = StringDecoder.decode(-14021160864823L);
    private static final String RESULTS_CONSTANT_GAMMA = StringDecoder.decode(-14094175308855L);
    private static final String RESULTS_CONSTANT_DELTA = StringDecoder.decode(-14145714916407L);
    /**
     * Holds the one data value that isSupportedExtension accepts when an extension carries a data
     * value.
     */
    private static final List<String> supportedExtensionList = Collections.singletonList(StringDecoder.decode(-14188664589367L));
    private final String sdkReferenceNumber;
    private final String sdkEphemPubKey;
    /**
     * These two fields are not final because parseExtensionData may replace them after the
     * constructor has set them.
     */
    private String deviceInfo;
    private String sdkAppId;
    public static final Parcelable.Creator<ResultsMessage> CREATOR = new Parcelable.Creator<ResultsMessage>(){

        @Override
        public ResultsMessage createFromParcel(Parcel parcel) {
            return new ResultsMessage(parcel);
        }

        @Override
        public ResultsMessage[] newArray(int n) {
            return new ResultsMessage[n];
        }
    };

    // Matches on id and name; a data value, when present, has to be a supported one.
    private boolean isSupportedExtension(ExtensionElement extensionElement) {
        boolean idMatches = StringDecoder.decode(-13514354723895L).equals(extensionElement.getExtensionId());
        boolean nameMatches = StringDecoder.decode(-13553009429559L).equals(extensionElement.getExtensionName());
        // Yields 1 when the extension has no data value or its value is in supportedExtensionList,
        // and 0 otherwise. All three conditions must hold for the extension to be handled.
        int valueSupported = extensionElement.getDataValue() != null && !supportedExtensionList.contains(extensionElement.getDataValue()) ? 0 : 1;
        if (!idMatches) return false;
        if (!nameMatches) return false;
        if (valueSupported == 0) return false;
        return true;
    }

    private void parseExtensions(JSONObject jSONObject) throws JoseException {
        JSONArray jSONArray = jSONObject.optJSONArray(StringDecoder.decode(-13441340279863L));
        if (jSONArray == null) return;
        // Every element is parsed and validated first, so one malformed entry fails the whole
        // message. Supported elements are then applied in array order, so the last one overwrites
        // the values set by earlier ones.
        for (ExtensionElement extensionElement : ExtensionElement.parseList(jSONArray)) {
            if (!this.isSupportedExtension(extensionElement)) continue;
            this.parseExtensionData(extensionElement);
        }
    }

    public ResultsMessage(JSONObject json) throws JoseException {
        super(json);
        this.sdkReferenceNumber = this.readOptionalString(json, StringDecoder.decode(-13041908321335L));
        this.deviceInfo = this.readOptionalString(json, StringDecoder.decode(-13114922765367L));
        this.sdkAppId = this.readOptionalString(json, StringDecoder.decode(-13166462372919L));
        // Only the key field is wrapped. The optional readers above throw JoseException directly
        // and do not raise JSONException.
        try {
            this.sdkEphemPubKey = this.readString(json, StringDecoder.decode(-13209412045879L));
        } catch (JSONException jSONException) {
            throw new JoseException(StringDecoder.decode(-13282426489911L), jSONException, ErrorCode.DATA_ELEMENT_MISSING);
        }
        // This runs last so that values from a supported extension override the top-level
        // deviceInfo and sdkAppId read above.
        this.parseExtensions(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (ResultsMessage.class != object.getClass()) return false;
        if (!super.equals(object)) return false;
        ResultsMessage other = (ResultsMessage)object;
        if (!Objects.equals(this.sdkReferenceNumber, other.sdkReferenceNumber)) return false;
        if (!Objects.equals(this.deviceInfo, other.deviceInfo)) return false;
        if (!Objects.equals(this.sdkAppId, other.sdkAppId)) return false;
        if (Objects.equals(this.sdkEphemPubKey, other.sdkEphemPubKey)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiply by 31 after adding its hash. A null field counts
        // as 0, which keeps the result consistent with the null-tolerant Objects.equals checks.
        int n = super.hashCode() * 31;
        String sdkReferenceNumber = this.sdkReferenceNumber;
        int n1 = (n + (sdkReferenceNumber != null ? sdkReferenceNumber.hashCode() : 0)) * 31;
        String deviceInfo = this.deviceInfo;
        int n2 = (n1 + (deviceInfo != null ? deviceInfo.hashCode() : 0)) * 31;
        String sdkAppId = this.sdkAppId;
        int n3 = (n2 + (sdkAppId != null ? sdkAppId.hashCode() : 0)) * 31;
        String sdkEphemPubKey = this.sdkEphemPubKey;
        return n3 + (sdkEphemPubKey != null ? sdkEphemPubKey.hashCode() : 0);
    }

    public String getSdkReferenceNumber() {
        return this.sdkReferenceNumber;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getSdkAppId() {
        return this.sdkAppId;
    }

    public String getSdkEphemPubKey() {
        return this.sdkEphemPubKey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        // The order of these four writes must match the reads in the Parcel constructor.
        parcel.writeString(this.sdkReferenceNumber);
        parcel.writeString(this.deviceInfo);
        parcel.writeString(this.sdkAppId);
        parcel.writeString(this.sdkEphemPubKey);
    }

    private void parseExtensionData(ExtensionElement extensionElement) throws JoseException {
        try {
            JSONObject data = extensionElement.getData().getJSONObject(StringDecoder.decode(-13617433938999L));
            // readOptionalString returns null for an absent key, so a supported extension without
            // these keys clears any top-level values.
            this.deviceInfo = this.readOptionalString(data, StringDecoder.decode(-13677563481143L));
            this.sdkAppId = this.readOptionalString(data, StringDecoder.decode(-13729103088695L));
            return;
        } catch (JSONException jSONException) {
            // A missing or non-object nested entry fails the message only when the extension is
            // critical. A non-critical extension is skipped, and the values read earlier are kept.
            if (extensionElement.isCritical()) throw new JoseException(StringDecoder.decode(-13772052761655L), ErrorCode.MESSAGE_EXTENSION_MISSING);
            return;
        }
    }

    public ResultsMessage(Parcel parcel) {
        super(parcel);
        this.sdkReferenceNumber = parcel.readString();
        this.deviceInfo = parcel.readString();
        this.sdkAppId = parcel.readString();
        this.sdkEphemPubKey = parcel.readString();
    }

}
