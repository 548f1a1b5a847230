// Stand-in for the BlinkID SDK's date value (not served): a day, month and year read from a
// document. Written from the callers in src/main/java (com/microblink/recognizers/...).
package com.microblink.results.date;

public final class DateValue {

    private final int day;
    private final int month;
    private final int year;

    public DateValue(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
