package com.cydaza.rider.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Conversions between the old API's JSON values and what the app keeps or shows: dates travel as
 * {@link Constants#DEFAULT_FORMATTER_DATE} in GMT, state names as lower-case words.
 */
public final class ParserUtils {

    private ParserUtils() {
    }

    private static SimpleDateFormat apiDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(Constants.DEFAULT_FORMATTER_DATE, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /** The calendar's moment as the API writes dates, in GMT. */
    public static String formatDate(Calendar calendar) {
        return apiDateFormat().format(calendar.getTime());
    }

    /**
     * A date as the API writes it (anything after the seconds, such as a zone suffix or fractions, is ignored).
     * An unreadable value throws IllegalArgumentException.
     */
    public static Date parseDate(String date) {
        try {
            return apiDateFormat().parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + date, e);
        }
    }

    /** The start of a reserved journey as the summary button shows it: short date and time, in the device's zone. */
    public static String formatSummaryButtonDate(Calendar startAt) {
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(startAt.getTime());
    }

    /** The API's avatar URL, made absolute when it comes scheme-relative ("//host/path"). */
    public static String parseAvatarUrl(String avatarUrl) {
        if (avatarUrl.startsWith("//")) {
            return "https:" + avatarUrl;
        }
        return avatarUrl;
    }

    /** A state name as the API sends it ("pick_up", "drop-off") as the enum constant's name ("PICK_UP"). */
    public static String sanitizeEnum(String value) {
        return value.trim().replace('-', '_').replace(' ', '_').toUpperCase(Locale.US);
    }

    /** Words joined in lower camel case: "Executive Class" gives "executiveClass". */
    public static String toLowerCamel(String value) {
        StringBuilder result = new StringBuilder();
        for (String word : value.trim().split("[\\s_-]+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (result.length() == 0) {
                result.append(word.toLowerCase(Locale.US));
            } else {
                result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.US));
            }
        }
        return result.toString();
    }
}
