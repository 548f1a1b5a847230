package com.alvotia.internal;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonMapper {
    public static final String keyType;
    public static final String keyValue;
    public static final String keyStamp;
    public static final String keyOrigin;
    public static final String keySource;
    public static final String keyExtra;
    public static final String keyMeta;

        static {
            keyType = StringDecoder.decodeToString(new byte[]{});
            keyValue = StringDecoder.decodeToString(new byte[]{});
            keyStamp = StringDecoder.decodeToString(new byte[]{});
            keyOrigin = StringDecoder.decodeToString(new byte[]{});
            keySource = StringDecoder.decodeToString(new byte[]{});
            keyExtra = StringDecoder.decodeToString(new byte[]{});
            keyMeta = StringDecoder.decodeToString(new byte[]{});
        }

    public static JSONObject toJson(CellTowerRecord event) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(keyType, event.source.getValue().toLowerCase(Locale.US));
        jSONObject.put(keyValue, event.mcc);
        jSONObject.put(keyStamp, event.mnc);
        jSONObject.put(keyOrigin, event.signal);
        jSONObject.put(keySource, event.timestamp);
        String CELLID = event.cellId;
        if (CELLID != null) {
            jSONObject.put(keyExtra, CELLID);
        }
        String LAC = event.areaCode;
        if (LAC != null) {
            jSONObject.put(keyMeta, LAC);
        }

        return jSONObject;
    }
}
