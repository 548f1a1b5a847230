/*
 * Appends one array element, as a string, to the given list and returns the sum of the two byte
 * counts.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayHelper {
    public static int addAndSum(JSONArray jsonArray, int index, ArrayList arrayList, int totalBytes, int cachedBytes) throws JSONException {
        // If getString throws, the list is left unchanged and no sum is returned.
        arrayList.add(jsonArray.getString(index));
        return totalBytes + cachedBytes;
    }
}
