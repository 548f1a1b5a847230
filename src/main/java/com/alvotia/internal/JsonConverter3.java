package com.alvotia.internal;

import java.util.List;
import java.util.Locale;


import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter3 {
    public static final String addressKey = StringDecoder.decodeToString(new byte[0]);
    public static final String cityKey = StringDecoder.decodeToString(new byte[0]);
    public static final String countryKey = StringDecoder.decodeToString(new byte[0]);
    public static final String latitudeKey = StringDecoder.decodeToString(new byte[0]);
    public static final String localeKey = StringDecoder.decodeToString(new byte[0]);
    public static final String longitudeKey = StringDecoder.decodeToString(new byte[0]);
    public static final String nameKey = StringDecoder.decodeToString(new byte[0]);
    public static final String phoneKey = StringDecoder.decodeToString(new byte[0]);
    public static final String postalCodeKey = StringDecoder.decodeToString(new byte[0]);
    public static final String regionKey = StringDecoder.decodeToString(new byte[0]);
    public static final String stateKey = StringDecoder.decodeToString(new byte[0]);
    public static final String streetKey = StringDecoder.decodeToString(new byte[0]);
    public static final String zipKey = StringDecoder.decodeToString(new byte[0]);

    public static JSONObject toJson(DeviceProperties properties) throws JSONException {
        JSONObject json = new JSONObject();
        Double latitude = properties.latitude;
        if (latitude != null) {
            json.put(latitudeKey, latitude.doubleValue());
        }
        Double longitude = properties.longitude;
        if (longitude != null) {
            json.put(longitudeKey, longitude.doubleValue());
        }
        String manufacturer = properties.manufacturer;
        if (manufacturer != null) {
            json.put(nameKey, manufacturer);
        }
        String brand = properties.brand;
        if (brand != null) {
            json.put(addressKey, brand);
        }
        String model = properties.model;
        if (model != null) {
            json.put(regionKey, model);
        }
        String osVersion = properties.osVersion;
        if (osVersion != null) {
            json.put(postalCodeKey, osVersion);
        }
        String appVersion = properties.appVersion;
        if (appVersion != null) {
            json.put(cityKey, appVersion);
        }
        String packageName = properties.packageName;
        if (packageName != null) {
            json.put(stateKey, packageName);
        }
        String sdkVersion = properties.sdkVersion;
        if (sdkVersion != null) {
            json.put(countryKey, sdkVersion);
        }
        String deviceId = properties.deviceId;
        if (deviceId != null) {
            json.put(streetKey, deviceId);
        }
        String timezone = properties.timezone;
        if (timezone != null) {
            json.put(zipKey, timezone);
        }
        String language = properties.language;
        if (language != null) {
            json.put(phoneKey, language);
        }
        Locale locale = properties.locale;
        if (locale != null) {
            json.put(localeKey, LocaleFormatter.format(locale));
        }
        return json;
    }

    public static DeviceProperties fromJson(JSONObject json) throws JSONException {
        Locale locale;
        Double longitude = null;
        Double latitude;
        if (json.isNull(latitudeKey)) {
            latitude = null;
        } else {
            latitude = Double.valueOf(json.getDouble(latitudeKey));
        }
        if (!json.isNull(longitudeKey)) {
            longitude = Double.valueOf(json.getDouble(longitudeKey));
        }
        String name = json.isNull(nameKey) ? null : json.getString(nameKey);
        String address = json.isNull(addressKey) ? null : json.getString(addressKey);
        String region = json.isNull(regionKey) ? null : json.getString(regionKey);
        String postalCode = json.isNull(postalCodeKey) ? null : json.getString(postalCodeKey);
        String city = json.isNull(cityKey) ? null : json.getString(cityKey);
        String state = json.isNull(stateKey) ? null : json.getString(stateKey);
        String country = json.isNull(countryKey) ? null : json.getString(countryKey);
        String street = json.isNull(streetKey) ? null : json.getString(streetKey);
        String zip = json.isNull(zipKey) ? null : json.getString(zipKey);
        String phone = json.isNull(phoneKey) ? null : json.getString(phoneKey);
        if (json.isNull(localeKey)) {
            locale = null;
        } else {
            String localeString = json.getString(localeKey);
            if (kotlin.text.StringsKt.contains(localeString, "-", false)) {
                List localeParts = kotlin.text.StringsKt.split(localeString, new String[]{"-"}, false, 2);
                locale = new Locale((String) localeParts.get(0), (String) localeParts.get(1));
            } else {
                locale = new Locale(localeString);
            }
        }
        return new DeviceProperties(latitude, longitude, name, address, region, postalCode, city, state, country, street, zip, phone, locale);
    }
}
