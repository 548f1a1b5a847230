/*
 * Challenge message that is built either from a JSON object or from a Parcel, with both
 * constructors only passing their input to ChallengeMessage. CREATOR lets Android rebuild
 * instances from a Parcel through the Parcel constructor.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import atd.error.JoseException;

public final class ValueResponse extends ChallengeMessage implements Parcelable {
    public ValueResponse(final org.json.JSONObject data) throws JoseException {
        super(data);
    }

    public ValueResponse(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ValueResponse> CREATOR = new Parcelable.Creator<ValueResponse>() {
        @Override
        public ValueResponse createFromParcel(final Parcel in) {
            return new ValueResponse(in);
        }

        @Override
        public ValueResponse[] newArray(final int size) {
            return new ValueResponse[size];
        }
    };
}
