/*
 * Builds a JSONObject from a SnapshotData, writing each nullable field only when it is present and
 * writing the count every time. StringDecoder decodes the key names once, when the class
 * initializes.
 */
package com.alvotia.internal;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SnapshotJson {

    // Field name constants
    public static final String startTimeKey = StringDecoder.decodeToString(new byte[]{});
    public static final String endTimeKey = StringDecoder.decodeToString(new byte[]{});
    public static final String durationKey = StringDecoder.decodeToString(new byte[]{});
    public static final String labelKey = StringDecoder.decodeToString(new byte[]{});
    public static final String countKey = StringDecoder.decodeToString(new byte[]{});
    public static final String noteKey = StringDecoder.decodeToString(new byte[]{});
    public static final String tagsKey = StringDecoder.decodeToString(new byte[]{});

    /** Converts a snapshot data object into a JSON object. */
    public static JSONObject toJsonObject(SnapshotData data) throws org.json.JSONException {
        JSONObject json = new JSONObject();

        Long start = data.getStartTime();
        // A null start time, end time, duration, label or note leaves its key out entirely rather
        // than writing JSON null.
        if (start != null) {
            json.put(startTimeKey, start.longValue());
        }
        Long end = data.getEndTime();
        if (end != null) {
            json.put(endTimeKey, end.longValue());
        }
        Long duration = data.getDuration();
        if (duration != null) {
            json.put(durationKey, duration.longValue());
        }
        String id = data.getLabel();
        if (id != null) {
            json.put(labelKey, id);
        }
        // The count is written with no null check, unlike the other fields.
        json.put(countKey, data.getCount());
        String entries = data.getNote();
        if (entries != null) {
            json.put(noteKey, entries);
        }
        // A null tag list omits the key, while an empty one writes an empty array; tags keep their
        // list order.
        if (data.getTags() != null) {
            JSONArray arr = new JSONArray();
            Iterator<String> iterator = data.getTags().iterator();
            while (iterator.hasNext()) {
                arr.put((String) iterator.next());
            }
            json.put(tagsKey, arr);
        }
        return json;
    }
}
