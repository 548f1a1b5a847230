/*
 * Base for UI elements that carry a numeric UI type code and a message category read from JSON,
 * resolved through UiType.fromCode and MessageType.fromName. fromJson is the factory: it reads the
 * type code first and constructs the matching subclass, which runs this constructor through
 * super(json). On the Parcel path the code is written as an int and the category by its enum name.
 * The Parcel constructor turns a lookup failure into a RuntimeException, because createFromParcel
 * cannot throw checked exceptions.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.protocol.MessageType;
import atd.protocol.UiType;
import atd.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UiElement extends JsonFieldReader implements Parcelable {
    private final MessageType category;
    private final UiType type;

    public UiElement(JSONObject json) throws JoseException {
        super(json);
        try {
            // A missing or non-integer type key makes getInt throw a JSONException, which the
            // catch maps to DATA_ELEMENT_MISSING.
            this.type = UiType.fromCode(json.getInt(StringDecoder.decode(-6797025872951L)));
            this.category = MessageType.fromName(this.readString(json, StringDecoder.decode(-6839975545911L)));
        } catch (JSONException e1) {
            throw new JoseException(StringDecoder.decode(-6938759793719L), e1, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    public UiType getType() {
        return this.type;
    }

    public static UiElement fromJson(JSONObject json) throws JoseException {
        int code;
        try {
            // Here a missing type code is reported as MESSAGE_RECEIVED_INVALID, unlike the
            // DATA_ELEMENT_MISSING used by the constructor.
            code = json.getInt(StringDecoder.decode(-6590867442743L));
        } catch (JSONException e1) {
            throw new JoseException(StringDecoder.decode(-6633817115703L), e1, ErrorCode.MESSAGE_RECEIVED_INVALID);
        }
        UiType type = UiType.fromCode(code);
        // SINGLE_SELECT and MULTI_SELECT share one class. Any other UiType reaches default and
        // throws an unchecked RuntimeException with the code appended.
        switch (type) {
            case SINGLE_TEXT_INPUT:
                return new ValueResponse(json);
            case MULTI_SELECT:
            case SINGLE_SELECT:
                return new MultiItemMessage(json);
            case OUT_OF_BAND:
                return new ResultsMessage(json);
            case HTML_UI:
                return new HtmlUi(json);
            default:
                throw new RuntimeException(StringDecoder.decode(-6693946657847L) + code);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so elements of different subclasses never compare
        // equal even when type and category match.
        if (o == null || this.getClass() != o.getClass()) return false;

        if (this.type != ((UiElement) o).type) return false;
        return category == ((UiElement) o).category;

    }

    @Override
    public int hashCode() {
        int result = (this.type != null ? this.type.hashCode() : 0);
        result = result*31 + (this.category != null ? this.category.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the numeric code and the enum name so the Parcel constructor can rebuild them
        // with fromCode and fromName.
        dest.writeInt(this.type.getCode());
        dest.writeString(this.category.name());
    }

    public UiElement(Parcel parcel) {
        super(parcel);
        try {
            this.type = UiType.fromCode(parcel.readInt());
            this.category = MessageType.fromName(parcel.readString());
        } catch (JoseException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Rebuilds only the base class; HtmlUi supplies its own CREATOR.
     */
    public static final Parcelable.Creator<UiElement> CREATOR = new Parcelable.Creator<UiElement>() {
        @Override
        public UiElement createFromParcel(Parcel parcel) {
            return new UiElement(parcel);
        }

        @Override
        public UiElement[] newArray(int size) {
            return new UiElement[size];
        }
    };
}
