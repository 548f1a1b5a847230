/*
 * Base for single named JSON form fields. It stores a name and a typed value, and toJson writes
 * that pair only when the subclass's isValid accepts the value; otherwise it returns an empty
 * object.
 */
package protocol.message;

import app.request.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FormField<T> implements JsonConvertible {
    private final String name;
    private final T value;

    public FormField(String field, T value) {
        this.name = field;
        this.value = value;
    }

    public abstract boolean isValid(T value);

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.isValid(this.getValue()))
            json.put(this.getName(), this.getValue());
        return json;
    }

    public String getName() {
        return this.name;
    }

    public T getValue() {
        return this.value;
    }
}
