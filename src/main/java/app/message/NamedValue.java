package app.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Holds one key/value pair read from a single-entry JSON object, and is Parcelable so instances
 * can be passed through a Parcel.
 */
public final class NamedValue extends JsonFieldReader implements Parcelable {
    private final String key;
    private final String value;

    public NamedValue(final org.json.JSONObject field) throws JSONException {
        super(field);
        // Only one key is read. An object with no keys is rejected with JSONException.
        // With several keys, the one taken depends on iterator order, and the rest are ignored.
        if (field.length() == 0) {
            throw new JSONException("Expected an object with one key");
        }
        this.key = field.keys().next();
        // getString coerces non-string values to their string form.
        this.value = field.getString(this.key);
    }

    /**
     * Elements are converted in order. Any element that fails stops the whole conversion with
     * JSONException, so no partial list is returned.
     */
    public static List<NamedValue> fromJsonArray(final org.json.JSONArray jsonValues) throws JSONException {
        final List<NamedValue> values = new ArrayList<>();
        for (int i = 0; i < jsonValues.length(); i++) {
            final org.json.JSONObject field = jsonValues.getJSONObject(i);
            values.add(new NamedValue(field));
        }

        return values;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link Parcelable#CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Key is written before value, and the Parcel constructor reads them back in that same
        // order.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public NamedValue(final Parcel in) {
        super(in);
        this.key = in.readString();
        this.value = in.readString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        final NamedValue that = (NamedValue) o;

        // The comparison is null-safe, so two instances with null keys and equal values are equal.
        if (this.key != null ? !this.key.equals(that.key) : that.key != null) {
            return false;
        }
        return this.value != null ? this.value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        int result = this.key != null ? this.key.hashCode() : 0;
        // Null fields contribute 0, which keeps hashCode consistent with the null handling in
        // equals.
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator<NamedValue> CREATOR = new Parcelable.Creator<NamedValue>() {
        @Override
        public NamedValue createFromParcel(final Parcel in) {
            return new NamedValue(in);
        }

        @Override
        public NamedValue[] newArray(final int size) {
            return new NamedValue[size];
        }
    };

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
