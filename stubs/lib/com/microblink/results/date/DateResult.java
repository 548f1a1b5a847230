// Stand-in for the BlinkID SDK's DateResult (not served): a date read from a document, as the
// native engine returns it, with the text it was read from. There is no native engine here, so
// none is ever made by recognition. Written from the callers in src/main/java
// (com/microblink/entities/..., com/microblink/recognizers/...).
package com.microblink.results.date;

import androidx.annotation.Nullable;

public class DateResult {

    @Nullable
    private final DateValue date;
    @Nullable
    private final String rawDate;

    public DateResult(@Nullable DateValue date, @Nullable String rawDate) {
        this.date = date;
        this.rawDate = rawDate;
    }

    /** The date, or null when the text could not be read as one. */
    @Nullable
    public DateValue getDate() {
        return date;
    }

    /** The text of the date as it stands on the document. */
    @Nullable
    public String getRawDate() {
        return rawDate;
    }
}
