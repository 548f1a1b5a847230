/*
 * Serializes a PolicyLists into a JSONObject, using nine key names that StringDecoder produces
 * when the class initializes. Every field is optional: a null list or null Boolean leaves its key
 * out entirely, while an empty list still yields an empty array. The rules list becomes an array
 * of objects keyed by the SessionInfoKeys names.
 */
package com.alvotia.internal;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestJsonMapper2 {

    /**
     * keyFlag and keyEnabled hold Boolean values, and every other key here holds an array.
     */
    public static final String keyListA = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListB = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListC = StringDecoder.decodeToString(new byte[] {});
    public static final String keyFlag = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListD = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListE = StringDecoder.decodeToString(new byte[] {});
    public static final String keyListF = StringDecoder.decodeToString(new byte[] {});
    public static final String keyItems = StringDecoder.decodeToString(new byte[] {});
    public static final String keyEnabled = StringDecoder.decodeToString(new byte[] {});

    public static JSONObject toJson(PolicyLists policyLists) throws JSONException {
        JSONObject root = new JSONObject();

        // Items keep their list order in the array.
        if (policyLists.hosts != null) {
            JSONArray list = new JSONArray();
            for (String item : policyLists.hosts) {
                list.put(item);
            }
            root.put(keyListA, list);
        }

        if (policyLists.paths != null) {
            JSONArray list = new JSONArray();
            for (String item : policyLists.paths) {
                list.put(item);
            }
            root.put(keyListB, list);
        }

        if (policyLists.headers != null) {
            JSONArray list = new JSONArray();
            for (String item : policyLists.headers) {
                list.put(item);
            }
            root.put(keyListC, list);
        }

        Boolean flag = policyLists.enabled;
        // Only a non-null flag is written, so false is sent explicitly while null is left out.
        if (flag != null) {
            root.put(keyFlag, flag.booleanValue());
        }

        if (policyLists.cookies != null) {
            JSONArray list = new JSONArray();
            for (String item : policyLists.cookies) {
                list.put(item);
            }
            root.put(keyListD, list);
        }

        if (policyLists.tags != null) {
            JSONArray list = new JSONArray();
            for (String item : policyLists.tags) {
                list.put(item);
            }
            root.put(keyListE, list);
        }

        if (policyLists.labels != null) {
            JSONArray list = new JSONArray();
            for (String item : policyLists.labels) {
                list.put(item);
            }
            root.put(keyListF, list);
        }

        if (policyLists.rules != null) {
            JSONArray list = new JSONArray();
            // Each rule becomes its own object holding only its non-null fields. A rule with all
            // three fields null becomes an empty object but still takes a slot in the array.
            for (SessionInfo entry : policyLists.rules) {
                JSONObject entryJson = new JSONObject();
                String key = entry.key;
                if (key != null) {
                    entryJson.put(SessionInfoKeys.key, key);
                }
                String value = entry.value;
                if (value != null) {
                    entryJson.put(SessionInfoKeys.value, value);
                }
                Boolean entryFlag = entry.flag;
                if (entryFlag != null) {
                    entryJson.put(SessionInfoKeys.flag, entryFlag.booleanValue());
                }
                list.put(entryJson);
            }
            root.put(keyItems, list);
        }

        Boolean verified = policyLists.verified;
        // The verified field is written under keyEnabled.
        if (verified != null) {
            root.put(keyEnabled, verified.booleanValue());
        }

        // A PolicyLists with every field null yields an empty object.
        return root;
    }
}
