/*
 * Journey timings; toString yields "asap" or "reserved", independent of device locale.
 */
package com.cydaza.rider.io;

import java.util.Locale;

public enum JourneyType {
    ASAP, RESERVED;

    @Override
    public String toString() {
        return this.name().toLowerCase(Locale.US);
    }
}
