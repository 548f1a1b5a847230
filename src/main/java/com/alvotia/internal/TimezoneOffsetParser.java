/*
 * Derives a signed whole-hour string from a SignalSnapshot's session token. It returns null when
 * the token is missing, too short or unparsable, or when anything throws, because a thrown error
 * is stored as a failure and returned as null.
 */
package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;

import text.NumberParser;
import text.NotificationPermissionState;

public final class TimezoneOffsetParser {

    public static final String parseOffset(SignalSnapshot signal) {
        Object object;
        try {
            Result.Companion companion = Result.Companion;
            String tokenStr = signal.getSessionToken();
            String suffix = tokenStr == null ? null : NotificationPermissionState.truncate(tokenStr, 5);
            if (suffix == null) {
                suffix = "";
            }
            // With fewer than three characters there is no sign plus two hour digits to read, so
            // the result is null. A null token reaches this check as the empty default.
            if (suffix.length() < 3) {
                object = null;
            } else {
                String hoursStr = suffix.substring(1, 3);
                Integer hours = NumberParser.parseIntOrNull(hoursStr);
                // Hours above 14 are rejected, and the sign is flipped. For the suffix "+0530",
                // hours is 5 and the result is "-5", dropping the leading zero and the minutes. A
                // leading '-' gives "+".
                if (hours != null && hours.intValue() <= 14) {
                    char signChar = suffix.charAt(0);
                    String sign = signChar == '-' ? "+" : "-";
                    StringBuilder sb = new StringBuilder();
                    sb.append(sign);
                    sb.append(hours);
                    object = sb.toString();
                } else {
                    object = null;
                }
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            object = ResultKt.createFailure(th);
        }
        return (String) (Results.isFailure(object) ? null : object);
    }
}
