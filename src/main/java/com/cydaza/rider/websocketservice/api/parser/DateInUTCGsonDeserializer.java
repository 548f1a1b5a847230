package com.cydaza.rider.websocketservice.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the state payload's dates, ISO-8601 text written in UTC ("2016-05-04T10:20:30Z" or with
 * fractions), as the instant they name. The date and time up to the seconds are read; what follows
 * (fractions, the 'Z') is left unread.
 */
public class DateInUTCGsonDeserializer implements JsonDeserializer<Date> {

    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String text = json.getAsString();
        // A new format per call: SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = format.parse(text, new ParsePosition(0));
        if (date == null) {
            throw new JsonParseException("Not a UTC date: " + text);
        }
        return date;
    }
}
