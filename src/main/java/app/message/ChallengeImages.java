/*
 * Holds up to three image URIs (small, medium, large) read from a JSON object and makes them
 * Parcelable so they can be passed between Android components. Building from JSON calls readUri
 * once per size and rejects the object when all three results are null. fromJson returns null when
 * the named child object is absent, and rewraps any failure with the field name appended. On the
 * Parcel path the three URIs are written and read as strings in the fixed order small, medium,
 * large, so writeToParcel and the Parcel constructor must keep that order in step.
 */
package app.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.strings.StringDecoder;

import org.json.JSONObject;

public final class ChallengeImages extends JsonFieldReader implements Parcelable {
    private final Uri largeImage;
    private final Uri mediumImage;
    private final Uri smallImage;

    public ChallengeImages(JSONObject json) throws JoseException {
        super(json);
        this.smallImage = this.readUri(json, StringDecoder.decode(-8416228543543L));
        this.mediumImage = this.readUri(json, StringDecoder.decode(-8446293314615L));
        this.largeImage = this.readUri(json, StringDecoder.decode(-8467768151095L));
        // At least one size must be present: when readUri returned null for all three,
        // construction fails with DATA_ELEMENT_INVALID_FORMAT instead of producing an empty
        // holder.
        if (this.smallImage == null && this.mediumImage == null && this.largeImage == null)
            throw new JoseException(StringDecoder.decode(-8510717824055L), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
    }

    /**
     * A missing child object gives null, not an exception. A child that is present but invalid
     * raises a new JoseException whose message has name appended and which keeps the original as
     * its cause.
     */
    public static ChallengeImages fromJson(JSONObject obj, String name) throws JoseException {
        JSONObject json = obj.optJSONObject(name);
        try {
            return json != null ? new ChallengeImages(json) : null;
        } catch (JoseException e2) {
            throw new JoseException(StringDecoder.decode(-8304559393847L) + name, e2, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
    }

    public Uri getLargeImage() {
        return this.largeImage;
    }

    public Uri getMediumImage() {
        return this.mediumImage;
    }

    public Uri getSmallImage() {
        return this.smallImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ChallengeImages.class != o.getClass()) return false;

        ChallengeImages that = (ChallengeImages) o;
        // Null-aware comparison: two null fields count as equal, while a null and a non-null field
        // count as different.
        if (this.smallImage != null ? !this.smallImage.equals(that.smallImage) : that.smallImage !=
                null) return false;
        if (this.mediumImage != null ? !this.mediumImage.equals(that.mediumImage) : that.mediumImage
                != null) return false;
        return (this.largeImage != null ? this.largeImage.equals(that.largeImage) : that.largeImage == null);
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the 31 multiplier and treats null as 0, so it agrees with
        // equals; for example, with only the small image set the result is small.hashCode() * 961.
        int hash = (this.smallImage != null ? this.smallImage.hashCode() : 0);
        hash = hash*31 + (this.mediumImage != null ? this.mediumImage.hashCode() : 0);
        return hash*31  + (this.largeImage != null ? this.largeImage.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor.
        this.writeUri(dest, this.smallImage);
        this.writeUri(dest, this.mediumImage);
        this.writeUri(dest, this.largeImage);
    }

    private Uri readParcelUri(Parcel parcel) {
        String value = parcel.readString();
        // Both null and empty strings come back as a null Uri, which mirrors writeUri writing null
        // for a missing image.
        return TextUtils.isEmpty(value) ? null : Uri.parse(value);
    }

    private void writeUri(Parcel dest, Uri uri) {
        if (uri != null)
            dest.writeString(uri.toString());
        else dest.writeString(null);
    }

    public ChallengeImages(Parcel parcel) {
        super(parcel);
        this.smallImage = this.readParcelUri(parcel);
        this.mediumImage = this.readParcelUri(parcel);
        this.largeImage = this.readParcelUri(parcel);
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ChallengeImages> CREATOR
            = new Parcelable.Creator<ChallengeImages>() {
        public ChallengeImages createFromParcel(Parcel in) {
            return new ChallengeImages(in);
        }

        public ChallengeImages[] newArray(int size) {
            return new ChallengeImages[size];
        }
    };
}
