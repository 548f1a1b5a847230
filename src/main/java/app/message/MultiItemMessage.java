/*
 * Extends ChallengeMessage with a required, non-empty list of NamedValue items. The JSON
 * constructor reads the parent's fields and then the item array. Equality, hashing and parceling
 * follow the same layering, with the list added after the parent's fields.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.strings.StringDecoder;

public final class MultiItemMessage
extends ChallengeMessage {
    public static final Parcelable.Creator<MultiItemMessage> CREATOR = new Parcelable.Creator<MultiItemMessage>(){

        @Override
        public MultiItemMessage createFromParcel(Parcel parcel) {
            return new MultiItemMessage(parcel);
        }

        @Override
        public MultiItemMessage[] newArray(int n) {
            return new MultiItemMessage[n];
        }
    };
    private final List<NamedValue> itemList;

    public MultiItemMessage(JSONObject object) throws JoseException {
        super(object);
        try {
            // getJSONArray throws JSONException when the key is absent or not an array, and the
            // catch below turns that into DATA_ELEMENT_MISSING.
            this.itemList = NamedValue.fromJsonArray(object.getJSONArray(StringDecoder.decode(-14205844458551L)));
            if (!this.itemList.isEmpty()) return;
            // An array with no items passes parsing but is still rejected. This JoseException is
            // not caught by the JSONException handler.
            throw new JoseException(StringDecoder.decode(-14291743804471L), ErrorCode.DATA_ELEMENT_MISSING);
        } catch (JSONException jSONException) {
            throw new JoseException(StringDecoder.decode(-14381938117687L), jSONException, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        List<NamedValue> list;
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        // Requires this exact class, so an instance never equals a ChallengeMessage or another
        // subclass with the same fields.
        if (MultiItemMessage.class != object.getClass()) return false;
        if (!super.equals(object)) return false;
        MultiItemMessage other = (MultiItemMessage)object;
        if ((list = this.itemList) != null) return list.equals(other.itemList);
        if (other.itemList == null) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // The list hash is combined with the parent's in the same way, for example parent 2 and
        // list 7 give 2*31+7 = 69.
        int n = super.hashCode() * 31;
        List<NamedValue> list = this.itemList;
        int n2 = list != null ? list.hashCode() : 0;
        return n + n2;
    }

    public List<NamedValue> getItemList() {
        return this.itemList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        // The list is written after all parent fields. createTypedArrayList in the Parcel
        // constructor must read it back at the same position using the NamedValue creator.
        parcel.writeTypedList(this.itemList);
    }

    public MultiItemMessage(Parcel parcel) {
        super(parcel);
        this.itemList = parcel.createTypedArrayList(NamedValue.CREATOR);
    }

}
