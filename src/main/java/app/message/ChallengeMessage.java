/*
 * Holds a transaction message with one extra required string, built from a JSON object or from a
 * Parcel. Each constructor lets TransactionMessage read its own fields first and then reads
 * challengeData, so parsing, equality, hashing and parcel writing each add one field to the
 * parent's behaviour.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.strings.StringDecoder;

public class ChallengeMessage
extends TransactionMessage {
    public static final Parcelable.Creator<ChallengeMessage> CREATOR = new Parcelable.Creator<ChallengeMessage>(){

        @Override
        public ChallengeMessage createFromParcel(Parcel parcel) {
            return new ChallengeMessage(parcel);
        }

        @Override
        public ChallengeMessage[] newArray(int n) {
            return new ChallengeMessage[n];
        }
    };
    private final String challengeData;

    public ChallengeMessage(JSONObject object) throws JoseException {
        super(object);
        try {
            // readString throws JSONException for an absent key, which the catch wraps. For an
            // empty value it throws JoseException with DATA_ELEMENT_MISSING, which passes straight
            // through the catch.
            this.challengeData = this.readString(object, StringDecoder.decode(-12745555577911L));
            return;
        } catch (JSONException jSONException) {
            throw new JoseException(StringDecoder.decode(-12857224727607L), jSONException, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        String string;
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        // Comparing runtime classes means a MultiItemMessage is never equal to a plain
        // ChallengeMessage, even when every shared field matches.
        if (this.getClass() != object.getClass()) return false;
        if (!super.equals(object)) return false;
        ChallengeMessage other = (ChallengeMessage)object;
        if ((string = this.challengeData) != null) return string.equals(other.challengeData);
        if (other.challengeData == null) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the parent's multiply-by-31 scheme. For example, a parent hash of 2 and a
        // challengeData hash of 5 give 2*31+5 = 67.
        int n = super.hashCode() * 31;
        String string = this.challengeData;
        int n2 = string != null ? string.hashCode() : 0;
        return n + n2;
    }

    public String getChallengeData() {
        return this.challengeData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Parent fields go first and challengeData last, which is the order the Parcel constructor
        // reads them in.
        super.writeToParcel(parcel, n);
        parcel.writeString(this.challengeData);
    }

    public ChallengeMessage(Parcel parcel) {
        super(parcel);
        this.challengeData = parcel.readString();
    }
}
