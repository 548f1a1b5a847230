/*
 * A UiElement variant carrying a title and an optional body, both read from JSON and then checked
 * with Base64UrlCodec.validate. The first try block turns a JSONException during reading into
 * DATA_ELEMENT_MISSING. The second turns an IllegalArgumentException from validation into
 * DATA_ELEMENT_INVALID_FORMAT, reusing the validator's message. Parceling extends the parent: the
 * parent's fields go first, then title, then body.
 */
package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import atd.encoding.Base64UrlCodec;
import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class HtmlUi extends UiElement {
    private final String body;
    private final String title;

    public HtmlUi(JSONObject json) throws JoseException {
        super(json);
        try {
            this.title = this.readString(json, StringDecoder.decode(-8068336192567L));
            this.body = this.readOptionalString(json, StringDecoder.decode(-8102695930935L));
        } catch (JSONException e1) {
            throw new JoseException(StringDecoder.decode(-8167120440375L), e1, ErrorCode.DATA_ELEMENT_MISSING);
        }

        // Validation runs only after both fields are read, so a missing title is reported as
        // missing rather than as badly formatted.
        try {
            Base64UrlCodec.validate(this.title);
            Base64UrlCodec.validate(this.body);
        } catch (IllegalArgumentException e) {
            throw new JoseException(e.getMessage(), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
    }

    public String getBody() {
        return this.body;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof HtmlUi)) return false;
        // super.equals already requires the exact same class, type and category; the checks below
        // add title and body.
        if (!super.equals(o)) return false;

        HtmlUi htmlUi = (HtmlUi) o;
        if (!(this.title != null ? this.title.equals(htmlUi.title) : htmlUi.title == null))
            return false;
        return (this.body != null ? this.body.equals(htmlUi.body) : htmlUi.body == null);
    }

    @Override
    public int hashCode() {
        // Folds title and body into the parent's hash with the 31 multiplier, treating null as 0,
        // which keeps it consistent with equals.
        int hash = super.hashCode();
        hash = hash*31 + (this.title != null ? this.title.hashCode() : 0);
        hash = hash*31 + (this.body != null ? this.body.hashCode() : 0);
        return hash;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the parent's data back through super(parcel) before title
        // and body, so this order must stay aligned with it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.body);
    }

    public HtmlUi(Parcel parcel) {
        super(parcel);
        this.title = parcel.readString();
        this.body = parcel.readString();
    }

    public static final Parcelable.Creator<HtmlUi> CREATOR = new Parcelable.Creator<HtmlUi>() {
        @Override
        public HtmlUi createFromParcel(Parcel parcel) {
            return new HtmlUi(parcel);
        }

        @Override
        public HtmlUi[] newArray(int size) {
            return new HtmlUi[size];
        }
    };
}
