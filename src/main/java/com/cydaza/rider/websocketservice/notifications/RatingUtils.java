/*
 * Turns a numeric rating into a run of star characters, rounding to the nearest quarter and
 * appending a ¼, ½ or ¾ glyph for any fraction left over.
 */
package com.cydaza.rider.websocketservice.notifications;

public class RatingUtils {

    public static final String STAR_CHARACTER = "★";
    public static final String QUARTER_CHARACTER = "¼";
    public static final String HALF_CHARACTER = "½";
    public static final String THREE_QUARTERS_CHARACTER = "¾";
    public static final float QUARTER_FLOAT = 0.25f;
    public static final float HALF_FLOAT = 0.5f;
    public static final float THREE_QUARTERS_FLOAT = 0.75f;

    public static String getStarsForRating(float rating) {
        // The rating is first rounded to the nearest quarter. For 3.6, round(14.4) is 14 and 14/4
        // is 3.5, giving 3 whole stars plus a 0.5 fraction: ★★★½. For 4.9, 19.6 rounds to 20,
        // giving 5 stars and no glyph.
        int entireValue = (int) Math.floor(Math.round(rating * 4) / 4f);
        float fractionValue = Math.round(rating * 4) / 4f - entireValue;
        String fractionString = fractionStringFor(fractionValue);
        return repeat(STAR_CHARACTER, entireValue) + fractionString;
    }

    private static String repeat(String string, int times) {
        StringBuffer buffer = new StringBuffer();
        // A count of zero or less runs no iterations and yields an empty string.
        for(int i = 0; i < times; i++){
            buffer.append(string);
        }
        return buffer.toString();
    }

    private static String fractionStringFor(float fraction) {
        // Exact float equality holds here because quarters are exactly representable, and the
        // fraction is a multiple of 0.25 minus a whole number.
        if(fraction == QUARTER_FLOAT) {
            return QUARTER_CHARACTER;
        } else if(fraction == HALF_FLOAT) {
            return HALF_CHARACTER;
        } else if(fraction == THREE_QUARTERS_FLOAT) {
            return THREE_QUARTERS_CHARACTER;
        } else {
            return "";
        }
    }

}
