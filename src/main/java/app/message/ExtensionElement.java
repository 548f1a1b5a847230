/*
 * Models one protocol extension entry: an id, a name, a critical flag and a JSON data object.
 * Entries come from a JSON array through parseList or are built directly from their parts. The
 * JSON constructor enforces the size limits and the critical-name rule, and toJson writes the four
 * fields back out. Any parsing failure surfaces as a JoseException carrying a protocol error code.
 */
package app.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import atd.error.JoseException;
import atd.protocol.ErrorCode;
import atd.strings.StringDecoder;

class ExtensionElement extends JsonFieldReader {
    public static final String EXTENSION_CONSTANT_ALPHA = StringDecoder.decode(-9541509975095L);
    public static final String EXTENSION_CONSTANT_BETA = StringDecoder.decode(-9614524419127L);
    public static final String EXTENSION_CONSTANT_GAMMA = StringDecoder.decode(-9635999255607L);
    public static final String EXTENSION_CONSTANT_DELTA = StringDecoder.decode(-9648884157495L);
    public static final String EXTENSION_CONSTANT_EPSILON = StringDecoder.decode(-9739078470711L);
    public static final String EXTENSION_CONSTANT_ZETA = StringDecoder.decode(-9760553307191L);
    public static final String EXTENSION_CONSTANT_ETA = StringDecoder.decode(-9794913045559L);
    public static final String EXTENSION_CONSTANT_THETA = StringDecoder.decode(-9855042587703L);
    public static final String EXTENSION_CONSTANT_IOTA = StringDecoder.decode(-9893697293367L);
    public static final String EXTENSION_CONSTANT_KAPPA = StringDecoder.decode(-9958121802807L);
    /**
     * This is an empty list, so the critical check in the JSON constructor rejects every entry
     * whose critical flag is true.
     */
    private static final Collection<String> supportedNames = Collections.emptyList();
    private final JSONObject dataObject;
    private final String extensionIdValue;
    private final String extensionNameValue;
    private final boolean criticalValue;

    /**
     * Builds one element per array slot in array order. Because optJSONObject returns null for a
     * slot that is not an object, such slots are skipped without error. An array with no object
     * slots yields an empty list. An invalid object aborts the whole list with the constructor's
     * JoseException.
     */
    public static List<ExtensionElement> parseList(JSONArray arr) throws JoseException {
        ArrayList<ExtensionElement> values = new ArrayList<ExtensionElement>();
        for (int i = 0; i < arr.length(); ++i) {
            JSONObject object = arr.optJSONObject(i);
            if (object == null) continue;
            values.add(new ExtensionElement(object));
        }
        return values;
    }

    /**
     * Builds an element from its parts without any of the length, critical or size checks that the
     * JSON constructor applies.
     */
    public ExtensionElement(String extensionId, String extensionName, boolean critical, JSONObject data) {
        this.extensionIdValue = extensionId;
        this.extensionNameValue = extensionName;
        this.criticalValue = critical;
        this.dataObject = data;
    }

    public String getExtensionName() {
        return this.extensionNameValue;
    }

    public String getExtensionId() {
        return this.extensionIdValue;
    }

    /**
     * Returns null when there is no data object, and also when getString throws because the key is
     * absent.
     */
    public String getDataValue() {
        JSONObject jSONObject = this.dataObject;
        if (jSONObject != null) {
            try {
                return jSONObject.getString(StringDecoder.decode(-9361121348663L));
            } catch (JSONException jSONException) {
                return null;
            }
        }
        return null;
    }

    public boolean isCritical() {
        return this.criticalValue;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(StringDecoder.decode(-9395481087031L), this.extensionIdValue);
        jSONObject.put(StringDecoder.decode(-9416955923511L), this.extensionNameValue);
        jSONObject.put(StringDecoder.decode(-9429840825399L), this.criticalValue);
        jSONObject.put(StringDecoder.decode(-9520035138615L), this.dataObject);
        return jSONObject;
    }

    public ExtensionElement(JSONObject jSONObject) throws JoseException {
        super(jSONObject);
        try {
            this.extensionIdValue = this.readString(jSONObject, StringDecoder.decode(-8618092006455L));
            // Ids and names may be at most 64 characters long. A 65-character id fails here with
            // DATA_ELEMENT_INVALID_FORMAT.
            if (this.extensionIdValue.length() > 64) {
                throw new JoseException(StringDecoder.decode(-8639566842935L), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
            this.extensionNameValue = this.readString(jSONObject, StringDecoder.decode(-8729761156151L));
            if (this.extensionNameValue.length() > 64) {
                throw new JoseException(StringDecoder.decode(-8742646058039L), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
            this.criticalValue = jSONObject.getBoolean(StringDecoder.decode(-8832840371255L));
            // A critical extension is only accepted when its name is supported.
            if (this.criticalValue && !supportedNames.contains(this.extensionNameValue)) {
                throw new JoseException(StringDecoder.decode(-8923034684471L), ErrorCode.MESSAGE_EXTENSION_MISSING);
            }
            this.dataObject = jSONObject.getJSONObject(StringDecoder.decode(-9099128343607L));
            // The limit applies to the serialized text of the data object, not to its number of
            // keys. For example, text of 8060 characters is rejected.
            if (this.dataObject.toString().length() > 8059) {
                throw new JoseException(StringDecoder.decode(-9120603180087L), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
            return;
        } catch (JSONException jSONException) {
            // A JSONException is raised for an absent key or a wrong value type, such as a
            // non-boolean critical flag. JoseExceptions thrown inside the try are not caught here.
            throw new JoseException(StringDecoder.decode(-9210797493303L), jSONException, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    public JSONObject getData() {
        return this.dataObject;
    }
}
