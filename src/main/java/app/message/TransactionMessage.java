/*
 * Parses the transaction fields that sit on top of UiElement, from JSON or from a Parcel. These
 * are the message and device ids, a transaction key, a message type, several optional strings and
 * two ChallengeImages entries. The JSON constructor validates required and optional fields and
 * enforces a length limit. The Parcel constructor reads the same twelve values back in the order
 * writeToParcel wrote them. Equality and hashing use the same five fields plus the parent's, so
 * equal objects always share a hash. Subclasses extend all of these by calling the parent first
 * and then appending their own fields.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.model.MessageType;
import atd.model.UiType;
import atd.util.ObjectComparator;
import atd.strings.StringDecoder;

public class TransactionMessage
extends UiElement {
    public static final Parcelable.Creator<TransactionMessage> CREATOR = new Parcelable.Creator<TransactionMessage>(){

        @Override
        public TransactionMessage createFromParcel(Parcel parcel) {
            return new TransactionMessage(parcel);
        }

        @Override
        public TransactionMessage[] newArray(int n) {
            return new TransactionMessage[n];
        }
    };
    private final String messageId;
    private final String deviceId;
    private final String transactionKey;
    private final MessageType transactionType;
    private final String requestorId;
    private final String merchantName;
    private final String acsUrl;
    private final String sessionKey;
    private final String returnUrl;
    private final ChallengeImages firstSdkInfo;
    private final ChallengeImages secondSdkInfo;
    private final String extraData;

    public TransactionMessage(JSONObject object) throws JoseException {
        super(object);
        try {
            this.messageId = this.readString(object, StringDecoder.decode(-11439885519927L));
            this.deviceId = this.readString(object, StringDecoder.decode(-11525784865847L));
            // getType comes from UiElement, which the parent constructor has already filled. For
            // OUT_OF_BAND the key may be absent. Every other type requires it and fails when it is
            // missing or empty.
            if (this.getType() == UiType.OUT_OF_BAND) {
                this.transactionKey = this.readOptionalString(object, StringDecoder.decode(-11603094277175L));
            } else {
                this.transactionKey = this.readString(object, StringDecoder.decode(-11684698655799L));
            }
            // An absent type value reaches MessageType.fromString as null. Any JoseException that
            // fromString throws is propagated, not wrapped.
            this.transactionType = MessageType.fromString(this.readOptionalString(object, StringDecoder.decode(-11766303034423L)));
            this.requestorId = this.readOptionalString(object, StringDecoder.decode(-11882267151415L));
            this.merchantName = this.readOptionalString(object, StringDecoder.decode(-11981051399223L));
            this.acsUrl = this.readOptionalString(object, StringDecoder.decode(-12036885974071L));
            this.sessionKey = this.readOptionalString(object, StringDecoder.decode(-12088425581623L));
            this.returnUrl = this.readOptionalString(object, StringDecoder.decode(-12157145058359L));
            // Both image entries are read through ChallengeImages.fromJson under separate keys.
            // Their JSONExceptions are wrapped by the catch below.
            this.firstSdkInfo = ChallengeImages.fromJson(object, StringDecoder.decode(-12221569567799L));
            this.secondSdkInfo = ChallengeImages.fromJson(object, StringDecoder.decode(-12273109175351L));
            this.extraData = this.readOptionalString(object, StringDecoder.decode(-12307468913719L));
            // An absent extra value is allowed. A value of 65 or more characters fails with
            // DATA_ELEMENT_INVALID_FORMAT.
            if (this.extraData != null && this.extraData.length() > 64) {
                throw new JoseException(StringDecoder.decode(-12397663226935L), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
            return;
        } catch (JSONException jSONException) {
            throw new JoseException(StringDecoder.decode(-12599526689847L), jSONException, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    public String getMessageId() {
        return this.messageId;
    }

    public String getTransactionKey() {
        return this.transactionKey;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (this.getClass() != object.getClass()) return false;
        if (!super.equals(object)) return false;
        TransactionMessage transactionMessage = (TransactionMessage)object;
        // Only messageId, deviceId, transactionKey, transactionType and requestorId are compared
        // here. The names, URLs, session key, images and extra data do not affect equality.
        if (!ObjectComparator.equal(this.messageId, transactionMessage.messageId)) {
            return false;
        }
        if (!ObjectComparator.equal(this.deviceId, transactionMessage.deviceId)) {
            return false;
        }
        if (!ObjectComparator.equal(this.transactionKey, transactionMessage.transactionKey)) {
            return false;
        }
        if (this.transactionType != transactionMessage.transactionType) {
            return false;
        }
        return ObjectComparator.equal(this.requestorId, transactionMessage.requestorId);
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    public ChallengeImages getFirstSdkInfo() {
        return this.firstSdkInfo;
    }

    public ChallengeImages getSecondSdkInfo() {
        return this.secondSdkInfo;
    }

    @Override
    public int hashCode() {
        // The hash folds in the same five fields that equals compares, each after a multiply by
        // 31, with null counting as 0. For example, a parent hash of 1 and all-null fields give
        // 1*31^6.
        int n = super.hashCode() * 31;
        String messageId = this.messageId;
        int n1 = (n + (messageId != null ? messageId.hashCode() : 0)) * 31;
        String deviceId = this.deviceId;
        int n2 = (n1 + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
        String transactionKey = this.transactionKey;
        int n3 = (n2 + (transactionKey != null ? transactionKey.hashCode() : 0)) * 31;
        MessageType transactionType = this.transactionType;
        int n4 = (n3 + (transactionType != null ? transactionType.hashCode() : 0)) * 31;
        String requestorId = this.requestorId;
        return n4 + (requestorId != null ? requestorId.hashCode() : 0);
    }

    public String getRequestorId() {
        return this.requestorId;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getAcsUrl() {
        return this.acsUrl;
    }

    public boolean isTransactionTypeValid() {
        // Calls isValid on transactionType, so transactionType must not be null when this is
        // called.
        return this.transactionType.isValid();
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        parcel.writeString(this.messageId);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.transactionKey);
        // The type is written by name() and rebuilt through MessageType.fromString on read. name()
        // requires transactionType to be non-null when the message is parceled.
        parcel.writeString(this.transactionType.name());
        parcel.writeString(this.requestorId);
        parcel.writeString(this.merchantName);
        parcel.writeString(this.acsUrl);
        parcel.writeString(this.sessionKey);
        parcel.writeString(this.returnUrl);
        // The flags are passed through to the nested parcelables. The Parcel constructor reads
        // them back with ChallengeImages' class loader.
        parcel.writeParcelable(this.firstSdkInfo, n);
        parcel.writeParcelable(this.secondSdkInfo, n);
        parcel.writeString(this.extraData);
    }

    public TransactionMessage(Parcel parcel) {
        super(parcel);
        this.messageId = parcel.readString();
        this.deviceId = parcel.readString();
        this.transactionKey = parcel.readString();
        try {
            this.transactionType = MessageType.fromString(parcel.readString());
        } catch (JoseException joseException) {
            // createFromParcel cannot throw checked exceptions, so a failure to rebuild the type
            // becomes an unchecked RuntimeException that keeps the original message and cause.
            throw new RuntimeException(joseException.getMessage(), joseException);
        }
        this.requestorId = parcel.readString();
        this.merchantName = parcel.readString();
        this.acsUrl = parcel.readString();
        this.sessionKey = parcel.readString();
        this.returnUrl = parcel.readString();
        this.firstSdkInfo = (ChallengeImages)parcel.readParcelable(ChallengeImages.class.getClassLoader());
        this.secondSdkInfo = (ChallengeImages)parcel.readParcelable(ChallengeImages.class.getClassLoader());
        this.extraData = parcel.readString();
    }
}
