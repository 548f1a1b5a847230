/*
 * Maps a SignalSnapshot to a SessionRecord3, copying most fields unchanged and turning the
 * snapshot's sessionToken text into epoch milliseconds.
 */
package com.alvotia.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;

public final class TimestampMapper implements Converter2 {
    /**
     * Null input returns null. A parse exception is caught and held as a failure value rather than
     * thrown, and a null token or a null parsed date also leaves the end time null.
     */
    public static SessionRecord3 toRecord(SignalSnapshot snapshot) {
        Object result;
        if (snapshot == null)
            return null;
        Long startTime = snapshot.startTime;
        String session_token = snapshot.sessionName;
        try {
            Result.Companion companion = Result.Companion;
            String signal_id = snapshot.sessionToken;
            Long endTime;
            if (signal_id != null) {
                // Locale.US keeps parsing independent of the device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("", Locale.US);
                Date date = format.parse(signal_id);
                if (date != null) {
                    endTime = date.getTime();
                } else {
                    endTime = null;
                }
            } else {
                endTime = null;
            }
            result = endTime;
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(t);
        }
        // an unparsable date is treated as missing
        Long endTime2 = (Long) (Results.isFailure(result) ? null : result);
        List<String> fields = snapshot.tags;
        Long size_bytes = snapshot.sizeBytes;
        ScanSettings location = snapshot.location;
        // The arguments go in this order: start time, session name, parsed time, tags, size and
        // location.
        return new SessionRecord3(startTime, session_token, endTime2, fields, size_bytes, location);
    }

    @Override
    public Object convert(Object a) {
        SignalSnapshot snapshot = (SignalSnapshot)a;
        return TimestampMapper.toRecord(snapshot);
    }
}
