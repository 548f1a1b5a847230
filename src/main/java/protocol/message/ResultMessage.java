/*
 * A string form field whose value is the field argument, plus an optional second value. toJson
 * writes the main pair only when isValid matches one of two fixed strings. It then adds the
 * optional value under a second key through putOpt, which skips a null value.
 */
package protocol.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import atd.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultMessage extends FormField<String> {
    public static final String FIELD_ONE = StringDecoder.decode(-6290219732023L);
    public static final String FIELD_TWO = StringDecoder.decode(-6346054306871L);
    public static final String FIELD_THREE = StringDecoder.decode(-6397593914423L);
    public static final String FIELD_FOUR = StringDecoder.decode(-6453428489271L);
    public static final String FIELD_FIVE = StringDecoder.decode(-6466313391159L);
    public static final String FIELD_SIX = StringDecoder.decode(-6479198293047L);
    public static final String FIELD_SEVEN = StringDecoder.decode(-6492083194935L);

    public static final Boolean TRUE_VALUE = Boolean.TRUE;

    private final String optionalValue;
    private final String primaryValue;

    public ResultMessage(@NonNull String field, @Nullable String value) {
        // The field argument becomes both the FormField value and primaryValue, so getValue and
        // getPrimaryValue return the same string.
        super(StringDecoder.decode(-6157075745847L), field);
        this.primaryValue = field;
        this.optionalValue = value;
    }

    public String getOptionalValue() {
        return this.optionalValue;
    }

    public String getPrimaryValue() {
        return this.primaryValue;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Repeats the parent's conditional put before adding the optional key, so the result may
        // hold both entries, one of them, or neither.
        if (this.isValid(this.getValue()))
            json.put(this.getName(), this.getValue());
        json.putOpt(StringDecoder.decode(-6208615353399L), this.optionalValue);
        return json;
    }

    @Override
    public boolean isValid(String value) {
        boolean matchesFirst = StringDecoder.decode(-6264449928247L).equals(value);
        boolean matchesSecond = StringDecoder.decode(-6277334830135L).equals(value);
        return matchesFirst || matchesSecond;
    }
}
