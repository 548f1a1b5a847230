package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoJson {
    public static final String keyFirst = StringDecoder.decodeToString(new byte[]{});
    public static final String keySecond = StringDecoder.decodeToString(new byte[]{});
    public static final String keyThird = StringDecoder.decodeToString(new byte[]{});
    public static final String keyFourth = StringDecoder.decodeToString(new byte[]{});
    public static final String keyFifth = StringDecoder.decodeToString(new byte[]{});
    public static final String keySixth = StringDecoder.decodeToString(new byte[]{});
    public static final String keySeventh = StringDecoder.decodeToString(new byte[]{});
    public static final String keyEighth = StringDecoder.decodeToString(new byte[]{});
    public static final String keyNinth = StringDecoder.decodeToString(new byte[]{});
    public static final String keyTenth = StringDecoder.decodeToString(new byte[]{});
    public static final String keyEleventh = StringDecoder.decodeToString(new byte[]{});

    public static JSONObject toJson(ProfileInfo device) throws JSONException {
        JSONObject jSONObject = new JSONObject();

        String id = device.id;
        if (id != null) {
            jSONObject.put(keyFirst, id);
        }
        String name = device.name;
        if (name != null) {
            jSONObject.put(keySecond, name);
        }
        String type = device.type;
        if (type != null) {
            jSONObject.put(keyThird, type);
        }
        String code = device.code;
        if (code != null) {
            jSONObject.put(keyFourth, code);
        }
        String title = device.title;
        if (title != null) {
            jSONObject.put(keyFifth, title);
        }
        String description = device.description;
        if (description != null) {
            jSONObject.put(keySixth, description);
        }
        String url = device.url;
        if (url != null) {
            jSONObject.put(keySeventh, url);
        }
        String email = device.email;
        if (email != null) {
            jSONObject.put(keyEighth, email);
        }
        String phone = device.phone;
        if (phone != null) {
            jSONObject.put(keyNinth, phone);
        }
        String address = device.address;
        if (address != null) {
            jSONObject.put(keyTenth, address);
        }
        String city = device.city;
        if (city != null) {
            jSONObject.put(keyEleventh, city);
        }

        return jSONObject;
    }
}
