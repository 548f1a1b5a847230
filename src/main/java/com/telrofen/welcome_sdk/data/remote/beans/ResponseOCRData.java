/*
 * Turns the server's OCR answer into an immutable holder of the values read from an ID. parse
 * reads the whole body as one JSON object and hands it to the private constructor. The constructor
 * fills each named text field through string and each address block through address, so a key that
 * is absent or JSON null becomes a Java null rather than the text "null". It also copies every
 * top-level key into extendedOcrJsonData, including keys with no field of their own. createDummy
 * runs the same constructor on a small hand-built object, so test mode gets the same shape with
 * most fields null.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The data the server read from the ID: the holder's names and dates, the ID's numbers, and the
 * address on the ID and on the proof of address.
 */
@Keep
public class ResponseOCRData implements IResponseDocumentScan {
    @Nullable
    private final String fullName;
    @Nullable
    private final String firstName;
    @Nullable
    private final String middleName;
    @Nullable
    private final String lastName;
    @Nullable
    private final String givenNameMrz;
    @Nullable
    private final String lastNameMrz;
    @Nullable
    private final String gender;
    @Nullable
    private final String address;
    @Nullable
    private final String birthDate;
    @Nullable
    private final String issueDate;
    @Nullable
    private final String expirationDate;
    @Nullable
    private final String registrationDate;
    @Nullable
    private final String claveDeElector;
    @Nullable
    private final String curp;
    @Nullable
    private final String numeroEmisionCredencial;
    @Nullable
    private final String cic;
    @Nullable
    private final String ocr;
    @Nullable
    private final String issuingCountry;
    @Nullable
    private final IncodeWelcome.AddressFields addressFields;
    @Nullable
    private final IncodeWelcome.AddressFields addressFieldsFromStatement;
    /**
     * Read with optBoolean, so a missing notExtracted key reads as false.
     */
    private final boolean notExtracted;
    /**
     * The constructor always sets this to a non-null map holding every top-level key of the
     * answer, the ones with their own fields included.
     */
    @Nullable
    private final Map<String, Object> extendedOcrJsonData;

    private ResponseOCRData(JSONObject json) {
        this.fullName = string(json, "fullName");
        this.firstName = string(json, "firstName");
        this.middleName = string(json, "middleName");
        this.lastName = string(json, "lastName");
        this.givenNameMrz = string(json, "givenNameMrz");
        this.lastNameMrz = string(json, "lastNameMrz");
        this.gender = string(json, "gender");
        this.address = string(json, "address");
        this.birthDate = string(json, "birthDate");
        this.issueDate = string(json, "issueDate");
        this.expirationDate = string(json, "expirationDate");
        this.registrationDate = string(json, "registrationDate");
        this.claveDeElector = string(json, "claveDeElector");
        this.curp = string(json, "curp");
        this.numeroEmisionCredencial = string(json, "numeroEmisionCredencial");
        this.cic = string(json, "cic");
        this.ocr = string(json, "ocr");
        this.issuingCountry = string(json, "issuingCountry");
        // Each address stays null when its key is missing or is not a JSON object. A present
        // object gives an AddressFields whose six parts may each be null.
        this.addressFields = address(json.optJSONObject("addressFields"));
        this.addressFieldsFromStatement = address(json.optJSONObject("addressFieldsFromStatement"));
        this.notExtracted = json.optBoolean("notExtracted");
        // Built from the same JSON as the fields above, so the named values appear here a second
        // time, next to keys no field reads.
        this.extendedOcrJsonData = fields(json);
    }

    /** Every field of the OCR answer by its name. */
    private static Map<String, Object> fields(JSONObject json) {
        // json.opt keeps each value as org.json holds it: String, Integer, Long, Double, Boolean,
        // JSONObject, JSONArray, or JSONObject.NULL for an explicit null. Callers of
        // getExtendedOcrJsonData must handle all of these types.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    public static ResponseOCRData parse(@NonNull ResponseBody body) throws IOException, JSONException {
        // body.string() consumes the whole body, so parse can read a body only once. A body that
        // is not a JSON object throws JSONException to the caller.
        return new ResponseOCRData(new JSONObject(body.string()));
    }

    /** Data that stands in for what the server reads, for test mode. */
    public static ResponseOCRData createDummy() {
        JSONObject json = new JSONObject();
        // put throws only for a null name or a non-finite number, and none of these calls passes
        // one, so the empty catch is not reached.
        try {
            json.put("fullName", "John Doe");
            json.put("firstName", "John");
            json.put("lastName", "Doe");
        } catch (JSONException ignored) {
        }
        // The dummy gives fullName "John Doe", firstName "John" and lastName "Doe". Every other
        // string and both addresses are null, notExtracted is false, and extendedOcrJsonData has
        // three entries.
        return new ResponseOCRData(json);
    }

    @Nullable
    private static String string(JSONObject json, String name) {
        // has and isNull are both checked because optString turns a JSON null into the text
        // "null". For {"curp": null} the result is null. A number such as {"cic": 12} comes back
        // as "12".
        return json.has(name) && !json.isNull(name) ? json.optString(name) : null;
    }

    @Nullable
    private static IncodeWelcome.AddressFields address(@Nullable JSONObject json) {
        // A missing block gives null rather than an AddressFields of six nulls, so callers can
        // tell an absent address from an empty one.
        if (json == null) {
            return null;
        }
        // The parts are passed as street, colony, postal code, city, state, country, and this
        // order must match the AddressFields constructor.
        return new IncodeWelcome.AddressFields(string(json, "street"), string(json, "colony"), string(json, "postalCode"),
                string(json, "city"), string(json, "state"), string(json, "country"));
    }

    @Nullable
    public String getFullName() {
        return fullName;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    public String getMiddleName() {
        return middleName;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    @Nullable
    public String getGivenNameMrz() {
        return givenNameMrz;
    }

    @Nullable
    public String getLastNameMrz() {
        return lastNameMrz;
    }

    @Nullable
    public String getGender() {
        return gender;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public String getBirthDate() {
        return birthDate;
    }

    @Nullable
    public String getIssueDate() {
        return issueDate;
    }

    @Nullable
    public String getExpirationDate() {
        return expirationDate;
    }

    @Nullable
    public String getRegistrationDate() {
        return registrationDate;
    }

    @Nullable
    public String getClaveDeElector() {
        return claveDeElector;
    }

    @Nullable
    public String getCurp() {
        return curp;
    }

    @Nullable
    public String getNumeroEmisionCredencial() {
        return numeroEmisionCredencial;
    }

    @Nullable
    public String getCic() {
        return cic;
    }

    @Nullable
    public String getOcr() {
        return ocr;
    }

    @Nullable
    public String getIssuingCountry() {
        return issuingCountry;
    }

    @Nullable
    public IncodeWelcome.AddressFields getAddressFields() {
        return addressFields;
    }

    @Nullable
    public IncodeWelcome.AddressFields getAddressFieldsFromStatement() {
        return addressFieldsFromStatement;
    }

    public boolean getNotExtracted() {
        return notExtracted;
    }

    @Nullable
    public Map<String, Object> getExtendedOcrJsonData() {
        // Returns the stored HashMap itself, so a change a caller makes shows up in later reads.
        return extendedOcrJsonData;
    }
}
